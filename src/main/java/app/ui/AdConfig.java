/*
 * Mutable ad settings: four strings and an enabled flag that starts false.
 */
package app.ui;

public class AdConfig {
    public String endpoint, token, region, version;
    public boolean enabled;
}
