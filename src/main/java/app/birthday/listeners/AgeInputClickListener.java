/*
 * Checks the age typed into a dialog and, when it is a positive number, stores it in the
 * activity's static ageValue and rebuilds the candles. A click first rejects empty text with a
 * toast and dismisses the dialog. It then rejects zero, hides the three digit views and clears
 * their playing and done flags before calling setupCandles.
 */
package app.birthday.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.selterel.happybirthdaycelebration.BirthdayActivity;

public final class AgeInputClickListener implements View.OnClickListener {
    public final BirthdayActivity activity;
    public final EditText ageInput;
    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        // Empty text keeps the dialog open for another try. Integer.parseInt below throws
        // NumberFormatException for text that is not a plain integer.
        if (!ageInput.getText().toString().equalsIgnoreCase("")) {
            dialog.dismiss();
            // The dialog is already dismissed here, so entering 0 closes it with only a toast and
            // leaves ageValue unchanged.
            if (Integer.parseInt(ageInput.getText().toString()) == 0) {
                Toast.makeText(activity, "select more then 0 year", Toast.LENGTH_SHORT).show();
                return;
            }
            BirthdayActivity.ageValue = Integer.parseInt(ageInput.getText().toString());

            activity.digitViews[0].setVisibility(View.GONE);
            activity.digitViews[1].setVisibility(View.GONE);
            activity.digitViews[2].setVisibility(View.GONE);

            activity.digit2Playing = false;
            activity.digit1Playing = false;
            activity.digit0Playing = false;

            activity.digit2Done = false;
            activity.digit1Done = false;
            activity.digit0Done = false;
            activity.setupCandles();
        } else {
            Toast.makeText(activity, "Please Enter Age", Toast.LENGTH_SHORT).show();
        }

    }

    public AgeInputClickListener(BirthdayActivity activity, EditText ageInput, Dialog dialog) {
        this.activity = activity;
        this.ageInput = ageInput;
        this.dialog = dialog;
    }
}
