/*
 * Gson model of one store in a stores-and-tags reply; when a key is missing, numeric fields stay 0
 * and text fields stay null.
 */
package helium.liteapps.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class StoreEntry implements Serializable {
    @SerializedName("store_id")
    public int storeId = 0;
    /**
     * Matches the relation_id path value used by the app-test endpoints in ApiService.
     */
    @SerializedName("relation_id")
    public int relationId = 0;
    @SerializedName("redirect_id")
    public int redirectId = 0;
    @SerializedName("icon")
    public String icon = null;
    @SerializedName("color_code")
    public String colorCode = null;
    @SerializedName("name")
    public String name = null;
    @SerializedName("url")
    public String url = null;
    @SerializedName("country_code")
    public String countryCode = null;
    @SerializedName("priority")
    public int priority = 0;
    @SerializedName("app_test")
    public int appTest = 0;
    /**
     * Tags arrive here as one string, not as a list of Tag objects.
     */
    @SerializedName("tags")
    public String tags = null;

    public StoreEntry() {
    }
}
