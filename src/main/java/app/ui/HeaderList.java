/*
 * Stores the array exactly as passed, with no checks.
 */
package app.ui;

// HTTP header names and values, alternating.
public class HeaderList {
    public final String[] namesAndValues;

    public HeaderList(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }
}
