/*
 * Holds one final boolean, assigned only in its constructor.
 */
package model;

public final class Toggle {
    public final boolean value;

    public Toggle(boolean value) {
        this.value = value;
    }
}
