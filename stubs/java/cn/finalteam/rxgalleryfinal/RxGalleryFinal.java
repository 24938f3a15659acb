// Stand-in for the RxGalleryFinal picker library (not served): the builder the callers chain. openGallery()
// opens the device's image picker through PickerActivity and hands what the user picks to the subscriber as
// MediaBeans with file paths, on the main thread.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultSubscriber;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RxGalleryFinal {
    /** The request between openGallery() and the picker's answer; PickerActivity takes it. */
    static RxGalleryFinal pending;

    private final Context context;
    boolean multiple;
    private int maxSize = Integer.MAX_VALUE;
    private List<MediaBean> selected = new ArrayList<>();
    private RxBusResultSubscriber<?> subscriber;

    private RxGalleryFinal(Context context) {
        this.context = context;
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    /** The stand-in picks images only. */
    public RxGalleryFinal image() {
        return this;
    }

    /** One image, delivered as an ImageRadioResultEvent. */
    public RxGalleryFinal radio() {
        multiple = false;
        return this;
    }

    /** Several images, delivered as an ImageMultipleResultEvent. */
    public RxGalleryFinal multiple() {
        multiple = true;
        return this;
    }

    /** The most images a multiple pick holds. */
    public RxGalleryFinal maxSize(int maxSize) {
        // Unlike the library, whose gallery stops the user from checking more than maxSize, this
        // stub lets any number be picked and drops the extra new files in deliver; the earlier
        // selection is always kept whole.
        this.maxSize = maxSize;
        return this;
    }

    /** The earlier selection, put first in a multiple pick's result. */
    public RxGalleryFinal selected(List<MediaBean> selected) {
        this.selected = selected;
        return this;
    }

    /** The device's picker draws the thumbnails, so the loader is only accepted. */
    public RxGalleryFinal imageLoader(ImageLoaderType type) {
        return this;
    }

    /** Takes a subscriber of ImageRadioResultEvent (radio) or of ImageMultipleResultEvent (multiple). */
    public RxGalleryFinal subscribe(RxBusResultSubscriber<?> subscriber) {
        this.subscriber = subscriber;
        return this;
    }

    public void openGallery() {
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
                if (seen.add(bean.getOriginalPath())) {
                    result.add(bean);
                }
            }
            for (String path : paths) {
                if (result.size() < maxSize && seen.add(path)) {
                    result.add(new MediaBean(path));
                }
            }
            event = new ImageMultipleResultEvent(result);
        } else {
            event = new ImageRadioResultEvent(new MediaBean(paths.get(0)));
        }
        final RxBusResultSubscriber<?> target = subscriber;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.deliver(event);
            }
        });
    }
}
