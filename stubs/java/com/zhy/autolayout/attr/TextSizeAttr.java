// Stand-in for one of the AutoLayout library's layout attributes.
package com.zhy.autolayout.attr;

public class TextSizeAttr extends AutoAttr {
    public TextSizeAttr(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }
}
