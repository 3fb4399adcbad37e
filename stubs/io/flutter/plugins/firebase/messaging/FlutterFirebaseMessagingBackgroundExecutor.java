// Stand-in for the Flutter messaging plugin's background executor (io.flutter.plugins): its
// deferred start b(...) hands the call to the executor it is given, which keeps it, so that a run
// can see it arrive.
package io.flutter.plugins.firebase.messaging;

import io.flutter.embedding.engine.FlutterShellArgs;
import io.flutter.embedding.engine.loader.FlutterLoader;
import java.util.ArrayList;
import java.util.List;

public class FlutterFirebaseMessagingBackgroundExecutor {
    public final List<Object[]> started = new ArrayList<>();

    public static void b(FlutterFirebaseMessagingBackgroundExecutor executor, FlutterLoader loader, FlutterShellArgs shellArgs, long timestamp) {
        executor.started.add(new Object[] {loader, shellArgs, timestamp});
    }
}
