/*
 * Decides whether a view counts as visible: it must be shown, must have a nonzero area, and at
 * least the given percent of that area must lie in its global visible rect.
 */
package com.startapp.sdk.adsbase.m;

import android.graphics.Rect;
import android.view.View;

public final class a {

    /**
     * True when the view is shown with at least visibilityThreshold percent of its area on screen.
     */
    public static boolean a(View view, int visibilityThreshold) {
        if (view == null || !view.isShown()) {
            return false;
        }
        long area = (long) view.getWidth() * view.getHeight();
        Rect visible = new Rect();
        if (area == 0 || !view.getGlobalVisibleRect(visible)) {
            return false;
        }
        // Scaling by 100 avoids division; e.g. a 320x828 view with 320x414 visible gives
        // 13,248,000, which is at least 49*264,960=12,983,040 but below 51*264,960=13,512,960.
        return 100L * visible.width() * visible.height() >= visibilityThreshold * area;
    }
}
