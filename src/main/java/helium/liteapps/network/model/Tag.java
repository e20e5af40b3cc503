/*
 * Gson model of a tag with id and name, plus a selected flag.
 */
package helium.liteapps.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Tag implements Serializable {
    @SerializedName("id")
    public int id = 0;
    @SerializedName("name")
    public String name = null;
    /**
     * Starts false; with no SerializedName, Gson fills it from a key literally named selected.
     */
    public boolean selected = false;

    public Tag() {
    }
}
