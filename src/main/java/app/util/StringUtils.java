/*
 * Appends the decimal digits of number to prefix, so ("level", 3) returns "level3".
 */
package app.util;

public final class StringUtils {

    public static String concat(String prefix, int number) {
        return prefix + number;
    }
}
