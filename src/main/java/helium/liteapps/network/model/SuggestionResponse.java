/*
 * Gson model for a suggestion reply; status is text here and stays empty when omitted.
 */
package helium.liteapps.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class SuggestionResponse implements Serializable {
    @SerializedName("status")
    public String status;

    public SuggestionResponse() {
        status = "";
    }
}
