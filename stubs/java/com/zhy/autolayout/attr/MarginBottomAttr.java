// Stand-in for one of the AutoLayout library's layout attributes.
package com.zhy.autolayout.attr;

public class MarginBottomAttr extends AutoAttr {
    public MarginBottomAttr(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }
}
