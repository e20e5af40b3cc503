/*
 * Gson model for app-test replies; Gson runs this constructor, so status stays 1 when absent.
 */
package helium.liteapps.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class AppTestResponse implements Serializable {
    @SerializedName("status")
    public int status;

    public AppTestResponse() {
        status = 1;
    }
}
