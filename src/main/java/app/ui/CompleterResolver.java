/*
 * Takes a Completer to attach and returns an object from doing so.
 */
package app.ui;

public interface CompleterResolver {
    Object attachCompleter(Completer completer);
}
