// Stand-in for the AutoLayout library: base of the scaled layout attributes (pixel value in the design).
package com.zhy.autolayout.a;

import android.view.View;

public abstract class a {
    protected final int pxVal;
    protected final int baseWidth;
    protected final int baseHeight;

    public a(int pxVal, int baseWidth, int baseHeight) {
        this.pxVal = pxVal;
        this.baseWidth = baseWidth;
        this.baseHeight = baseHeight;
    }

    /** Applies the value to the view; the stand-in does not scale. */
    public void a(View view) {
    }
}
