// Stand-in for one of the AutoLayout library's layout attributes.
package com.zhy.autolayout.attr;

public class WidthAttr extends AutoAttr {
    public WidthAttr(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }
}
