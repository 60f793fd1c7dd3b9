/*
 * Mutable placement values: position, line, width, height and textSize are floats, while the type
 * and anchor fields are int codes.
 */
package app.ui;

// Where and how a subtitle region's cues are placed.
public final class SubtitleRegion {
    public float position;
    public float line;
    public int lineType;
    public int lineAnchor;
    public float width;
    public float height;
    public float textSize;
    public int textSizeType;
    public int verticalType;
}
