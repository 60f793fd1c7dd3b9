package app.ui;

// Run of a helper widget (barrier, guideline), which adds no offset of its own.
public class HelperRun extends LayoutRun {
}
