// Stand-in for the AutoLayout library's config singleton: design size from the manifest's meta-data
// (design_width/design_height), screen size from the display.
package com.zhy.autolayout.b;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

public class a {
    private static final a INSTANCE = new a();
    private boolean useDeviceSize;
    private int designWidth;
    private int designHeight;
    private int screenWidth;
    private int screenHeight;

    public static a c() {
        return INSTANCE;
    }

    /** Use the whole device size, navigation bar included. */
    public void b() {
        useDeviceSize = true;
    }

    /** Reads the design size and the screen size. */
    public void a(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                designWidth = meta.getInt("design_width");
                designHeight = meta.getInt("design_height");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public void a() {
        if (designWidth <= 0 || designHeight <= 0) {
            throw new RuntimeException("you must set design_width and design_height in your manifest file.");
        }
    }

    public int d() {
        return designWidth;
    }

    public int e() {
        return designHeight;
    }

    public int f() {
        return screenWidth;
    }

    public int g() {
        return screenHeight;
    }
}
