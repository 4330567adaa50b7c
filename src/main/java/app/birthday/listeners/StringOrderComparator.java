/*
 * Compares items cast to String with String.compareTo; a null or non-String item makes the
 * comparison throw.
 */
package app.birthday.listeners;

import java.util.Comparator;

public final class StringOrderComparator implements Comparator {

    @Override
    public int compare(Object first, Object second) {
        return ((String) first).compareTo((String) second);
    }
}
