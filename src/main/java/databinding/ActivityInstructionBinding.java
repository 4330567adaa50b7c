/*
 * Inflates the instruction screen layout and looks up its two texts, image and three buttons once
 * into final fields. Only the static inflate builds it, and getRoot returns the view for
 * setContentView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selterel.happybirthdaycelebration.R;

/**
 * View binding of activity_instruction.
 */
public final class ActivityInstructionBinding {
    public final View rootView;
    public final TextView firstTxt;
    public final TextView secondTxt;
    public final ImageView instructionIV;
    public final Button nextBtn;
    public final Button previousBtn;
    public final Button finishBtn;

    private ActivityInstructionBinding(View root) {
        rootView = root;
        firstTxt = root.findViewById(R.id.firstTxt);
        secondTxt = root.findViewById(R.id.secondTxt);
        instructionIV = root.findViewById(R.id.instructionIV);
        nextBtn = root.findViewById(R.id.nextBtn);
        previousBtn = root.findViewById(R.id.previousBtn);
        finishBtn = root.findViewById(R.id.finishBtn);
    }

    public static ActivityInstructionBinding inflate(LayoutInflater inflater) {
        // The root may be any View here, so no cast is needed; with no parent, its XML layout_
        // attributes are not applied.
        return new ActivityInstructionBinding(inflater.inflate(R.layout.activity_instruction, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
