/*
 * A plain class with no members, used as the type of ConfigSource's policy.
 */
package app.ui;

public class CachePolicy {
}
