/*
 * Wraps one string, set by the constructor; nothing stops it being null.
 */
package model;

public final class Text {
    public final String value;

    public Text(String value) {
        this.value = value;
    }
}
