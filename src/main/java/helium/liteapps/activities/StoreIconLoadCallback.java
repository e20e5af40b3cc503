package helium.liteapps.activities;

import android.graphics.Bitmap;

import com.b.a.bh;

import helium.liteapps.network.model.StoreEntry;
import helium.liteapps.ui.AppActions;
import travelite.flight.hotels.tours.trips.R;

final class StoreIconLoadCallback implements bh {
    final AddToHomescreenClickListener parent; final StoreEntry entry; StoreIconLoadCallback(AddToHomescreenClickListener parent, StoreEntry entry) { this.parent = parent; this.entry = entry; }

    @Override
    public final void a(Bitmap bitmap) { new Thread(new SaveIconRunnable(this, bitmap)).start(); }

    /**
     * Even without a bitmap, the shortcut is still created from entry.icon, with no saved icon
     * file.
     */
    @Override public final void a() {
        AppActions.createShortcut(this.parent.activity.appContext, this.entry.name,
                this.parent.activity.getResources().getString(R.string.base_redirect_url) + this.entry.redirectId,
                this.entry.icon, this.entry.colorCode, Integer.toString(this.entry.relationId), this.entry.countryCode);
    }
}
