/*
 * Three-page walkthrough whose page is tracked in step, which runs from 0 to 2. onCreate shows
 * page 0, and each Next or Previous click moves step by one and redraws the text, image and
 * buttons for the new page. Previous is hidden on page 0 and Next on page 2, which keeps step
 * inside that range. Finish, shown only on page 2, checks BirthdayActivity's static
 * openingInstructions flag. When the flag is false, the first finish opens MainActivity and stores
 * set_InstructionFinish so LoadingActivity skips this screen later; when it is true, the activity
 * returns RESULT_OK to its caller.
 */
package com.selterel.happybirthdaycelebration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class InstructionActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Current page index, changed only by the click handler, one step per click.
     */
    public int step = 0;

    public databinding.ActivityInstructionBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction);
        binding = databinding.ActivityInstructionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The helper is constructed here, ahead of the finish branch that reads its static
        // preferences and editor.
        new prefs.PrefsHelper(this);

        // Set Text
        binding.firstTxt.setText("Step : 1");
        binding.secondTxt.setText("Make your own customised cake!");
        binding.nextBtn.setVisibility(View.VISIBLE);
        binding.instructionIV.setImageResource(R.drawable.image_1);
        binding.nextBtn.setOnClickListener(this);
        binding.previousBtn.setVisibility(View.GONE);
        binding.previousBtn.setOnClickListener(this);
        binding.finishBtn.setOnClickListener(this);
        binding.finishBtn.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.previousBtn:
                // Previous is reachable only from pages 1 and 2, so after the decrement step is 0
                // or 1 and no page 2 case is needed.
                step--;
                if(step == 0){
                    binding.firstTxt.setText("Step : 1");
                    binding.secondTxt.setText("Make your own customised cake!");
                    binding.nextBtn.setVisibility(View.VISIBLE);
                    binding.instructionIV.setImageResource(R.drawable.image_1);
                    binding.previousBtn.setVisibility(View.GONE);
                    binding.finishBtn.setVisibility(View.GONE);
                }
                else if(step == 1){
                    binding.firstTxt.setText("Step : 2");
                    binding.secondTxt.setText("Drag a match stick using a finger on a candle to light it up.");
                    binding.nextBtn.setVisibility(View.VISIBLE);
                    binding.instructionIV.setImageResource(R.drawable.image_2);
                    binding.previousBtn.setVisibility(View.VISIBLE);
                    binding.finishBtn.setVisibility(View.GONE);
                }
                break;
            case R.id.nextBtn:
                // Next is hidden on page 2, so after the increment step is only 1 or 2.
                step++;
                if(step == 1){
                    binding.firstTxt.setText("Step : 2");
                    binding.secondTxt.setText("Drag a match stick using a finger on a candle to light it up.");
                    binding.nextBtn.setVisibility(View.VISIBLE);
                    binding.instructionIV.setImageResource(R.drawable.image_2);
                    binding.previousBtn.setVisibility(View.VISIBLE);
                    binding.finishBtn.setVisibility(View.GONE);
                }
                else if(step == 2){
                    binding.firstTxt.setText("Step : 3");
                    binding.secondTxt.setText("To celebrate birthday with music tap on candle to blow candles.");
                    // On the last page, Next gives way to Finish.
                    binding.nextBtn.setVisibility(View.GONE);
                    binding.instructionIV.setImageResource(R.drawable.image_3);
                    binding.previousBtn.setVisibility(View.VISIBLE);
                    binding.finishBtn.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.finishBtn:
                if (!BirthdayActivity.openingInstructions) {
                    boolean isFinish = prefs.PrefsHelper.preferences.getBoolean("set_InstructionFinish", false);
                    // Only the first finish starts MainActivity and records the flag; later
                    // finishes just close this screen.
                    if (!isFinish) {
                        startActivity(new Intent(this, MainActivity.class));
                        prefs.PrefsHelper.editor.putBoolean("set_InstructionFinish", true);
                        // commit writes synchronously, so the flag is stored before the activity
                        // finishes.
                        prefs.PrefsHelper.editor.commit();
                    }

                    finish();
                } else {
                    Intent returnIntent = new Intent();
                    // The result intent carries no extras; the caller only receives RESULT_OK.
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                    // Called after finish so that the closing transition uses these slide
                    // animations.
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }
                break;
        }
    }
}
