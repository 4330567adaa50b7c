package androidx.fragment.app;

import com.selterel.happybirthdaycelebration.BirthdayActivity;

import result.ResultLauncher;

/**
 * Result of the instructions screen: the editor is no longer opening it.
 */
public final class w0_2 implements ResultLauncher.Callback {
    @Override
    public void onResult(Object result) {
        BirthdayActivity.openingInstructions = false;
    }
}
