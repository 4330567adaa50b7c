/*
 * Raw Comparator that casts both arguments to String and orders them ignoring case, so "apple" and
 * "Apple" compare equal.
 */
package app.birthday.listeners;

import java.util.Comparator;

/**
 * String order ignoring case; non-Strings throw ClassCastException.
 */
public final class StringIgnoreCaseComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        return ((String) first).compareToIgnoreCase((String) second);
    }
}
