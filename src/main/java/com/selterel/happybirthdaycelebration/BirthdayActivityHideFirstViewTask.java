/*
 * Runnable that makes BirthdayActivity's shared first view invisible while it still keeps its
 * layout space.
 */
package com.selterel.happybirthdaycelebration;

import android.view.View;

public final class BirthdayActivityHideFirstViewTask implements Runnable {
    @Override
    public void run() {
        BirthdayActivity.binding.firstView.setVisibility(View.INVISIBLE);
    }
}
