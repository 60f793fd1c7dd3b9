/*
 * Mutable error details; toInternalError always returns null.
 */
package app.ui;

public class LoadError {
    public int code;
    public String message;
    public String domain;

    public Object toInternalError() {
        return null;
    }
}
