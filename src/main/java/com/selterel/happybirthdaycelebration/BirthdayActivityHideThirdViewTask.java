/*
 * Runnable that makes BirthdayActivity's shared third view invisible while it still keeps its
 * layout space.
 */
package com.selterel.happybirthdaycelebration;

import android.view.View;

public final class BirthdayActivityHideThirdViewTask implements Runnable {
    @Override
    public void run() {
        BirthdayActivity.binding.thirdView.setVisibility(View.INVISIBLE);
    }
}
