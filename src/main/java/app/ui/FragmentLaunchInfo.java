/*
 * Holds one mutable string field, mWho, and has no behavior.
 */
package app.ui;

public class FragmentLaunchInfo {
    public String mWho;
}
