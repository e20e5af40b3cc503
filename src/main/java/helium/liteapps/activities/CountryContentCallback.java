/*
 * Handles the response for one country's stores and tags. A parsed, non-empty store list is merged
 * into the repository and becomes the activity's store, tag and My Apps state. It is also cached
 * to a file named after the country with a matching timestamp, and the lists are refreshed. Parse
 * or network failures close the progress dialog. Only when no stores are loaded do they show a
 * non-cancelable retry dialog whose button refetches content and countries.
 */
package helium.liteapps.activities;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.google.gson.Gson;

import java.io.FileOutputStream;
import java.util.ArrayList;

import helium.liteapps.network.model.StoresAndTags;
import helium.liteapps.ui.AppActions;

final class CountryContentCallback implements Callback<ResponseBody> {
    final MainActivity activity; final String countryCode; CountryContentCallback(MainActivity activity, String countryCode) { this.activity = activity; this.countryCode = countryCode; }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            String storesAndTagsJson = response.body().string();
            StoresAndTags storesAndTags = new Gson().fromJson(storesAndTagsJson, StoresAndTags.class);
            // An empty store list changes nothing but still closes the progress dialog. A null
            // parse result throws and falls into the catch below.
            if(this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) { this.activity.progressDialog.dismiss(); }
            if(storesAndTags.stores.size() > 0) {
                this.activity.appRepository.updateApps(storesAndTags.stores);
                // My Apps is re-read after updateApps so it reflects the merged store data.
                this.activity.myApps = new ArrayList<>(this.activity.appRepository.getAllLiteApps());
                this.activity.storeList = storesAndTags.stores;
                this.activity.tagList = storesAndTags.tags;

                // The file name and the prefs key are the same string, "countryContent" followed
                // by the code, e.g. "countryContentus" for code "us".
                try (FileOutputStream outputStream = this.activity.openFileOutput("country" + "Content" + this.countryCode, Context.MODE_PRIVATE)) {
                    outputStream.write(storesAndTagsJson.getBytes());
                    this.activity.prefs.setInt("country" + "Content" + this.countryCode, AppActions.currentTimeSeconds());
                } catch (Exception ignored) { }

                this.activity.refreshAppLists();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if(this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) { this.activity.progressDialog.dismiss(); }
            // With stores already loaded the error stays silent and earlier content remains
            // usable; the dialog appears only when there is nothing to show.
            if(this.activity.storeList == null || this.activity.storeList.size() == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                builder.setCancelable(false);
                builder.setTitle("Error connecting to server!").setMessage("Please check your internet connection and tap to retry.");
                builder.setPositiveButton("RETRY", new ReadErrorRetryListener(this)).show();
            }
        }
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        t.printStackTrace();
        if(this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        if(this.activity.storeList == null || this.activity.storeList.size() == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setCancelable(false);
            builder.setTitle("Error connecting to server!").setMessage("Please check your internet connection and tap to retry.");
            builder.setPositiveButton("RETRY", new RetryDialogClickListener(this)).show();
        }
    }
}
