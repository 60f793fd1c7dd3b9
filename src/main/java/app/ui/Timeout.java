/*
 * The limit is a public field, in milliseconds, read and written directly.
 */
package app.ui;

// How long a blocking operation may take; 0 waits forever.
public class Timeout {
    public long timeoutMillis;
}
