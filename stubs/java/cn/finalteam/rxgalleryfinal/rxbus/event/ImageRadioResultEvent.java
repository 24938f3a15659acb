// Stand-in for the RxGalleryFinal picker library (not served): the result of a single-image pick.
package cn.finalteam.rxgalleryfinal.rxbus.event;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

public class ImageRadioResultEvent {
    private final MediaBean result;

    public ImageRadioResultEvent(MediaBean result) {
        this.result = result;
    }

    /** The picked image. */
    public MediaBean getResult() {
        return result;
    }
}
