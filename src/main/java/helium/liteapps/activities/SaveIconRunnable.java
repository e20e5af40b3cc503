/*
 * Runs off the main thread after the icon has loaded. It caches the bitmap as a PNG file named
 * "store-" plus the relation id, unless that file already opens. It then creates the home-screen
 * shortcut with the entry's name, redirect URL, icon, color, relation id and country. The shortcut
 * is created even if caching failed.
 */
package helium.liteapps.activities;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.FileInputStream;
import java.io.FileOutputStream;

import helium.liteapps.ui.AppActions;
import travelite.flight.hotels.tours.trips.R;

final class SaveIconRunnable implements Runnable {
    final StoreIconLoadCallback parent; final Bitmap bitmap; SaveIconRunnable(StoreIconLoadCallback parent, Bitmap bitmap) { this.parent = parent; this.bitmap = bitmap; }

    @Override
    public final void run() { try {
            // openFileInput throws when the icon is not cached yet; the catch block then writes it
            FileInputStream inputStream = this.parent.parent.activity.appContext.openFileInput("store-" + this.parent.entry.relationId);
            if (inputStream == null) {
                FileOutputStream outputStream = this.parent.parent.activity.appContext.openFileOutput("store-" + this.parent.entry.relationId, Context.MODE_PRIVATE); this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush(); outputStream.close();
            } else { inputStream.close(); }
        } catch (Exception e) { e.printStackTrace(); try { FileOutputStream outputStream = this.parent.parent.activity.appContext.openFileOutput("store-" + this.parent.entry.relationId, Context.MODE_PRIVATE); this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush(); outputStream.close(); } catch (Exception ex) { ex.printStackTrace(); } }
        // The redirect URL is the base_redirect_url string resource with the entry's redirect id
        // appended.
        AppActions.createShortcut(this.parent.parent.activity.appContext, this.parent.entry.name, this.parent.parent.activity.getResources().getString(R.string.base_redirect_url) + this.parent.entry.redirectId, this.parent.entry.icon, this.parent.entry.colorCode, Integer.toString(this.parent.entry.relationId), this.parent.entry.countryCode); }
}
