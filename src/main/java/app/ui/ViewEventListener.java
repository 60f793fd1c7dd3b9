/*
 * Implementers receive a View through zza; that is the whole contract.
 */
package app.ui;

import android.view.View;

public interface ViewEventListener {
    void zza(View view);
}
