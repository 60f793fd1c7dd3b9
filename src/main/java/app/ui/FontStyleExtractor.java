package app.ui;

public final class FontStyleExtractor {
    public final int kind;

    public FontStyleExtractor(int kind) {
        this.kind = kind;
    }
}
