/*
 * Reports whether text is null or made only of space characters; tabs and other whitespace count
 * as content.
 */
package be.wellarex.wiezen.helpers;

public class StringUtils {

    public static boolean isBlank(String text) {
        return text == null || text.replace(" ", "").length() == 0;
    }
}
