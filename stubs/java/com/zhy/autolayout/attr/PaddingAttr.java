// Stand-in for one of the AutoLayout library's layout attributes.
package com.zhy.autolayout.attr;

public class PaddingAttr extends AutoAttr {
    public PaddingAttr(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }
}
