// Stand-in for one of the AutoLayout library's layout attributes.
package com.zhy.autolayout.attr;

public class PaddingLeftAttr extends AutoAttr {
    public PaddingLeftAttr(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }
}
