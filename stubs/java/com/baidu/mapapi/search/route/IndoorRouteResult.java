// Stand-in for the Baidu search SDK's indoor route result (route search, not rebuilt; only walking searches
// are started).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class IndoorRouteResult extends SearchResult {
}
