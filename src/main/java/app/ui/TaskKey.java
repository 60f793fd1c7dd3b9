/*
 * Empty class; its instances differ only by identity.
 */
package app.ui;

public class TaskKey {
}
