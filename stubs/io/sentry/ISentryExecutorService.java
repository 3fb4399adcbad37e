// Stand-in for Sentry's executor service interface (io.sentry): the members its implementers override.
package io.sentry;

import java.util.concurrent.Future;

public interface ISentryExecutorService {
    Future<?> submit(Runnable runnable);
    Future<?> schedule(Runnable runnable, long delayMillis);
    void close(long timeoutMillis);
    boolean isClosed();
}
