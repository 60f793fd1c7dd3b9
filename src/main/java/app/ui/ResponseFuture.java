/*
 * Has one method, zzc, which takes a single value and returns nothing.
 */
package app.ui;

public class ResponseFuture {
    public void zzc(Object value) {
    }
}
