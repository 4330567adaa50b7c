/*
 * Clears BirthdayActivity's static openingInstructions flag whenever the launched instructions
 * screen returns, ignoring the result code and any data it sends back.
 */
package app.birthday.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.selterel.happybirthdaycelebration.BirthdayActivity;

/**
 * Result of the instructions screen: the editor is no longer opening it.
 */
public final class InstructionsResultListener implements ActivityResultCallback<ActivityResult> {
    @Override
    public void onActivityResult(ActivityResult result) {
        BirthdayActivity.openingInstructions = false;
    }
}
