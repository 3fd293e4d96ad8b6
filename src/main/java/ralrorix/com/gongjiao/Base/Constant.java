package ralrorix.com.gongjiao.Base;

public class Constant {
    /** Refresh-rate choice: 0 by hand, 1 every 10 s, 2 every 15 s. */
    public static int REFRESH_DATE = 0;
    /** The ad server; the system property gongjiao.ad_url sets it. */
    public static String AD_URL = System.getProperty("gongjiao.ad_url", "http://127.0.0.1:8765/");
}
