/*
 * Picasso target for the homescreen icon. A loaded bitmap is saved and the shortcut made on a new
 * thread by BitmapSaveTask, while a failed load creates the shortcut at once without saving any
 * icon.
 */
package helium.liteapps.activities;

import android.graphics.Bitmap;

import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import helium.liteapps.ui.AppActions;

final class HomescreenBitmapCallback implements Target {

    final HomescreenMenuItemListener parent;

    HomescreenBitmapCallback(HomescreenMenuItemListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
        // The file write runs on its own thread to keep it off the main thread.
        new Thread(new BitmapSaveTask(this, bitmap)).start();
    }

    @Override
    public final void onBitmapFailed(Drawable errorDrawable) {
        AppActions.createShortcut(parent.activity.activityContext, AppActions.stripHtml(parent.activity.appName), parent.activity.url, parent.activity.iconUrl, parent.activity.colorCode, parent.activity.relationId, parent.activity.countryCode);
    }

    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
