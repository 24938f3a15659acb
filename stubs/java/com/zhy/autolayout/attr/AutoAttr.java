// Stand-in for the AutoLayout library: base of the scaled layout attributes (pixel value in the design).
package com.zhy.autolayout.attr;

import android.view.View;

public abstract class AutoAttr {
    protected final int pxVal;
    protected final int baseWidth;
    protected final int baseHeight;

    public AutoAttr(int pxVal, int baseWidth, int baseHeight) {
        this.pxVal = pxVal;
        this.baseWidth = baseWidth;
        this.baseHeight = baseHeight;
    }

    /** Applies the value to the view; the stand-in does not scale. */
    public void apply(View view) {
    }
}
