/*
 * Orders two objects as Strings by compareTo, for example "Z" before "a"; non-String input throws
 * ClassCastException.
 */
package app.birthday.listeners;

import java.util.Comparator;

public final class StringSortComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        String a = (String) o1;
        String b = (String) o2;
        return (a).compareTo(b);
    }
}
