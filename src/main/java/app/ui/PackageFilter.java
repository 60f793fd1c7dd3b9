/*
 * Predicate that decides whether a given package name is accepted.
 */
package app.ui;

public interface PackageFilter {
  boolean accept(String packageName);
}
