/*
 * Lazily builds one shared Retrofit instance on first call, backed by an OkHttp client with
 * one-minute connect and read timeouts and Gson conversion of replies; later calls return the
 * cached instance.
 */
package helium.liteapps.network;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

/*
* Builds the Retrofit client (OkHttp and Gson) used to reach the backend apis
 */
public final class ApiClient {
    private static Retrofit retrofit = null;
    private static ApiService apiService;

    public static Retrofit getClient() {
        if (retrofit == null) {
            // timeouts are given in minutes
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .build();

            // The base URL comes from the liteapps.api.url system property, falling back to a
            // built-in default when unset; Retrofit requires it to end with a slash.
            retrofit = new Retrofit.Builder().baseUrl(System.getProperty("liteapps.api.url", "https://backend.example/"))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .build();
            apiService = retrofit.create(ApiService.class);
        }
        return retrofit;
    }
}
