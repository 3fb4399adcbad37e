// Stand-in for the Flutter engine's BasicMessageChannel (io.flutter): only the nested Reply
// interface through which the other side's answer is handed to a reply handler.
package io.flutter.plugin.common;

public final class BasicMessageChannel<T> {
    public interface Reply<T> {
        void reply(T reply);
    }
}
