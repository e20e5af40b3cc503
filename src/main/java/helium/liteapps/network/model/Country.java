package helium.liteapps.network.model;

import java.io.Serializable;

/**
 * name and code both stay null until filled.
 */
public final class Country implements Serializable {
    @com.google.a.a.c_2(a = "name")
    public String name = null;
    @com.google.a.a.c_2(a = "code")
    public String code = null;

    public Country() {

    }
}
