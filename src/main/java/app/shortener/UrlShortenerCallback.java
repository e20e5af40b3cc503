package app.shortener;

/**
 * Told by UrlShortenerTask when shortening starts and, on the main thread, how it ended.
 */
public interface UrlShortenerCallback {
    void onStart();

    /**
     * shortUrl is the service's "id", or null when shortening failed.
     */
    void onResult(String shortUrl);
}
