package app.ui;

/**
 * Inherits build through Impl29 and Impl20, adding nothing.
 */
public class Impl30 extends Impl29 {
}
