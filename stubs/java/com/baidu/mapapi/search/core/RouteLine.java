// Stand-in for the Baidu search SDK's route line (route search, not rebuilt; RoutePlanSearch makes one for a
// walking search): the steps of a route.
package com.baidu.mapapi.search.core;

import java.util.ArrayList;
import java.util.List;

public class RouteLine<T extends RouteStep> {
    private final List<T> steps = new ArrayList<>();

    public List<T> getAllStep() {
        return steps;
    }
}
