/*
 * Holds a count and two long values, all final and set once by the constructor.
 */
package app.measurement;

public final class ActivityRecord {
    public final int count;
    public final long first;
    public final long second;

    public ActivityRecord(int count, long first, long second) {
        this.count = count;
        this.first = first;
        this.second = second;
    }
}
