// Stand-in for the RxGalleryFinal picker library (not served): the result of a single-image pick.
package cn.finalteam.rxgalleryfinal.d.a;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

public class d {
    private final MediaBean result;

    public d(MediaBean result) {
        this.result = result;
    }

    /** The picked image (getResult). */
    public MediaBean a() {
        return result;
    }
}
