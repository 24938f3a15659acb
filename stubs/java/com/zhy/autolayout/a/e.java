// Stand-in for one of the AutoLayout library's layout attributes.
package com.zhy.autolayout.a;

public class e extends a {
    public e(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }
}
