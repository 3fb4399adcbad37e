/*
 * Groups a list of VersionedInfo and a list of g_2 values with two strings; both lists are the
 * caller's own, stored without a copy.
 */
package location;

import com.google.android.gms.common.internal.g_2;
import java.util.List;

public final class ClientIdentityList {
    public final List<VersionedInfo> versions;
    public final String sourceLabel;
    public final List<g_2> identities;
    public final String sharingHint;

    public ClientIdentityList(List<VersionedInfo> versions, String sourceLabel, List<g_2> identities, String sharingHint) {
        this.versions = versions;
        this.sourceLabel = sourceLabel;
        this.identities = identities;
        this.sharingHint = sharingHint;
    }
}
