/* Stand-in for the map search service's bus-line result: one direction of a line. */
package com.baidu.mapapi.search.busline;

import java.util.Date;
import java.util.List;

public class BusLineResult {
    List<BusStation> stations;
    float basePrice;
    Date startTime;
    Date endTime;

    public List<BusStation> getStations() {
        return stations;
    }

    public float getBasePrice() {
        return basePrice;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public static class BusStation {
        String title;

        public String getTitle() {
            return title;
        }
    }
}
