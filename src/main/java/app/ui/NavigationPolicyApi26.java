/*
 * Declares a NavigationPolicy subclass that adds no members of its own.
 */
package app.ui;

public class NavigationPolicyApi26 extends NavigationPolicy {
}
