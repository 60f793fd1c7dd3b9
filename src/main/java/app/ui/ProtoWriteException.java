/*
 * Extends IOException, so code that catches IOException also catches these write failures.
 */
package app.ui;

public class ProtoWriteException extends java.io.IOException {
}
