package helium.liteapps.network.model;

import java.io.Serializable;

/**
 * status starts at 1, not 0, before any value is assigned.
 */
public final class AppTestResponse implements Serializable {
    @com.google.a.a.c_2(a = "status")
    public int status;

    public AppTestResponse() {
        status = 1;
    }
}
