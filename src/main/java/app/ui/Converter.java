/*
 * Interface that converts a zzbvx value into a ResultFuture.
 */
package app.ui;

import com.google.android.gms.internal.ads.zzbvx;

public interface Converter {
    ResultFuture convert(zzbvx x);
}
