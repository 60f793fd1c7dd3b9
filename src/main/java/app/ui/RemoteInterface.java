/*
 * Marker interface extending IInterface with no members of its own.
 */
package app.ui;

import android.os.IInterface;

public interface RemoteInterface extends IInterface {
}
