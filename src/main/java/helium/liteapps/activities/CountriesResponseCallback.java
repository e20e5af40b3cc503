/*
 * Handles the response to the country list request. The raw JSON body is parsed with Gson, cached
 * to the private file "countries" along with a fetch timestamp in prefs, and turned into picker
 * entries by code. When any entries result, they replace the picker's list, and a picker dialog
 * already on screen is dismissed and shown again so it displays them. Any failure is only printed.
 */
package helium.liteapps.activities;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.content.Context;

import com.a.a.PickerCountry;
import com.google.gson.Gson;

import java.io.FileOutputStream;
import java.util.ArrayList;

import helium.liteapps.network.model.Country;
import helium.liteapps.network.model.CountryList;
import helium.liteapps.ui.AppActions;

final class CountriesResponseCallback implements Callback<ResponseBody> {
    final MainActivity activity; CountriesResponseCallback(MainActivity activity) { this.activity = activity; }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            // A response body can be read only once, so the string is kept for both parsing and
            // caching.
            String countriesContent = response.body().string();
            // A failed cache write is ignored and leaves the timestamp unchanged, since setInt
            // runs only after the write succeeds.
            CountryList countryList = new Gson().fromJson(countriesContent, CountryList.class); try (FileOutputStream outputStream = this.activity.openFileOutput("countries", Context.MODE_PRIVATE)) {
                outputStream.write(countriesContent.getBytes());
                this.activity.prefs.setInt("countriesLastFetch", AppActions.currentTimeSeconds());
            } catch (Exception ignored) { }

            ArrayList<PickerCountry> countryPickerList = new ArrayList<>();
            if(countryList != null && countryList.countries.size() > 0) {
                for(Country country: countryList.countries) {
                    PickerCountry pickerCountry = PickerCountry.fromCode(country.code);
                    countryPickerList.add(pickerCountry);
                }
            }
            if(countryPickerList.size() > 0) {
                this.activity.countryPicker.setCountriesList(countryPickerList);
                if(this.activity.countryPicker != null && this.activity.countryPicker.getDialog() != null && this.activity.countryPicker.getDialog().isShowing()) {
                    this.activity.countryPicker.dismiss();
                    this.activity.countryPicker.show(this.activity.getSupportFragmentManager(), "COUNTRY_PICKER");
                }
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) { t.printStackTrace(); }
}
