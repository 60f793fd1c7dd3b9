/*
 * Final subclass with no members of its own, so it uses AdapterBase's behavior unchanged.
 */
package app.ui;

public final class DefaultAdapter extends AdapterBase {
}
