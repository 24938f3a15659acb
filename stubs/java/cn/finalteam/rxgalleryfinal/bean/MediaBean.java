// Stand-in for the RxGalleryFinal picker library (not served): one picked image, by its local file path.
package cn.finalteam.rxgalleryfinal.bean;

public class MediaBean {
    private final String originalPath;

    public MediaBean(String originalPath) {
        this.originalPath = originalPath;
    }

    /** The absolute path of the picked image file. */
    public String getOriginalPath() {
        return originalPath;
    }
}
