/*
 * Gson model for text replies; content stays an empty string when the reply omits it.
 */
package helium.liteapps.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ContentResponse implements Serializable {
    @SerializedName("content")
    public String content;

    public ContentResponse() {
        content = "";
    }
}
