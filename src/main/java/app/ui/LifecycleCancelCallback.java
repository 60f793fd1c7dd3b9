/*
 * Abstract base that joins LifecycleCallback with dialog cancel listening and declares no members
 * itself.
 */
package app.ui;

import android.content.DialogInterface;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public abstract class LifecycleCancelCallback extends LifecycleCallback implements DialogInterface.OnCancelListener {
}
