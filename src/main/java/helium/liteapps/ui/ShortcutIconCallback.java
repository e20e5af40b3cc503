/*
 * Picasso target used by createShortcut when no cached store icon exists. Whichever of the loaded
 * and failed callbacks fires finishes the pending shortcut intent with an icon and broadcasts the
 * install request. A downloaded bitmap becomes the icon; on failure the app's launcher icon is
 * decoded and used instead.
 */
package helium.liteapps.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import travelite.flight.hotels.tours.trips.R;

final class ShortcutIconCallback implements Target {

    /**
     * The half-built install intent from createShortcut, already holding the target intent, name
     * and duplicate flag; this class adds the icon and the action.
     */
    final Intent intent;
    final Context context;

    ShortcutIconCallback(Intent addIntent, Context context) {
        this.intent = addIntent;
        this.context = context;
    }

    /**
     * Uses the given bitmap as the shortcut icon, with the launcher icon as its resource fallback.
     */
    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON, bitmap);
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context, R.mipmap.ic_launcher));
        intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        context.sendBroadcast(intent);
    }

    @Override
    public final void onBitmapFailed(Drawable errorDrawable) {
        // The launcher icon is decoded into a bitmap so the shortcut still gets an icon when the
        // download fails.
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON, BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context, R.mipmap.ic_launcher));
        intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        context.sendBroadcast(intent);
    }

    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
