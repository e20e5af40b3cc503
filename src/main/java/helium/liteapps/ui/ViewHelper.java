package helium.liteapps.ui;

/**
 * Held by WebViewActivity; it has no members of its own yet.
 */
public final class ViewHelper {
}
