package future;

import java.util.concurrent.CompletableFuture;

/** A future that is set from outside, with a value or a failure. */
public class StateHandler extends CompletableFuture<Object> {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable throwable) {
        return completeExceptionally(throwable);
    }
}
