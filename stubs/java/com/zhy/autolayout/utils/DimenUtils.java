// Stand-in for the AutoLayout library's dimension helper.
package com.zhy.autolayout.utils;

import android.util.TypedValue;

public class DimenUtils {
    /** True for a dimension given in px. */
    public static boolean isPxVal(TypedValue value) {
        return value != null && value.type == TypedValue.TYPE_DIMENSION
                && (value.data & TypedValue.COMPLEX_UNIT_MASK) == TypedValue.COMPLEX_UNIT_PX;
    }
}
