/*
 * Mutable public-field row model holding a title and a selection flag.
 */
package com.dalnetix.allsharebicycle.beans;

/**
 * 车辆故障的固定问题：标题与是否选中
 */
public class FixQeustionBean {
    public String title;
    public boolean isSelect;

    public FixQeustionBean() {
    }
}
