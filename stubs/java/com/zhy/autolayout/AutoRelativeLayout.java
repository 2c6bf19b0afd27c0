// Stand-in for autolayout's AutoRelativeLayout (com.zhy:autolayout is served by no registry): a
// RelativeLayout that layouts inflate.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * This stub lays out as a plain RelativeLayout, whereas autolayout's own class also scales its
 * children's sizes to the screen.
 */
public class AutoRelativeLayout extends RelativeLayout {

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
