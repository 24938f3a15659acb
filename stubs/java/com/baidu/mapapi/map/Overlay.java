// Stand-in for the Baidu map SDK's overlay base (renderer, not rebuilt): an entry in its map's list.
package com.baidu.mapapi.map;

public abstract class Overlay {
    BaiduMap map;

    public void remove() {
        if (map != null) {
            map.overlays.remove(this);
            map = null;
        }
    }
}
