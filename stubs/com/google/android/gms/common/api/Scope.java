// Stand-in for the Play services client type; plain.
package com.google.android.gms.common.api;

/**
 * Public Scope wraps a scope URI and is Parcelable; not here.
 */
public final class Scope {
}
