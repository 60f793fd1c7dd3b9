/*
 * Mutable font descriptor with a weight and an italic flag.
 */
package app.ui;

public final class FontEntry {
    public int weight;
    public boolean italic;
}
