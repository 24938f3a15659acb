// Stand-in for the RxGalleryFinal picker library (not served): the builder the callers chain, under the
// real names and the short names they use. d() opens the device's image picker through PickerActivity and
// hands what the user picks to the subscriber as MediaBeans with file paths, on the main thread.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RxGalleryFinal {
    /** The request between d() and the picker's answer; PickerActivity takes it. */
    static RxGalleryFinal pending;

    private final Context context;
    boolean multiple;
    private int maxSize = Integer.MAX_VALUE;
    private List<MediaBean> selected = new ArrayList<>();
    private cn.finalteam.rxgalleryfinal.d.b<?> subscriber;

    private RxGalleryFinal(Context context) {
        this.context = context;
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    /** with(Context). */
    public static RxGalleryFinal a(Context context) {
        return with(context);
    }

    /** image(): the stand-in picks images only. */
    public RxGalleryFinal a() {
        return this;
    }

    /** radio(): one image, delivered as d.a.d. */
    public RxGalleryFinal b() {
        multiple = false;
        return this;
    }

    /** multiple(): several images, delivered as d.a.c. */
    public RxGalleryFinal c() {
        multiple = true;
        return this;
    }

    /** maxSize(int): the most images a multiple pick holds. */
    public RxGalleryFinal a(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    /** selected(List): the earlier selection, put first in a multiple pick's result. */
    public RxGalleryFinal a(List<MediaBean> selected) {
        this.selected = selected;
        return this;
    }

    /** imageLoader(ImageLoaderType): the device's picker draws the thumbnails, so it is only accepted. */
    public RxGalleryFinal a(ImageLoaderType type) {
        return this;
    }

    public RxGalleryFinal imageLoader(ImageLoaderType type) {
        return a(type);
    }

    /** subscribe(...): takes a d.b of d.a.d (radio) or of d.a.c (multiple). */
    public RxGalleryFinal a(cn.finalteam.rxgalleryfinal.d.b<?> subscriber) {
        this.subscriber = subscriber;
        return this;
    }

    /** openGallery(). */
    public void d() {
        pending = this;
        Intent intent = new Intent(context, PickerActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Hands the picked files to the subscriber on the main thread, then completes it. Radio: the first
     * file. Multiple: the earlier selection (each path once), then the new files not in it, up to maxSize.
     */
    void deliver(List<String> paths) {
        final Object event;
        if (multiple) {
            List<MediaBean> result = new ArrayList<>();
            Set<String> seen = new HashSet<>();
            for (MediaBean bean : selected) {
                if (seen.add(bean.c())) {
                    result.add(bean);
                }
            }
            for (String path : paths) {
                if (result.size() < maxSize && seen.add(path)) {
                    result.add(new MediaBean(path));
                }
            }
            event = new cn.finalteam.rxgalleryfinal.d.a.c(result);
        } else {
            event = new cn.finalteam.rxgalleryfinal.d.a.d(new MediaBean(paths.get(0)));
        }
        final cn.finalteam.rxgalleryfinal.d.b<?> target = subscriber;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.deliver(event);
            }
        });
    }
}
