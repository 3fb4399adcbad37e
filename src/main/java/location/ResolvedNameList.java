/*
 * Holds a name, an int code and a list of zzek entries; the list is the caller's own, not a copy.
 */
package location;

import com.google.android.gms.internal.location.zzek;
import java.util.List;

public final class ResolvedNameList {
    public final String name;
    public final int code;
    public final List<zzek> entries;

    public ResolvedNameList(String name, int code, List<zzek> entries) {
        this.name = name;
        this.code = code;
        this.entries = entries;
    }
}
