/*
 * The list is kept as passed and is not copied, so the caller's later changes to it show through.
 */
package app.measurement;

import java.util.List;

public final class IntegerListHolder {
    public final List<Integer> values;

    public IntegerListHolder(List<Integer> values) {
        this.values = values;
    }
}
