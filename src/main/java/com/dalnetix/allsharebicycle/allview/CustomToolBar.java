/*
 * Extends the support Toolbar with an inflated include_titlebar layout that supplies a centre
 * title, left and right texts, left and right image buttons, a right image, a search icon and a
 * search EditText, and overrides setTitle so titles go to that layout. The constructor inflates
 * those views first, then reads the CustomToolBar XML attributes and pushes icons, texts and
 * colors into them through the same public setters callers use. Visibility is toggled per child
 * with show and hide methods, and setLeftText and the setRightText overloads re-apply the left or
 * right color read from XML. The isShowEditText flag makes both setTitle overloads reveal the
 * search box instead of writing the title, and showSearchBar and showSearchResultBar rearrange
 * that box's RelativeLayout rules.
 */
package com.dalnetix.allsharebicycle.allview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.TintTypedArray;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.utils.KeyBoardUtils;

/**
 * 自定义Toolbar，带搜索框
 */
public class CustomToolBar extends Toolbar
{
    private TextView mTitle;
    /**
     * 代表左右两边文本
     */
    private TextView mRightText,tvRightSub;
    private TextView mLeftText;
    /**
     * 编辑框文本
     */
    private EditText mEtSearch;
    /**
     * 代表左右两边图片
     */
    private ImageButton mIbRight;
    private ImageView mIbLeft;
    private ImageView mIvRight, mIvSearch;
    /**
     * Root of the inflated title layout; a non-null value marks the children as already found, so
     * initView inflates at most once.
     */
    private View view;
    private LayoutInflater inflater;
    /**
     * 是否显示搜索框
     */
    private boolean isShowEditText;
    /**
     * Title color from the mainTextColor attribute, white when absent; applied once in the
     * constructor.
     */
    private int mianTextColor;
    private Drawable rightButtonDrawable, leftButtonDrawable;
    private String leftText, rightText;
    /**
     * Colors read from XML, white by default, re-applied by setLeftText and the setRightText
     * overloads that take no explicit color.
     */
    private int leftTextColor, rightTextColor;
    /**
     * Last value passed to setHideKeybord; the keyboard itself is opened or closed inside that
     * setter.
     */
    private boolean isHideKeybord;

    public ImageView getmIbLeft() {
        return mIbLeft;
    }

    public TextView getmLeftText() {
        return mLeftText;
    }

    public CustomToolBar(Context context)
    {
        this(context, null);
    }

