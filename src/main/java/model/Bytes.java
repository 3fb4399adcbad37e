/*
 * Wraps an array of byte arrays, stored as given without copying.
 */
package model;

public final class Bytes {
    public final byte[][] values;

    public Bytes(byte[][] values) {
        this.values = values;
    }
}
