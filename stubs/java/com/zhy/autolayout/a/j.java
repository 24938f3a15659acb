// Stand-in for one of the AutoLayout library's layout attributes.
package com.zhy.autolayout.a;

public class j extends a {
    public j(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }
}
