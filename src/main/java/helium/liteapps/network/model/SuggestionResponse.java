package helium.liteapps.network.model;

import java.io.Serializable;

/**
 * status is text here, unlike the integer status in AppTestResponse.
 */
public final class SuggestionResponse implements Serializable {
    @com.google.a.a.c_2(a = "status")
    public String status;

    public SuggestionResponse() {
        status = "";
    }
}
