/*
 * Makes a GridView that, while its public expanded flag is true, measures itself at the full
 * height of all its rows instead of the height its parent offers. The flag is only read inside
 * onMeasure, so setExpanded takes effect on the next measure pass. When expanded, the measured
 * height is also copied into the view's own layout params.
 */
package zenmezo.allifirouter.SplashExit13.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class ExpandableGridView extends GridView {

    /**
     * Defaults to false, so a new grid measures like a plain GridView until setExpanded(true) is
     * called.
     */
    public boolean expanded = false;

    public ExpandableGridView(Context context) {
        super(context);
    }

    public ExpandableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean getExpanded() {
        return expanded;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (getExpanded()) {
            // Calculate entire height by providing a very large height hint.
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);

            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            // Assumes layout params are already set, as they are once the view is in a parent.
            layoutParams.height = getMeasuredHeight();

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
