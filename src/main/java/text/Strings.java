/*
 * Joins three strings in order by handing them to StringUtil.concat.
 */
package text;

/** String helpers. */
public final class Strings {
    private Strings() {}

    public static String join(final String a, final String b, final String c) {
        return StringUtil.concat(a, b, c);
    }
}
