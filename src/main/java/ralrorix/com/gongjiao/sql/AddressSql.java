package ralrorix.com.gongjiao.sql;

import org.litepal.crud.DataSupport;

/** My city: the one row of this table. */
public class AddressSql extends DataSupport {
    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
