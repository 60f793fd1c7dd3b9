/*
 * Abstract state of the recovering future: the input future, the exception type to catch and the
 * fallback. Subclasses supply resume and recover.
 */
package app.ui;

// Future that recovers from a failure of exceptionType in input by applying fallback.
public abstract class FallbackFuture {
    public ResultFuture input;
    public Class exceptionType;
    public Object fallback;
    public volatile Object value;

    public FallbackFuture(ResultFuture input, Class exceptionType, Object fallback) {
        this.input = input;
        this.exceptionType = exceptionType;
        this.fallback = fallback;
    }

    public abstract void resume(Object value);

    public abstract Object recover(Object function, Throwable error);

    // Sets the result once; false when already set.
    public synchronized boolean zzc(Object v) {
        if (value != null) return false;
        value = v;
        return true;
    }
}
