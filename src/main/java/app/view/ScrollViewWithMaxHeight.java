/*
 * Caps only the height measure spec; the width spec passes through unchanged.
 */
package app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

// A ScrollView never taller than maxHeight (px; 0 means no limit).
public class ScrollViewWithMaxHeight extends ScrollView {
    public int maxHeight;

    public ScrollViewWithMaxHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            int size = View.MeasureSpec.getSize(heightMeasureSpec);
            // UNSPECIFIED means the parent, such as another scroll view, sets no limit, so
            // maxHeight alone becomes the cap.
            boolean unbounded = View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED;
            // Even an EXACTLY spec becomes AT_MOST: if the parent offers exactly 800 px and
            // maxHeight is 300, the view gets at most 300 px and may shrink to shorter content.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(unbounded ? maxHeight : Math.min(size, maxHeight), View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
