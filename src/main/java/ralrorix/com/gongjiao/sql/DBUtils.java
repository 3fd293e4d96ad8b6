/*
 * Keeps collected lines as a toggle keyed only by start and end station: deleting zero matching
 * rows means the line was not collected, so a new row is saved.
 */
package ralrorix.com.gongjiao.sql;

import org.litepal.crud.DataSupport;

public class DBUtils {

    /** Collects the line, or un-collects it. */
    public static void collectBusData(String xianlu, String start, String end, int direction) {
        if (DataSupport.deleteAll(CollectBusSql.class, "startStation = ? and endStation = ?", start, end) == 0)
            new CollectBusSql(xianlu, start, end, direction).save();
    }

    public static boolean isCollectBusData(String start, String end) {
        return DataSupport.isExist(CollectBusSql.class, "startStation = ? and endStation = ?", start, end);
    }
}
