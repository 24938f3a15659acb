// Stand-in for one of the AutoLayout library's layout attributes.
package com.zhy.autolayout.a;

public class k extends a {
    public k(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }
}
