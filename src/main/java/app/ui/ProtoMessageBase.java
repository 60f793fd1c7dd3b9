/*
 * Implements ProtoMessage with one mutable int field, memoizedSize, initialized to -1.
 */
package app.ui;

public class ProtoMessageBase implements ProtoMessage {
    public int memoizedSize = -1;
}
