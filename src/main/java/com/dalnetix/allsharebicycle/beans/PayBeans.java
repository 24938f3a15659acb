/*
 * Getter/setter model for one payment option row. The image is kept as an int in imgSrc, and the
 * title is null until set.
 */
package com.dalnetix.allsharebicycle.beans;

/**
 * 支付方式：名称、图标、是否选中
 */
public class PayBeans {
    private String title;
    private int imgSrc;
    /**
     * Defaults to false, so no option is selected until a caller marks one.
     */
    private boolean select;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImgSrc() {
        return imgSrc;
    }

    public void setImgSrc(int imgSrc) {
        this.imgSrc = imgSrc;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
