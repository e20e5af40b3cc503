package helium.liteapps.network.model;

import java.io.Serializable;

/**
 * content starts as an empty string, so it is never null before a value is assigned.
 */
public final class ContentResponse implements Serializable {
    @com.google.a.a.c_2(a = "content")
    public String content;

    public ContentResponse() {
        content = "";
    }
}
