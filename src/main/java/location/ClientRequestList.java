/*
 * Pairs an int count with a list of LocationPriorityRange values; the list is the caller's, kept
 * without copying.
 */
package location;

import java.util.List;

public final class ClientRequestList {
    public final int foregroundClientRequestCount;
    public final List<LocationPriorityRange> ranges;

    public ClientRequestList(int foregroundClientRequestCount, List<LocationPriorityRange> ranges) {
        this.foregroundClientRequestCount = foregroundClientRequestCount;
        this.ranges = ranges;
    }
}
