package auth;

import android.util.Log;

/** Shared values of the auth calls. */
public final class AuthUtil {
    public static final Logger logger = new Logger("Auth");

    private AuthUtil() {}

    /** Logs formatted messages under one tag. */
    public static final class Logger {
        private final String tag;

        Logger(String tag) {
            this.tag = tag;
        }

        public void error(String format, Object... args) {
            Log.e(tag, String.format(format, args));
        }
    }
}
