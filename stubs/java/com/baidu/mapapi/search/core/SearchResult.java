// Stand-in for the Baidu search SDK's result base (search service, not rebuilt): the error state.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public ERRORNO error;

    public enum ERRORNO {
        NO_ERROR,
        AMBIGUOUS_ROURE_ADDR
    }
}
