package helium.liteapps.network;

import a.am;
import a.ao;

import c.ay;
import c.ba;

import com.google.a.j;

import java.util.concurrent.TimeUnit;

/*
* Builds the Retrofit client (OkHttp and Gson) used to reach the backend apis
 */
public final class ApiClient {
    private static ay retrofit = null;
    private static ApiService apiService;

    public static ay getClient() {
        // The client is built on the first call and the same instance is returned on every later
        // call.
        if (retrofit == null) {
            // timeouts are given in minutes
            am okHttpClient = new ao()
                    .a(TimeUnit.MINUTES)
                    .b(TimeUnit.MINUTES)
                    .a();

            retrofit = new ba().a("https://backend.example/")
                    .a(okHttpClient)
                    .a(c.a.a.a_2.a(new j()))
                    .a();
            // apiService is only set once getClient has run at least once.
            apiService = retrofit.a(ApiService.class);
        }
        return retrofit;
    }
}
