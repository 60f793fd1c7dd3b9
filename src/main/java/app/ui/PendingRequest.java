/*
 * Only request is fixed at construction. mWho and mRequestCode stay null and 0 until they are
 * assigned.
 */
package app.ui;

// A request waiting for its activity result: the dialog action that started it, or a fragment's who/code.
public final class PendingRequest {
    public final DialogClickListener request;
    public String mWho;
    public int mRequestCode;

    public PendingRequest(DialogClickListener request) {
        this.request = request;
    }
}
