// Stand-in for a Tink precondition helper: l checks a state, n checks a value is not null.
package com.google.crypto.tink.internal;

public final class t_2 {
    private t_2() {
    }

    public static void l(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static <T> T n(T reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }
}
