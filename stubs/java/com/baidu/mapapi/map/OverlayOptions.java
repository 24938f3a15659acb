// Stand-in for the Baidu map SDK's overlay options base (renderer, not rebuilt): makes the overlay
// BaiduMap.addOverlay adds.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay newOverlay();
}
