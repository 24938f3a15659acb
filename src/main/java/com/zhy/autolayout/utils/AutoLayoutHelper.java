/*
 * Scales a ViewGroup's children for the screen. getAutoLayoutInfo runs once per child at
 * inflation: it reads the child's XML attributes and turns each supported dimension into an
 * attribute object carrying the layout's base width and height. The child's LayoutParams,
 * implementing AutoLayoutParams, keep that AutoLayoutInfo. Later the host calls adjustChildren,
 * which lets each child's info apply itself to the view through fillAttrs. The screen
 * configuration is a static singleton, initialised by the first helper that is constructed.
 */
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.autolayout.AutoLayoutInfo;
import com.zhy.autolayout.R;
import com.zhy.autolayout.attr.HeightAttr;
import com.zhy.autolayout.attr.MarginAttr;
import com.zhy.autolayout.attr.MarginBottomAttr;
import com.zhy.autolayout.attr.MarginLeftAttr;
import com.zhy.autolayout.attr.MarginRightAttr;
import com.zhy.autolayout.attr.MarginTopAttr;
import com.zhy.autolayout.attr.MaxHeightAttr;
import com.zhy.autolayout.attr.MaxWidthAttr;
import com.zhy.autolayout.attr.MinHeightAttr;
import com.zhy.autolayout.attr.MinWidthAttr;
import com.zhy.autolayout.attr.PaddingAttr;
import com.zhy.autolayout.attr.PaddingBottomAttr;
import com.zhy.autolayout.attr.PaddingLeftAttr;
import com.zhy.autolayout.attr.PaddingRightAttr;
import com.zhy.autolayout.attr.PaddingTopAttr;
import com.zhy.autolayout.attr.TextSizeAttr;
import com.zhy.autolayout.attr.WidthAttr;
import com.zhy.autolayout.config.AutoLayoutConifg;

public class AutoLayoutHelper {

    /**
     * Each attribute's position here is the index that the switch in getAutoLayoutInfo tests, so
     * adding or reordering entries means changing the cases to match: textSize is 0, layout_width
     * is 6 and minHeight is 16.
     */
    private final static int[] ATTRS = {android.R.attr.textSize, android.R.attr.padding,
            android.R.attr.paddingLeft, android.R.attr.paddingTop, android.R.attr.paddingRight,
            android.R.attr.paddingBottom, android.R.attr.layout_width, android.R.attr.layout_height,
            android.R.attr.layout_margin, android.R.attr.layout_marginLeft, android.R.attr.layout_marginTop,
            android.R.attr.layout_marginRight, android.R.attr.layout_marginBottom, android.R.attr.maxWidth,
            android.R.attr.maxHeight, android.R.attr.minWidth, android.R.attr.minHeight};
    private final ViewGroup mHost;
    /**
     * Static, so it is initialised only once, with the context of whichever host is constructed
     * first.
     */
    private static AutoLayoutConifg mAutoLayoutConifg;

    public AutoLayoutHelper(ViewGroup host) {
        this.mHost = host;
        if (mAutoLayoutConifg == null)
            initAutoLayoutConfig(host);
    }

    private void initAutoLayoutConfig(ViewGroup host) {
        mAutoLayoutConifg = AutoLayoutConifg.getInstance();
        mAutoLayoutConifg.init(host.getContext());
    }

    public void adjustChildren() {
        // Runs before any child is filled; what it checks is decided inside AutoLayoutConifg.
        AutoLayoutConifg.getInstance().checkParams();
        int N = mHost.getChildCount();
        for (int i = 0; i < N; i++) {
            View view = mHost.getChildAt(i);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Children whose LayoutParams don't implement AutoLayoutParams, or whose info is null,
            // keep their sizes as inflated.
            if (params instanceof AutoLayoutParams) {
                final AutoLayoutInfo info = ((AutoLayoutParams) params)
                        .getAutoLayoutInfo();
                if (info != null)
                    info.fillAttrs(view);
            }
        }
    }

