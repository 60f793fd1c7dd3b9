/*
 * The mutable status code defaults to 0, so a new instance reports success until the code is set.
 */
package app.ui;

// Outcome of a service connection; status code 0 is success.
public class ConnectionStatus {
    public int statusCode;

    public boolean isSuccess() {
        return statusCode == 0;
    }
}
