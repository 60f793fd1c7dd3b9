/*
 * Declares one method that shows a toast for a text given as any Object.
 */
package app.ui;

public interface ReportHandler {
    void showToast(Object text);
}
