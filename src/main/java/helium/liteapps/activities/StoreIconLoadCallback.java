/*
 * Picasso target for a store icon being added to the home screen. A loaded bitmap is handed to a
 * new background thread that caches it and creates the shortcut. A failed load creates the
 * shortcut directly without caching.
 */
package helium.liteapps.activities;

import android.graphics.Bitmap;

import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import helium.liteapps.network.model.StoreEntry;
import helium.liteapps.ui.AppActions;
import travelite.flight.hotels.tours.trips.R;

final class StoreIconLoadCallback implements Target {
    final AddToHomescreenClickListener parent; final StoreEntry entry; StoreIconLoadCallback(AddToHomescreenClickListener parent, StoreEntry entry) { this.parent = parent; this.entry = entry; }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) { new Thread(new SaveIconRunnable(this, bitmap)).start(); }

    @Override public final void onBitmapFailed(Drawable errorDrawable) {
        // Uses the same shortcut arguments as the cached path, so the shortcut is still made when
        // the icon cannot be fetched.
        AppActions.createShortcut(this.parent.activity.appContext, this.entry.name,
                this.parent.activity.getResources().getString(R.string.base_redirect_url) + this.entry.redirectId,
                this.entry.icon, this.entry.colorCode, Integer.toString(this.entry.relationId), this.entry.countryCode);
    }

    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
