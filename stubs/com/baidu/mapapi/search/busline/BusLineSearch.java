/* Stand-in for the map search's bus-line search: a row of stubs/buslines.txt by city and uid. */
package com.baidu.mapapi.search.busline;

import com.baidu.mapapi.search.core.BusLineData;

import java.sql.Time;
import java.util.ArrayList;

/**
 * Looks up bundled buslines.txt rows by city and uid, not the map service; posts the last match,
 * or an empty result, to the listener.
 */
public class BusLineSearch {
    private OnGetBusLineSearchResultListener listener;

    public static BusLineSearch newInstance() {
        return new BusLineSearch();
    }

    public void setOnGetBusLineSearchResultListener(OnGetBusLineSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchBusLine(BusLineSearchOption option) {
        final BusLineResult result = new BusLineResult();
        for (String[] row : BusLineData.rows()) {
            if (!row[0].equals(option.city) || !row[2].equals(option.uid))
                continue;
            result.basePrice = Float.parseFloat(row[3]);
            result.startTime = Time.valueOf(row[4] + ":00");
            result.endTime = Time.valueOf(row[5] + ":00");
            result.stations = new ArrayList<>();
            for (String title : row[6].split(",")) {
                BusLineResult.BusStation station = new BusLineResult.BusStation();
                station.title = title;
                result.stations.add(station);
            }
        }
        BusLineData.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetBusLineResult(result);
            }
        });
        return true;
    }
}
