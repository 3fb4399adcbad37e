// Stand-in for the Flutter engine's key embedder responder (io.flutter): its deferred step c(...)
// hands the call to the responder it is given, which keeps it, so that a run can see it arrive.
package io.flutter.embedding.android;

import android.view.KeyEvent;
import java.util.ArrayList;
import java.util.List;

public class KeyEmbedderResponder {
    public final List<Object[]> deferred = new ArrayList<>();

    public static void c(KeyEmbedderResponder responder, KeyboardMap.KeyPair keyPair, long timestamp, KeyEvent event) {
        responder.deferred.add(new Object[] {keyPair, timestamp, event});
    }
}
