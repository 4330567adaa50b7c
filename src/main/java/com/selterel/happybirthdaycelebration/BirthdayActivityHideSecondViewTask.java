/*
 * Runnable that makes BirthdayActivity's shared second view invisible while it still keeps its
 * layout space.
 */
package com.selterel.happybirthdaycelebration;

import android.view.View;

public final class BirthdayActivityHideSecondViewTask implements Runnable {
    @Override
    public void run() {
        BirthdayActivity.binding.secondView.setVisibility(View.INVISIBLE);
    }
}
