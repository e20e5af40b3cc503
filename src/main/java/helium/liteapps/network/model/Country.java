/*
 * Gson model of one country, with name and code both null until filled from JSON.
 */
package helium.liteapps.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Country implements Serializable {
    @SerializedName("name")
    public String name = null;
    @SerializedName("code")
    public String code = null;

    public Country() {

    }
}
