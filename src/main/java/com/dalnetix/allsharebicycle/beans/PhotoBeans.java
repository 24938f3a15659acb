/*
 * Public-field holder for one photo path, null until assigned.
 */
package com.dalnetix.allsharebicycle.beans;

/**
 * 反馈照片：本地文件路径，空串表示“添加照片”格
 */
public class PhotoBeans {
    public String path;

    public PhotoBeans() {
    }
}
