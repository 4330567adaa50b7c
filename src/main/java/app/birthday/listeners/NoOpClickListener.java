/*
 * Dialog button handler whose click has no effect of its own.
 */
package app.birthday.listeners;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
