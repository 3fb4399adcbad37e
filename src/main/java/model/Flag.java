/*
 * Wraps one boolean, fixed at construction and never reassigned.
 */
package model;

public final class Flag {
    public final boolean value;

    public Flag(boolean value) {
        this.value = value;
    }
}
