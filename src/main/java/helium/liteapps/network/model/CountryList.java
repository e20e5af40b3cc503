/*
 * Gson wrapper for the countries array; the list stays null when the JSON lacks it.
 */
package helium.liteapps.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CountryList implements Serializable {
    @SerializedName("countries")
    public ArrayList<Country> countries = null;
}
