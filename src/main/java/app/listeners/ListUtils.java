/*
 * Appends three strings, in the order given, to a raw ArrayList.
 */
package app.listeners;

import java.util.ArrayList;

public final class ListUtils {

    public static void addThree(ArrayList textList,String s1, String s2, String s3) {
        textList.add(s1);
        textList.add(s2);
        textList.add(s3);

    }
}
