/*
 * Immutable value holder for a text element's label, font size, line height, alignment, trim mode,
 * desired size and gravity, and height limits, all set once by the constructor.
 */
package app.ui;

public final class TextMetrics {
    public final String label;
    public final float size;
    public final float lineHeight;
    public final int align;
    public final int trim;
    public final float desiredWidth;

    public final float desiredHeight;
    public final int desiredGravity;
    public final float minHeight;
    /**
     * Unlike minHeight, maxHeight is stored as an int.
     */
    public final int maxHeight;

    public TextMetrics(String label, float size, float lineHeight, int align,int trim, float desiredWidth, float desiredHeight, int desiredGravity, float minHeight, int maxHeight) {
        this.label = label;
        this.size = size;
        this.lineHeight = lineHeight;
        this.align = align;
        this.trim = trim;
        this.desiredWidth = desiredWidth;
        this.desiredHeight = desiredHeight;
        this.desiredGravity = desiredGravity;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
    }

}
