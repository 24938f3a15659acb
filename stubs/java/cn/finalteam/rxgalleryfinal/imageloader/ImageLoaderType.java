// Stand-in for the RxGalleryFinal picker library (not served): the thumbnail loader choice. The stand-in
// shows no thumbnails of its own (the device's picker does), so the value is only accepted.
package cn.finalteam.rxgalleryfinal.imageloader;

public enum ImageLoaderType {
    GLIDE
}
