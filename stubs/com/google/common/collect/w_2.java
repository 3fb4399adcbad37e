// Stand-in for Guava's collection helpers: m checks a size is not negative, N is a lazy transforming view.
package com.google.common.collect;

import java.util.Iterator;
import java.util.function.Function;

public final class w_2 {
    private w_2() {
    }

    public static int m(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    public static <F, T> Iterable<T> N(Function<? super F, ? extends T> function, Iterable<F> from) {
        return () -> {
            Iterator<F> it = from.iterator();
            return new Iterator<T>() {
                @Override
                public boolean hasNext() {
                    return it.hasNext();
                }

                @Override
                public T next() {
                    return function.apply(it.next());
                }
            };
        };
    }
}
