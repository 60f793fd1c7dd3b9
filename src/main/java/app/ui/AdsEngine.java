/*
 * Declares a final subclass of zzeng that adds no members of its own.
 */
package app.ui;

import com.google.android.gms.internal.ads.zzeng;

public final class AdsEngine extends zzeng {
}
