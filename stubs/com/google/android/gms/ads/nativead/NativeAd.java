// Stand-in for the ads SDK's type; plain: loads and shows nothing.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
}
