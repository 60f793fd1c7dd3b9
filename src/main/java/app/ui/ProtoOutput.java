/*
 * Declares the primitive writes of a protobuf encoder: a tag from a field number and wire type, a
 * bare 32-bit varint, and a uint64 or a byte-sequence field. Each of them may throw
 * ProtoWriteException.
 */
package app.ui;

public abstract class ProtoOutput {
    public MultiDelegate wrapper;

    public abstract void writeUInt64(int fieldNumber, long value) throws ProtoWriteException;

    public abstract void writeTag(int fieldNumber, int wireType) throws ProtoWriteException;

    public abstract void writeBytes(int fieldNumber, ByteSequence value) throws ProtoWriteException;

    public abstract void writeVarint32(int value) throws ProtoWriteException;
}
