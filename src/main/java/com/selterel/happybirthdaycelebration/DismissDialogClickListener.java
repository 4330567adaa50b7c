/*
 * Closes the dialog given to the constructor whenever the view this listener is attached to is
 * clicked, for example a close button.
 */
package com.selterel.happybirthdaycelebration;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