    public CustomToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);


    }

    /**
     * initView runs before the attributes are read so the setters called below already have child
     * views to act on. Attributes are read by their R.styleable.CustomToolBar_* index.
     */
    public CustomToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
        // Values must be read before recycle() below; with defStyleRes 0, only the XML attributes
        // and the theme's defStyleAttr style supply them.
        TintTypedArray typedArray = TintTypedArray.obtainStyledAttributes(getContext(), attrs, R.styleable.CustomToolBar, defStyleAttr, 0);

        rightButtonDrawable = typedArray.getDrawable(R.styleable.CustomToolBar_rightButtonIcon);
        leftButtonDrawable = typedArray.getDrawable(R.styleable.CustomToolBar_leftButtonIcon);
        leftTextColor = typedArray.getColor(R.styleable.CustomToolBar_leftTextColor, Color.WHITE);
        rightTextColor = typedArray.getColor(R.styleable.CustomToolBar_rightTextColor, Color.WHITE);
        // The cast assumes the attribute holds plain text; a styled string would not be a String.
        rightText = (String) typedArray.getText(R.styleable.CustomToolBar_rightText);
        leftText = (String) typedArray.getText(R.styleable.CustomToolBar_leftText);
        isShowEditText = typedArray.getBoolean(R.styleable.CustomToolBar_isShowEditText, false);
        mianTextColor = typedArray.getColor(R.styleable.CustomToolBar_mainTextColor, Color.WHITE);
        // Each setter also makes its view visible, so a child is shown here only when its
        // attribute is given; the rest keep the visibility the layout declares.
        if (leftButtonDrawable != null) {
            setLeftImage(leftButtonDrawable);
        }
        if (rightButtonDrawable != null) {
            setRightImage(rightButtonDrawable);
        }

        if (!TextUtils.isEmpty(rightText)) {
            setRightText(rightText);
        }
        if (!TextUtils.isEmpty(leftText)) {
            setLeftText(leftText);
        }

        // Applied unconditionally, so without the attribute the title is set to white.
        setMainTextColor(mianTextColor);
        typedArray.recycle();


        // These insets are in pixels, not dp, so the 20-pixel gap is physically smaller on denser
        // screens.
        setContentInsetsRelative(20, 20);
    }


    private void initView()
    {
        if (view == null)
        {
            inflater = LayoutInflater.from(getContext());
            // Inflated with a null parent, so the layout root's own params are dropped and the
            // params built below are used instead.
            view = inflater.inflate(R.layout.include_titlebar, null);
            mTitle = (TextView) view.findViewById(R.id.tv_title);

            mRightText = (TextView) view.findViewById(R.id.tv_right_text);
            tvRightSub = (TextView) view.findViewById(R.id.tv_right_sub);

            mLeftText = (TextView) view.findViewById(R.id.tv_left_text);
            mIbRight = (ImageButton) view.findViewById(R.id.ib_right);
            mIbLeft = (ImageView) view.findViewById(R.id.ib_left);
            mEtSearch = (EditText) view.findViewById(R.id.et_search);
            mIvRight = (ImageView) view.findViewById(R.id.iv_right);
            mIvSearch = (ImageView) view.findViewById(R.id.iv_right_search);
            // Fills the Toolbar in both directions and is centred horizontally.
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL);

            addView(view, params);

        }
    }


    @Override
    public void setTitle(int resId)
    {
        // In search mode the resource id is ignored and only the search box is shown.
        if (isShowEditText)
        {
            showEditTextSearch();

        } else
        {
            setTitle(getContext().getString(resId));
        }
    }
    public void setMainText(CharSequence title)
    {
        this.mTitle.setText(title);
    }

    public TextView getmTitle() {
        return mTitle;
    }

    @Override
    public void setTitle(CharSequence title)
    {
        // Called again here so the title view exists even if setTitle runs before the constructor
        // body has inflated it; the null check on view keeps this from inflating twice.
        initView();
        if (mTitle != null && !isShowEditText)
        {
            mTitle.setText(title);
        } else
        {
            // Reached in search mode and also when mTitle is null; in both cases the title text is
            // dropped.
            showEditTextSearch();
        }
    }

    public void setMainTextColor(int color)
    {
        mTitle.setTextColor(color);

    }




    public void setRightTextColor(int color)
    {
        mRightText.setTextColor(color);

    }

    public void setRightText(float size, String rightText)
    {
        showRightText();
        if (mRightText != null)
        {
            // setTextSize(float) takes scaled pixels, so 14f gives 14sp.
            mRightText.setTextColor(rightTextColor);
            mRightText.setTextSize(size);
            mRightText.setText(rightText);
        }
    }

    public void setRightText(String rightText)
    {
        showRightText();
        if (mRightText != null)
        {
            mRightText.setTextColor(rightTextColor);
            mRightText.setText(rightText);
        }
    }

    public void setLeftText(float size, String leftText)
    {
        showLeftText();
        if (mLeftText != null)
        {
            mLeftText.setTextColor(leftTextColor);
            mLeftText.setTextSize(size);
            mLeftText.setText(leftText);
        }
    }

    public void setLeftText(String leftText)
    {
        showLeftText();
        if (mLeftText != null)
        {
            mLeftText.setTextColor(leftTextColor);
            mLeftText.setText(leftText);
        }
    }

    public String getLeftText() {
        return mLeftText.getText().toString().trim();
    }

    public void setRightText(String rightText, int imageResId)
    {
        showRightText();
        if (mRightText != null)
        {
            mRightText.setTextColor(rightTextColor);
            mRightText.setText(rightText);
            Drawable drawable = getResources().getDrawable(imageResId);
            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // its minimum size first; otherwise it would have no size to draw at.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mRightText.setCompoundDrawables(null, null, drawable, null);

        }
    }

    public void setleftTextRightSrc(String leftText, int imageResId)
    {
        showLeftText();
        if (mLeftText != null)
        {
            // Unlike setLeftText, the color comes from R.color.white rather than leftTextColor,
            // and the icon sits to the right of the text.
            mLeftText.setTextColor(getResources().getColor(R.color.white));
            mLeftText.setText(leftText);
            Drawable drawable = getResources().getDrawable(imageResId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mLeftText.setCompoundDrawables(null, null, drawable, null);
        }
    }

    public void setRightTopText(String rightText, int imageResId)
    {
        showRightText();
        if (mRightText != null)
        {
            mRightText.setTextColor(getResources().getColor(R.color.white));
            mRightText.setText(rightText);
            // Fixed 11sp text with the icon placed in the top compound-drawable slot, above the
            // text.
            mRightText.setTextSize(11);
            Drawable drawable = getResources().getDrawable(imageResId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mRightText.setCompoundDrawables(null, drawable, null, null);

        }
    }

    public void showTransparentToolbar(){
        setBackgroundColor(getResources().getColor(android.R.color.transparent));

    }

    public void setRightImage(Drawable rightImage)
    {
        showRightImage();
        if (mIbRight != null)
        {
            mIbRight.setImageDrawable(rightImage);
        }
    }

    public void setLeftImage(Drawable leftImage)
    {

        showLeftImage();
        if (mIbLeft != null)
        {
            mIbLeft.setImageDrawable(leftImage);
        }
    }

    public void setLeftImage(int leftImageId)
    {

        showLeftImage();
        if (mIbLeft != null)
        {
            mIbLeft.setImageResource(leftImageId);
        }
    }

    public void setRightIvImage(Drawable rightImage)
    {
        showIvRightImage();
        if (mIvRight != null)
        {
            mIvRight.setImageDrawable(rightImage);
        }
    }


    private void showIvRightImage()
    {
        if (mIvRight != null)
        {
            mIvRight.setVisibility(VISIBLE);
        }
    }
    public void showRightText()
    {
        if (mRightText != null)
        {
            mRightText.setVisibility(VISIBLE);
        }
    }

    private void showIvRightSearchImage()
    {   showRightSerch();
        if (mIvSearch != null)
        {
            mIvSearch.setVisibility(VISIBLE);
        }
    }
    public void showRightSerch()
    {
        if (mIvSearch != null)
        {
            mIvSearch.setVisibility(VISIBLE);
        }
    }public void showLeftText()
    {
        if (mLeftText != null)
        {
            mLeftText.setVisibility(VISIBLE);
        }
    }

    public void hideRightText()
    {
        if (mRightText != null)
        {
            mRightText.setVisibility(GONE);
        }
    }

    public void hideleftText()
    {
        if (mLeftText != null)
        {
            mLeftText.setVisibility(GONE);
        }
    }

    public void showRightImage()
    {
        if (mIbRight != null)
        {
            mIbRight.setVisibility(VISIBLE);
        }
    }

    public void hideRightImage()
    {
        if (mIbRight != null)
        {
            mIbRight.setVisibility(GONE);
        }
    }

    /**
     * Description:显示左边图片
     */
    public void showLeftImage()
    {
        if (mIbLeft != null)
        {
            mIbLeft.setVisibility(VISIBLE);
        }
    }

    /**
     * Description:隐藏左边图片
     */
    public void hideLeftImage()
    {
        if (mIbLeft != null)
        {
            mIbLeft.setVisibility(GONE);
        }
    }

    /**
     * Description:显示搜索框
     */
    public void showEditTextSearch()
    {
        if (mEtSearch != null)
        {

            mEtSearch.setVisibility(VISIBLE);
        }
        // The left text is capped at 4 ems while the search box is shown; nothing in this class
        // removes the cap.
        mLeftText.setMaxEms(4);

    }

    public void hidEditTextSearch()
    {
        if (mEtSearch != null)
        {
            mEtSearch.setVisibility(GONE);
        }
    }

    public String getEditTextSearch() {
        return mEtSearch.getText().toString().trim();
    }

    public EditText getEditTextSearchView()
    {

        // Each call sets the keyboard action to search, so an editor-action listener on the
        // returned field receives EditorInfo.IME_ACTION_SEARCH.
        mEtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        return mEtSearch;

    }

    /**
     * Listener setters assign straight to the child views; a later call replaces the earlier
     * listener.
     */
    public void setOnRightButtonClickListener(OnClickListener listener)
    {
        mIbRight.setOnClickListener(listener);
    }

    public void setOnLeftButtonClickListener(OnClickListener listener)
    {
        mIbLeft.setOnClickListener(listener);
    }

    public void setOnRightTextClickListener(OnClickListener listener)
    {
        mRightText.setOnClickListener(listener);
    }

    public void setOnLeftTextClickListener(OnClickListener listener)
    {
        mLeftText.setOnClickListener(listener);
    }

    public void setOnEtSearchEditText(OnClickListener listener)
    {
        mEtSearch.setOnClickListener(listener);
    }
    public void setOnRightImageClickListerer(OnClickListener listener)
    {
        mIvRight.setOnClickListener(listener);
    } public void setOnRightSearChClickListerer(OnClickListener listener)
{
    mIvSearch.setOnClickListener(listener);
}
    public void showSearchBar()
    {
        if (mEtSearch != null)
        {
            mEtSearch.setVisibility(VISIBLE);
        }
        if (mLeftText != null)
        {
            mLeftText.setVisibility(GONE);
        }
        if (mIbLeft != null)
        {
            mIbLeft.setVisibility(GONE);
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mEtSearch.getLayoutParams();// 要与父容器关联布局名字一致
        // The params are changed in place and never reset, so a later showSearchResultBar adds
        // RIGHT_OF on top of this LEFT_OF rule.
        lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        lp.addRule(RelativeLayout.LEFT_OF, mRightText.getId());
        // The common_margin dimension is converted to pixels and truncated to int.
        lp.rightMargin = (int) getResources().getDimension(R.dimen.common_margin);

        
    }

    public void showSearchResultBar()
    {
        if (mEtSearch != null)
        {
            mEtSearch.setVisibility(VISIBLE);
        }
        if (mRightText != null)
        {
            mRightText.setVisibility(GONE);
        }
        if (mIbRight != null)
        {
            mIbRight.setVisibility(GONE);
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mEtSearch.getLayoutParams();// 要与父容器关联布局名字一致
        lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // Anchors the box right of the left image, which this method leaves as it was, while the
        // right text and button are hidden.
        lp.addRule(RelativeLayout.RIGHT_OF, mIbLeft.getId());

    }
    public boolean isHideKeybord() {
        return isHideKeybord;
    }

    /**
     * Stores the flag, then passes the search field to KeyBoardUtils.closeKeybord when true or
     * openKeybord when false.
     */
    public void setHideKeybord(boolean hideKeybord) {
        isHideKeybord = hideKeybord;
        if (isHideKeybord) {
            KeyBoardUtils.closeKeybord(mEtSearch, getContext());

        } else {
            KeyBoardUtils.openKeybord(mEtSearch, getContext());

        }
    }

    public View getRightTextView() {
        return mRightText;
    }

    /**
     * Sub-label beside the right text; no setter here touches it, so callers change it through
     * this view.
     */
    public TextView getTvRightSub() {
        return tvRightSub;
    }
}
