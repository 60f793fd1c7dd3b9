// Stand-in for the Play services client type; plain.
package com.google.android.gms.common.api.internal;

public class LifecycleCallback {
}
