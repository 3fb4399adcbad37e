/*
 * Wraps one long, fixed when constructed; it cannot change afterwards.
 */
package model;

public final class Count {
    public final long value;

    public Count(long value) {
        this.value = value;
    }
}
