/*
 * Each call to build returns a fresh InsetsWrapper.
 */
package app.ui;

// Builds window insets; Impl29 and Impl30 are the builders for those API levels.
public class Impl20 {
    public InsetsWrapper build() { return new InsetsWrapper(); }
}
