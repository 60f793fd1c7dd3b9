/*
 * Mutable holder of one untyped request object, null until assigned.
 */
package app.ui;

public class AdRequestInfo {
    public Object request;
}
