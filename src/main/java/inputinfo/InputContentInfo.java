package inputinfo;

import android.content.ClipDescription;
import android.net.Uri;

/** Content committed by an input method: its URI, its description and an optional link. */
public interface InputContentInfo {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    void requestPermission();
}
