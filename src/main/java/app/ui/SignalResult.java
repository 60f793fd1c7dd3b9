/*
 * Plain data holder for one signal: an id, request JSON and an extras Bundle, all null until set.
 */
package app.ui;

import android.os.Bundle;

public final class SignalResult {
    public String signalId;
    public String requestJson;
    public Bundle extras;
}
