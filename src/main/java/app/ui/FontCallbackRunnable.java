/*
 * Passes the stored failure reason to TextHelper.onFontRetrievalFailed. run ignores kind, so
 * target must be a TextHelper.
 */
package app.ui;

// Reports a failed font retrieval to its TextHelper (kind 0).
public final class FontCallbackRunnable implements Runnable {
    public final int reason;
    public final int kind;
    public final Object target;

    public FontCallbackRunnable(int reason, int kind, Object target) {
        this.reason = reason;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((TextHelper) target).onFontRetrievalFailed(reason);
    }
}
