package helium.liteapps.network.model;

import java.io.Serializable;

/**
 * Numeric fields start at 0 and text fields at null. relationId also serves as the widget item id
 * and as the click intent data, so it should be unique per entry.
 */
public final class StoreEntry implements Serializable {
    @com.google.a.a.c_2(a = "store_id")
    public int storeId = 0;
    @com.google.a.a.c_2(a = "relation_id")
    public int relationId = 0;
    @com.google.a.a.c_2(a = "redirect_id")
    public int redirectId = 0;
    @com.google.a.a.c_2(a = "icon")
    public String icon = null;
    @com.google.a.a.c_2(a = "color_code")
    public String colorCode = null;
    @com.google.a.a.c_2(a = "name")
    public String name = null;
    @com.google.a.a.c_2(a = "url")
    public String url = null;
    @com.google.a.a.c_2(a = "country_code")
    public String countryCode = null;
    @com.google.a.a.c_2(a = "priority")
    public int priority = 0;
    @com.google.a.a.c_2(a = "app_test")
    public int appTest = 0;
    @com.google.a.a.c_2(a = "tags")
    public String tags = null;

    public StoreEntry() {
    }
}
