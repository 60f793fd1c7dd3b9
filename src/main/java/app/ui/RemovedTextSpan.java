package app.ui;

// Marks subtitle text to drop before whitespace is collapsed.
public class RemovedTextSpan {
}
