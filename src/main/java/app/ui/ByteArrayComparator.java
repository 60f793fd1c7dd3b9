/*
 * Orders byte arrays by length first, then by the first differing byte as a signed value; equal
 * arrays compare as 0.
 */
package app.ui;

import java.util.Comparator;

public final class ByteArrayComparator implements Comparator {
    @Override
    public int compare(Object leftObject, Object rightObject) {
        byte[] left = (byte[]) leftObject;
        byte[] right = (byte[]) rightObject;
        if (left.length != right.length)
            return left.length - right.length;
        for (int i = 0; i < left.length; i++) {
            byte b0 = left[i];
            byte b1 = right[i];
            // Bytes compare signed, so -1 against 1 returns -2 and sorts first.
            if (b0 != b1)
                return b0 - b1;
        }
        return 0;
    }
}
