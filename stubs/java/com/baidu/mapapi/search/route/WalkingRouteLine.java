// Stand-in for the Baidu search SDK's walking route (route search, not rebuilt; nothing starts one).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;

public class WalkingRouteLine extends RouteLine<WalkingStep> {
}
