/*
 * Wraps the Completer it was created with in a final field.
 */
package app.ui;

public class CompleterToken {
    public final Completer completer;

    public CompleterToken(Completer completer) {
        this.completer = completer;
    }
}
