package helium.liteapps.network.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Both lists stay null until filled, so check each one before using it.
 */
public class StoresAndTags implements Serializable {
    @com.google.a.a.c_2(a = "tags")
    public ArrayList<Tag> tags = null;
    @com.google.a.a.c_2(a = "stores")
    public ArrayList<StoreEntry> stores = null;

    public StoresAndTags() {
    }
}
