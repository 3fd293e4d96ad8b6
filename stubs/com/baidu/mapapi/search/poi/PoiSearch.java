/* Stand-in for the map search's POI search: rows of stubs/buslines.txt by city and keyword. */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.BusLineData;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * All matching rows arrive in one result, whereas the map SDK's in-city search returns results
     * one page at a time.
     */
    public boolean searchInCity(PoiCitySearchOption option) {
        final PoiResult result = new PoiResult();
        for (String[] row : BusLineData.rows()) {
            if (!row[0].equals(option.city) || !row[1].contains(option.keyword))
                continue;
            PoiInfo info = new PoiInfo();
            info.uid = row[2];
            info.address = row[6];
            String[] stations = row[6].split(",");
            info.name = row[1] + "(" + stations[0] + "-" + stations[stations.length - 1] + ")";
            if (result.allPoi == null)
                result.allPoi = new ArrayList<>();
            result.allPoi.add(info);
        }
        BusLineData.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }
}
