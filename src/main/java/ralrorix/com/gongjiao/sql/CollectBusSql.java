package ralrorix.com.gongjiao.sql;

import org.litepal.crud.DataSupport;

/** A collected bus line, one direction of it, known by its first and last stations. */
public class CollectBusSql extends DataSupport {
    private String xianlu;
    private String startStation;
    private String endStation;
    private int direction;

    public CollectBusSql(String xianlu, String startStation, String endStation, int direction) {
        this.xianlu = xianlu;
        this.startStation = startStation;
        this.endStation = endStation;
        this.direction = direction;
    }
}
