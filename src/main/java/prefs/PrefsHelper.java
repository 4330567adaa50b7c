/*
 * Constructing an instance opens the private "birthday_prefs" file and replaces both static
 * fields, so they stay null until one PrefsHelper has been created.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens the app's preferences file and keeps it, with an editor, in the static fields.
 */
public final class PrefsHelper {
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    public PrefsHelper(Context context) {
        preferences = context.getSharedPreferences("birthday_prefs", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
}
