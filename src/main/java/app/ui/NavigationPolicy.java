/*
 * Declares an empty base class that the NavigationPolicyApi classes extend.
 */
package app.ui;

public class NavigationPolicy {
}
