/*
 * Declares writing a message through a MultiDelegate writer and reporting the message's serialized
 * size.
 */
package app.ui;

public interface ProtoSchema {
    void writeTo(Object message, MultiDelegate writer) throws ProtoWriteException;

    int getSerializedSize(Object message);
}
