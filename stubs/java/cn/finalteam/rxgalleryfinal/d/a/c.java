// Stand-in for the RxGalleryFinal picker library (not served): the result of a multiple-image pick.
package cn.finalteam.rxgalleryfinal.d.a;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import java.util.List;

public class c {
    private final List<MediaBean> result;

    public c(List<MediaBean> result) {
        this.result = result;
    }

    /** The whole selection: the earlier selected images first, then the new picks (getResult). */
    public List<MediaBean> a() {
        return result;
    }
}
