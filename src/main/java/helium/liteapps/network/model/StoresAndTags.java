/*
 * Gson model for a stores-and-tags reply, pairing a Tag list with a StoreEntry list; either list
 * stays null if absent.
 */
package helium.liteapps.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class StoresAndTags implements Serializable {
    @SerializedName("tags")
    public ArrayList<Tag> tags = null;
    @SerializedName("stores")
    public ArrayList<StoreEntry> stores = null;

    public StoresAndTags() {
    }
}
