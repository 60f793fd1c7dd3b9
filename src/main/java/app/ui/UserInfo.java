/*
 * enabled is fixed at construction, while excludedPackages stays null until assigned.
 */
package app.ui;

// The signed-in user's settings sent with requests.
public final class UserInfo {
    public final boolean enabled;
    public String[] excludedPackages;

    public UserInfo(boolean enabled) {
        this.enabled = enabled;
    }
}
