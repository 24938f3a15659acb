// Stand-in for the Baidu search SDK's walking step (route search, not rebuilt; RoutePlanSearch makes one for
// a walking search).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteStep;

public class WalkingStep extends RouteStep {
}
