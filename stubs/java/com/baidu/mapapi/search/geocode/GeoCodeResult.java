// Stand-in for the Baidu search SDK's forward geocoding result (geocoding service, not rebuilt;
// no forward lookup is made).
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
