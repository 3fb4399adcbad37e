// Stand-in for Guava's ImmutableList copy factories: o(array) and m(collection) give unmodifiable copies.
package com.google.common.collect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class u0_2 {
    private u0_2() {
    }

    public static <E> List<E> o(E[] elements) {
        return Collections.unmodifiableList(new ArrayList<>(Arrays.asList(elements)));
    }

    public static <E> List<E> m(Collection<? extends E> elements) {
        return Collections.unmodifiableList(new ArrayList<E>(elements));
    }
}
