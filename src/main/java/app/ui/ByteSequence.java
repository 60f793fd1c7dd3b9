/*
 * A plain class that declares no members.
 */
package app.ui;

public class ByteSequence {
}
