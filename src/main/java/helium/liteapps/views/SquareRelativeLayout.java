package helium.liteapps.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Relative Layout that is always square.
 * The height is measured with the width spec, so it follows the width.
 */
public class SquareRelativeLayout extends RelativeLayout {

    /**
     * There is no Context-only constructor, so this view can only be built from attributes, as in
     * inflation.
     */
    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is ignored. An exact 200px width spec measures the view as 200
        // by 200.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec); // height = width
    }
}
