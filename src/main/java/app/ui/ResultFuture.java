/*
 * Exposes CompletableFuture's complete and completeExceptionally as set and setException. Each
 * returns true only for the call that actually completes the future; later calls return false.
 */
package app.ui;

import java.util.concurrent.CompletableFuture;

// A future completed from outside.
public class ResultFuture extends CompletableFuture<Object> {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable t) {
        return completeExceptionally(t);
    }
}
