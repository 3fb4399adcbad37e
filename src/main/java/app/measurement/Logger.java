/*
 * Writes log lines under one tag through three channels, each fixed to an android.util.Log
 * priority. Every channel method goes through write, which joins the message and its arguments as
 * "message: a, b". Arguments wrapped by safeAppId print their raw app id. Anything else prints
 * through String.valueOf, so null prints as "null".
 */
package app.measurement;

import android.util.Log;

/**
 * The service's log, one channel a level.
 */
public class Logger {
    public static final String TAG = "Measurement";
    public final Channel verbose = new Channel(Log.VERBOSE);
    public final Channel error = new Channel(Log.ERROR);
    public final Channel warning = new Channel(Log.WARN);

    /** Wraps an app id for a log argument. */
    public static AppIdHolder safeAppId(final String appId) {
        // A null app id is returned unwrapped, and write then prints it as "null".
        return appId == null ? null : new AppIdHolder(appId);
    }

    /** Writes a message and its arguments, "message: a, b", at one level. */
    public static class Channel {
        private final int priority;

        Channel(final int priority) {
            this.priority = priority;
        }

        public void log(final String message) {
            write(message);
        }

        public void log(final String message, final Object a) {
            write(message, a);
        }

        public void log(final String message, final Object a, final Object b) {
            write(message, a, b);
        }

        public void record(final String message, final Object a) {
            write(message, a);
        }

        public void recordPair(final String message, final Object a, final Object b) {
            write(message, a, b);
        }

        /** As log, with the message last. */
        public void recordTriple(final Object a, final Object b, final Object c, final String message) {
            // The message still leads the output: recordTriple(a, b, c, "m") writes "m: a, b, c".
            write(message, a, b, c);
        }

        private void write(final String message, final Object... args) {
            final StringBuilder text = new StringBuilder(message);
            for (int i = 0; i < args.length; i++) {
                final Object arg = args[i];
                // For example, write("Failed", x, 3) gives "Failed: x, 3". With no arguments, the
                // message is written alone.
                text.append(i == 0 ? ": " : ", ")
                        .append(arg instanceof AppIdHolder ? ((AppIdHolder) arg).appId : String.valueOf(arg));
            }
            // Log.println writes whatever Log.isLoggable would say, so verbose lines are not
            // filtered here.
            Log.println(this.priority, TAG, text.toString());
        }
    }
}
