/*
 * Compares two items as Strings by UTF-16 char values, so case matters; a null or non-String item
 * throws an exception.
 */
package app.birthday.listeners;

import java.util.Comparator;

public final class StringCaseSensitiveComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        String a = (String) first;
        String b = (String) second;
        return (a).compareTo(b);
    }
}
