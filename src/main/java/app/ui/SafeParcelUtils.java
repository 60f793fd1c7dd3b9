/*
 * Writes objects into a Parcel field by field, tagging each field with its id and size so that a
 * reader can skip fields it does not know. Fixed-size data uses writeFieldHeader. Variable data
 * calls beginObjectHeader, writes the data, then calls finishObjectHeader with the returned start,
 * in that order. Null values write nothing at all, so an absent field is simply missing from the
 * stream.
 */
package app.ui;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

// Writes the safe-parcel layout: each field is an int header (size << 16 | id) and its data.
public final class SafeParcelUtils {
    public static void writeFieldHeader(Parcel p, int id, int size) {
        // A size of 0xFFFF or more does not fit in the upper 16 bits. In that case the upper half
        // is set to 0xFFFF and a second int carries the size. A small size packs into one int:
        // size 8 with id 2 gives 0x00080002.
        if (size >= 0xFFFF) {
            p.writeInt(0xFFFF0000 | id);
            p.writeInt(size);
        } else {
            p.writeInt(size << 16 | id);
        }
    }

    // Writes a header with a size still to come; returns where the data starts.
    public static int beginObjectHeader(Parcel p, int id) {
        // Always uses the long form so that the size int can be patched later; the 0 is only a
        // placeholder.
        p.writeInt(0xFFFF0000 | id);
        p.writeInt(0);
        return p.dataPosition();
    }

    public static void finishObjectHeader(Parcel p, int start) {
        int end = p.dataPosition();
        // start - 4 is the placeholder size int written just before the data. For example, data
        // running from 100 to 124 stores 24 there, and then the position goes back to 124.
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }

    public static void writeString(Parcel p, int id, String s) {
        if (s == null) return;
        int start = beginObjectHeader(p, id);
        p.writeString(s);
        finishObjectHeader(p, start);
    }

    public static void writeBundle(Parcel p, int id, Bundle b) {
        if (b == null) return;
        int start = beginObjectHeader(p, id);
        p.writeBundle(b);
        finishObjectHeader(p, start);
    }

    public static void writeParcelable(Parcel p, int id, Parcelable v, int flags) {
        if (v == null) return;
        int start = beginObjectHeader(p, id);
        v.writeToParcel(p, flags);
        finishObjectHeader(p, start);
    }

    // Throws the failure a suspended call ended with, if any.
    public static void checkResult(Object result) {
        if (result instanceof Throwable) SafeParcelUtils.<RuntimeException>rethrow((Throwable) result);
    }

    /**
     * The unchecked cast lets checkResult throw any Throwable, checked ones included, without a
     * throws clause, because T is inferred as RuntimeException at the call.
     */
    static <T extends Throwable> void rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
