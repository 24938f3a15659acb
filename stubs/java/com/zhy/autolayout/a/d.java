// Stand-in for one of the AutoLayout library's layout attributes.
package com.zhy.autolayout.a;

public class d extends a {
    public d(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }
}
