/*
 * FallbackFuture whose recovery casts the given function to zzfwh and applies it to the thrown
 * error, and whose resume hands the value to zzc.
 */
package app.ui;

import com.google.android.gms.internal.ads.zzfwh;

public final class RecoverContinuation extends FallbackFuture {
    @Override
    public final void resume(Object value) {
        zzc(value);
    }

    @Override
    public final Object recover(Object function, Throwable error) {
        return ((zzfwh) function).apply(error);
    }

    public RecoverContinuation(ResultFuture input, Class exceptionType, Object fallback) {
        super(input, exceptionType, fallback);
    }
}
