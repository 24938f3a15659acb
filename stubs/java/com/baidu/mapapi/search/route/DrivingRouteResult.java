// Stand-in for the Baidu search SDK's driving route result (route search, not rebuilt; only walking searches
// are started).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class DrivingRouteResult extends SearchResult {
}
