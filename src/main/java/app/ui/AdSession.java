/*
 * Mutable session record: id, token, int state and an untyped lock object.
 */
package app.ui;

public class AdSession {
    public String sessionId;
    public String sessionToken;
    public int state;
    public Object lock;
}
