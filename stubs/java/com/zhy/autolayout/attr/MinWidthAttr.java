// Stand-in for one of the AutoLayout library's layout attributes.
package com.zhy.autolayout.attr;

public class MinWidthAttr extends AutoAttr {
    public MinWidthAttr(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }
}
