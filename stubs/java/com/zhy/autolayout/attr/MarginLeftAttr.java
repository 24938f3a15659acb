// Stand-in for one of the AutoLayout library's layout attributes.
package com.zhy.autolayout.attr;

public class MarginLeftAttr extends AutoAttr {
    public MarginLeftAttr(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }
}
