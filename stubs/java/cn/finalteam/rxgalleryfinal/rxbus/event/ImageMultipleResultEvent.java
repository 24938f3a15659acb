// Stand-in for the RxGalleryFinal picker library (not served): the result of a multiple-image pick.
package cn.finalteam.rxgalleryfinal.rxbus.event;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import java.util.List;

public class ImageMultipleResultEvent {
    private final List<MediaBean> result;

    public ImageMultipleResultEvent(List<MediaBean> result) {
        this.result = result;
    }

    /** The whole selection: the earlier selected images first, then the new picks. */
    public List<MediaBean> getResult() {
        return result;
    }
}
