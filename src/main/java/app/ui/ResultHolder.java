/*
 * Owns one ResultFuture, created with the holder and never replaced because the field is final.
 */
package app.ui;

public class ResultHolder {
    public final ResultFuture task = new ResultFuture();
}
