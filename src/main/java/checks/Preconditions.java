/*
 * Static checks that return their argument, so a call can wrap a value inline.
 */
package checks;

import android.text.TextUtils;

import state.OperationState;

/** Argument checks. */
public final class Preconditions {
    private Preconditions() {}

    /**
     * TextUtils.isEmpty is true for both null and "", so both throw.
     */
    public static String checkNotEmpty(final String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static <T> T checkNotNull(final T reference) {
        return OperationState.checkNotNull(reference);
    }
}
