/*
 * Shortens a URL on a background thread by posting it as JSON to a shortening service and reading
 * back the "id" field of the reply. AsyncTask calls onPreExecute on the main thread, which reports
 * onStart. It then runs requestShortUrl off that thread and hands the outcome to onResult back on
 * the main thread. The result is null whenever the request, the response read or the JSON parse
 * fails, so callbacks must handle null.
 */
package app.shortener.task;

import android.os.AsyncTask;
import android.util.Log;

import app.shortener.UrlShortenerCallback;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public final class UrlShortenerTask extends AsyncTask<Void, Void, String> {

    final String longUrl;
    final UrlShortenerCallback callback;

    public UrlShortenerTask(String longUrl, UrlShortenerCallback callback) {
        this.callback = callback;
        this.longUrl = longUrl;
    }

    @Override
    public void onPreExecute() {
        callback.onStart();
    }

    @Override
    protected String doInBackground(Void[] params) {
        return requestShortUrl();
    }

    @Override
    public void onPostExecute(String shortenedUrl) {
        callback.onResult(shortenedUrl);
    }

    private String requestShortUrl() {

        // JSONObject.quote adds the surrounding quotes and escapes the value, so a URL such as a"b
        // yields the body {"longUrl": "a\"b"}.
        String requestBody = "{\"longUrl\": " + JSONObject.quote(longUrl) + "}";
        String responseText = null;

        try {
            // The endpoint can be overridden through the liteapps.shortener.url system property;
            // both timeouts are 40 seconds.
            URL url = new URL(System.getProperty("liteapps.shortener.url", "https://www.googleapis.com/urlshortener/v1/url?key=YOUR_API_KEY"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setReadTimeout(40000);
            connection.setConnectTimeout(40000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");

            OutputStream os = connection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            writer.write(requestBody);

            writer.flush();
            writer.close();
            os.close();

            InputStream is = null;
            // Non-200 replies are still read, from the error stream, so their body reaches the
            // parse step; getErrorStream can return null, which then throws and is caught below.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                is = connection.getInputStream();
            } else {
                is = connection.getErrorStream();
            }

            BufferedReader in = new BufferedReader(
                    new InputStreamReader(is));
            String inputLine;
            StringBuffer response = new StringBuffer();

            // readLine drops line breaks, so the body is joined into one line before parsing.
            while ((inputLine = in.readLine()) != null) {
                response.append(inputLine);
            }
            in.close();
            connection.disconnect();

            responseText = response.toString();

            Log.e("error", response.toString());

        } catch (Exception exception) {
            exception.printStackTrace();
        }

        String shortUrl = null;
        // A missing body, a body that is not JSON, or one without an "id" field leaves shortUrl
        // null.
        if (responseText != null) {
            try {
                shortUrl = new JSONObject(responseText).getString("id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return shortUrl;

    }

}
