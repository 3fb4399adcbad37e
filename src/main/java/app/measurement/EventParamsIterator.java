/*
 * Walks the key set of an EventParams bundle by handing hasNext and next to the set's own
 * iterator. remove keeps Iterator's default, which throws UnsupportedOperationException.
 */
package app.measurement;

import java.util.Iterator;

/** Iterates the keys of an EventParams bundle. */
final class EventParamsIterator implements Iterator<String> {
    private final Iterator<String> keys;

    EventParamsIterator(EventParams params) {
        this.keys = params.bundle.keySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return keys.hasNext();
    }

    @Override
    public String next() {
        return keys.next();
    }
}
