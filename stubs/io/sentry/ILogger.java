// Stand-in for Sentry's logger interface.
package io.sentry;

public interface ILogger {
    void log(SentryLevel level, Throwable throwable, String message, Object... args);
}
