/*
 * Holder of five public final values set once by the constructor.
 */
package app.parcel;

public final class Feature {
    public final int id;
    public final int position;
    /**
     * Boxed Long, so first and second may be null where the int fields cannot.
     */
    public final Long first;
    public final Long second;
    public final int value;

    public Feature(int id, int position, Long first, Long second, int value) {
        this.id = id;
        this.position = position;
        this.first = first;
        this.second = second;
        this.value = value;
    }
}
