/*
 * Holds one unique Object that works as an identity token.
 */
package app.ui;

public class Ids {
    public static final Object first = new Object();
}
