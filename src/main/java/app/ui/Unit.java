/*
 * One shared instance standing for "no meaningful value".
 */
package app.ui;

public final class Unit {
    public static final Unit INSTANCE = new Unit();
}
