/*
 * Abstract base that joins the zzgdz superclass with the AdsCallback interface and adds no members
 * of its own.
 */
package app.ui;

import com.google.android.gms.internal.ads.zzgdz;

public abstract class AbstractAdsBase extends zzgdz implements AdsCallback {
}
