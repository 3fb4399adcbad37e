/*
 * Holds a single boolean that the constructor sets once.
 */
package model;

public final class Option {
    public final boolean value;

    public Option(boolean value) {
        this.value = value;
    }
}
