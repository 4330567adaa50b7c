/*
 * Raw Comparator for descending String order, done by swapping the arguments; for example "b"
 * sorts before "a", and "a" before "B".
 */
package app.birthday.listeners;

import java.util.Comparator;

/**
 * Reverse natural String order: case-sensitive, comparing UTF-16 code units; non-Strings throw
 * ClassCastException.
 */
public final class StringReverseComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        return ((String) second).compareTo((String) first);
    }
}