    public static AutoLayoutInfo getAutoLayoutInfo(Context context,
                                                                      AttributeSet attrs) {

        final AutoLayoutInfo info = new AutoLayoutInfo();

        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.AutoLayout_Layout);

        // Absent base values read as 0 and are passed unchanged to every attribute object built
        // below.
        int baseWidth = array.getInt(R.styleable.AutoLayout_Layout_layout_auto_basewidth,
                0);
        int baseHeight = array.getInt(R.styleable.AutoLayout_Layout_layout_auto_baseheight,
                0);

        // Recycled here because the variable is reused for the second array, and the first would
        // otherwise never be returned.
        array.recycle();

        array = context.obtainStyledAttributes(attrs, ATTRS);
        // getIndexCount counts only the attributes actually set, and getIndex maps each one to its
        // position in ATTRS, so unset attributes are never visited.
        int N = array.getIndexCount();
        for (int i = 0; i < N; i++) {
            int index = array.getIndex(i);
            TypedValue typedValue = array.peekValue(index);
            // Values that DimenUtils.isPxVal rejects are not added, so fillAttrs leaves them as
            // inflated.
            if (!DimenUtils.isPxVal(typedValue))
                continue;
            int pixelVal;
            try {
                // A value that can't be read as a dimension is skipped rather than failing the
                // inflation.
                pixelVal = array.getDimensionPixelOffset(index, 0);
            } catch (Exception e) {
                continue;
            }
            // Example: a paddingLeft value that passed the check sits at index 2, so its pixel
            // offset, say 20, becomes PaddingLeftAttr(20, baseWidth, baseHeight).
            switch (index) {
                case 0:
                    info.addAttr(new TextSizeAttr(pixelVal, baseWidth, baseHeight));
                    break;
                case 1:
                    info.addAttr(new PaddingAttr(pixelVal, baseWidth, baseHeight));
                    break;

                case 2:
                    info.addAttr(new PaddingLeftAttr(pixelVal, baseWidth, baseHeight));
                    break;
                case 3:
                    info.addAttr(new PaddingTopAttr(pixelVal, baseWidth, baseHeight));
                    break;
                case 4:
                    info.addAttr(new PaddingRightAttr(pixelVal, baseWidth, baseHeight));
                    break;
                case 5:
                    info.addAttr(new PaddingBottomAttr(pixelVal, baseWidth, baseHeight));
                    break;

                case 6:
                    info.addAttr(new WidthAttr(pixelVal, baseWidth, baseHeight));
                    break;
                case 7:
                    info.addAttr(new HeightAttr(pixelVal, baseWidth, baseHeight));
                    break;

                case 8:
                    info.addAttr(new MarginAttr(pixelVal, baseWidth, baseHeight));
                    break;
                case 9:
                    info.addAttr(new MarginLeftAttr(pixelVal, baseWidth, baseHeight));
                    break;
                case 10:
                    info.addAttr(new MarginTopAttr(pixelVal, baseWidth, baseHeight));
                    break;
                case 11:
                    info.addAttr(new MarginRightAttr(pixelVal, baseWidth, baseHeight));
                    break;

                case 12:
                    info.addAttr(new MarginBottomAttr(pixelVal, baseWidth, baseHeight));
                    break;
                case 13:
                    info.addAttr(new MaxWidthAttr(pixelVal, baseWidth, baseHeight));
                    break;
                case 14:
                    info.addAttr(new MaxHeightAttr(pixelVal, baseWidth, baseHeight));
                    break;
                case 15:
                    info.addAttr(new MinWidthAttr(pixelVal, baseWidth, baseHeight));
                    break;
                case 16:
                    info.addAttr(new MinHeightAttr(pixelVal, baseWidth, baseHeight));
                    break;
            }
        }
        array.recycle();
        L.e(" getAutoLayoutInfo " + info.toString());
        return info;
    }


    /**
     * Implemented by LayoutParams that carry an AutoLayoutInfo; adjustChildren scales only those
     * children whose params implement it.
     */
    public interface AutoLayoutParams {
        AutoLayoutInfo getAutoLayoutInfo();
    }
}
