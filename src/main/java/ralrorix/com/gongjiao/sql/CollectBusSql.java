/*
 * One collected line direction, stored by LitePal as a row with a column for each field; the
 * constructor is the only place here that sets them.
 */
package ralrorix.com.gongjiao.sql;

import org.litepal.crud.DataSupport;

/** A collected line, one direction, known by its end stations. */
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
