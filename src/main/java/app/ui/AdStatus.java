/*
 * Holds a single shared INSTANCE and declares no other members.
 */
package app.ui;

public final class AdStatus {
    public static final AdStatus INSTANCE = new AdStatus();
}
