// Stand-in for autolayout's AutoUtils (com.zhy:autolayout is served by no registry): scales a
// view's fixed pixel width and height from the design width to the screen's width.
package com.zhy.autolayout.utils;

import android.view.View;
import android.view.ViewGroup;

public class AutoUtils {

    /** The screen width, in px, that layouts are designed for. */
    public static final int DESIGN_WIDTH = 720;

    public static void auto(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        int screenWidth = view.getResources().getDisplayMetrics().widthPixels;
        if (params.width > 0) {
            params.width = params.width * screenWidth / DESIGN_WIDTH;
        }
        if (params.height > 0) {
            params.height = params.height * screenWidth / DESIGN_WIDTH;
        }
        view.setLayoutParams(params);
    }
}
