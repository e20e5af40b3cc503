/*
 * Pairs an app's display label with its icon, built by ShareAdapter.resolveShareTarget to bind one
 * row.
 */
package helium.liteapps.adapter;

import android.graphics.drawable.Drawable;

final class ShareTarget {

    CharSequence label;
    Drawable icon;


    ShareTarget(Drawable icon, CharSequence label) {
        this.icon = icon;
        this.label = label;
    }
}
