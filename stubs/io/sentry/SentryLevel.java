// Stand-in for Sentry's log level.
package io.sentry;

public enum SentryLevel {
    ERROR
}
