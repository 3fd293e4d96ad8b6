/* Stand-in for the map search service: the bus-line search never gives one. */
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
