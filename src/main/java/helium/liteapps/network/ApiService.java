/*
 * Declares the backend GET endpoints as Retrofit calls, each taking an app or relation id in the
 * path plus the t and h query values. Each returns either a raw body or a Gson-mapped model, and
 * callers then execute or enqueue the returned Call.
 */
package helium.liteapps.network;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import helium.liteapps.network.model.AppTestResponse;
import helium.liteapps.network.model.ContentResponse;
import helium.liteapps.network.model.SuggestionResponse;

/*
* Retrofit interface describing the GET endpoints of the backend
 */
public interface ApiService {
    /**
     * Returns the raw body, so the caller parses the reply itself.
     */
    @GET("activecountries/{app_id}")
    Call<ResponseBody> activeCountriesChildApp(@Path("app_id") int appId, @Query("t") int t, @Query("h") String h);

    /**
     * The only endpoint with the extra debug query; Retrofit leaves out a query parameter whose
     * value is null.
     */
    @GET("storesandtags/{app_id}/{country_code}")
    Call<ResponseBody> storesAndTagsChildApp(@Path("app_id") int appId, @Path("country_code") String countryCode, @Query("t") int t, @Query("h") String h,@Query("debug") String debug);

    @GET("privacypolicy/{app_id}/{country_code}")
    Call<ContentResponse> privacyPolicy(@Path("app_id") int appId, @Path("country_code") String countryCode, @Query("t") int t, @Query("h") String h);

    @GET("tnc/{app_id}/{country_code}")
    Call<ContentResponse> tnc(@Path("app_id") int appId, @Path("country_code") String countryCode, @Query("t") int t, @Query("h") String h);

    @GET("aboutus/{app_id}/{country_code}")
    Call<ContentResponse> aboutUs(@Path("app_id") int appId, @Path("country_code") String countryCode, @Query("t") int t, @Query("h") String h);

    /**
     * The url is passed as a query value, so Retrofit URL-encodes it.
     */
    @GET("suggestion/{app_id}")
    Call<SuggestionResponse> appSuggestion(@Path("app_id") int appId, @Query("url") String url, @Query("t") int t, @Query("h") String h);

    /**
     * Uses the same relation id as StoreEntry.relationId, and shares its reply model with the
     * status endpoint below.
     */
    @GET("apptest/approve/{relation_id}")
    Call<AppTestResponse> appTestApproval(@Path("relation_id") int relationId, @Query("t") int t, @Query("h") String h);

    @GET("apptest/status/{relation_id}")
    Call<AppTestResponse> appTestStatus(@Path("relation_id") int relationId, @Query("t") int t, @Query("h") String h);
}
