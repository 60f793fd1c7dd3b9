package app.ui;

/**
 * Inherits build from Impl20 unchanged and adds nothing.
 */
public class Impl29 extends Impl20 {
}
