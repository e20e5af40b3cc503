package helium.liteapps.network.model;

import java.io.Serializable;

public final class Tag implements Serializable {
    @com.google.a.a.c_2(a = "id")
    public int id = 0;
    @com.google.a.a.c_2(a = "name")
    public String name = null;
    /**
     * selected has no key annotation, unlike id and name, so it is set only locally.
     */
    public boolean selected = false;

    public Tag() {
    }
}
