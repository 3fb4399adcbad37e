/*
 * Holds two ints, a text and a flag; the constructor stores each argument as given, so text may be
 * null.
 */
package credential;

public final class Notice {
    public final int first;
    public final int second;
    public final String text;
    public final boolean flag;

    public Notice(int first, int second, String text, boolean flag) {
        this.first = first;
        this.second = second;
        this.text = text;
        this.flag = flag;
    }
}
