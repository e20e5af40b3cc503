package helium.liteapps.network.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * countries stays null until filled, so callers must check for null.
 */
public class CountryList implements Serializable {
    @com.google.a.a.c_2(a = "countries")
    public ArrayList<Country> countries = null;
}
