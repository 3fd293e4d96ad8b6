/*
 * Holds the ad server's parsed answer. Gson fills the private fields by name from the JSON keys,
 * and a key missing from the answer leaves its field 0 or null.
 */
package ralrorix.com.gongjiao.newHttp;

/** The ad server's answer: {"code":..,"data":{"litpic":..,"linkurl":..}}. */
public class ADModel {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String litpic;
        private String linkurl;

        public String getLitpic() {
            return litpic;
        }

        public String getLinkurl() {
            return linkurl;
        }
    }
}
