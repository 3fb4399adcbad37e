// Stand-in for Guava's ImmutableList.Builder: f(elements) adds all, i() builds an unmodifiable list.
package com.google.common.collect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class p0_2 {
    private final ArrayList<Object> items;

    public p0_2(int expectedSize) {
        items = new ArrayList<>(expectedSize);
    }

    public p0_2 f(Iterable<?> elements) {
        for (Object element : elements) {
            items.add(element);
        }
        return this;
    }

    public List<Object> i() {
        return Collections.unmodifiableList(new ArrayList<>(items));
    }
}
