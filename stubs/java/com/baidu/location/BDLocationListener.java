// Stand-in for the Baidu location SDK's listener (location device, not rebuilt).
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);

    void onConnectHotSpotMessage(String message, int type);
}
