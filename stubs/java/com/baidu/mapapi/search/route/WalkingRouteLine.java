// Stand-in for the Baidu search SDK's walking route (route search, not rebuilt; RoutePlanSearch makes one
// for a walking search).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;

public class WalkingRouteLine extends RouteLine<WalkingStep> {
}
