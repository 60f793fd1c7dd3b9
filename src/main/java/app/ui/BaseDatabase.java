/*
 * An abstract database base that holds a list of callbacks in a public field.
 */
package app.ui;

import java.util.List;

public abstract class BaseDatabase {
    public List callbacks;
}
