/*
 * Mutable wrapper of one untyped result, which getResult returns unchanged.
 */
package app.ui;

public class AdResult {
    public Object result;

    public Object getResult() {
        return result;
    }
}
