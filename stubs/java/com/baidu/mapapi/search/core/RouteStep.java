// Stand-in for the Baidu search SDK's route step (route search, not rebuilt; RoutePlanSearch makes one for a
// walking search): the points a step passes.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class RouteStep {
    private final List<LatLng> wayPoints = new ArrayList<>();

    public List<LatLng> getWayPoints() {
        return wayPoints;
    }
}
