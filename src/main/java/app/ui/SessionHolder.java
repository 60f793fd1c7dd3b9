/*
 * Mutable box for a single session object, which is null until assigned.
 */
package app.ui;

public class SessionHolder {
    public Object sessionHolder;
}
