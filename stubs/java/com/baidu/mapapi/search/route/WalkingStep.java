// Stand-in for the Baidu search SDK's walking step (route search, not rebuilt; nothing starts one).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteStep;

public class WalkingStep extends RouteStep {
}
