/*
 * Starts a background UrlShortenerTask that reports start and result to the given callback.
 */
package app.shortener;

import app.shortener.task.UrlShortenerTask;

public final class UrlShortener {

    public static void shorten(String longUrl, UrlShortenerCallback callback) {
        new UrlShortenerTask(longUrl, callback).execute();
    }
}
