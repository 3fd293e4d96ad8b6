/* Stand-in for the map search service's POI: here one direction of a bus line. */
package com.baidu.mapapi.search.core;

public class PoiInfo {
    public String uid;
    public String name;
    public String address;
}
