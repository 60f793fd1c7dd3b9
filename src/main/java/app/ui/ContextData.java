/*
 * Object.clone copies the fields, so any references a subclass holds are shared with the snapshot.
 */
package app.ui;

// Script context data; clone() takes a shallow snapshot to restore.
public class ContextData implements Cloneable {
    @Override
    public ContextData clone() {
        try {
            return (ContextData) super.clone();
        } catch (CloneNotSupportedException e) {
            // This can't be reached, because the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
