package utils;

import android.content.Intent;

import result.ResultLauncher;

/**
 * Registers one activity-result launcher and hands each result to the current onResult.
 */
public final class ActivityResultHelper<I, O> {
    public ResultLauncher<I> launcher;
    public ResultLauncher.Callback onResult;

    @SuppressWarnings("unchecked")
    public ActivityResultHelper(e.d_2 activity, c.c_2 contract) {
        ResultLauncher<Intent> registered = activity.registerForActivityResult(contract, new ResultLauncher.Callback() {
            @Override
            public void onResult(Object result) {
                if (onResult != null) {
                    onResult.onResult(result);
                }
            }
        });
        launcher = (ResultLauncher<I>) (ResultLauncher) registered;
    }
}
