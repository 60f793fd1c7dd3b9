package app.ui;

import android.view.inputmethod.EditorInfo;

public abstract class EditorInfoHelper {

  /**
   * Sets the initial surrounding text, starting at offset 0.
   */
  public static void setInitialSurroundingText(EditorInfo editorInfo, CharSequence text) {
    // Offset 0 declares that the text begins at the start of the editor's content.
    editorInfo.setInitialSurroundingSubText(text, 0);
  }
}
