/*
 * Concatenates three strings in order; a null part appears as "null".
 */
package text;

/** String helpers. */
public final class StringUtil {
    private StringUtil() {}

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
