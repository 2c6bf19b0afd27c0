// Stand-in for autolayout's AutoLinearLayout (com.zhy:autolayout is served by no registry): a
// LinearLayout that layouts inflate.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * This stub lays out as a plain LinearLayout, whereas autolayout's own class also scales its
 * children's sizes to the screen.
 */
public class AutoLinearLayout extends LinearLayout {

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
