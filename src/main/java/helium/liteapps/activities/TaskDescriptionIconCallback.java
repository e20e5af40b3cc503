/*
 * Picasso target that sets the recents-screen task description (label, icon and color) for the web
 * app once, guarded by the activity's iconCached flag. A loaded bitmap is used directly. On a
 * failed load it falls back to the icon file saved by BitmapSaveTask and, if that cannot be used,
 * to the launcher icon. Task descriptions exist only from Lollipop on.
 */
package helium.liteapps.activities;

import android.app.ActivityManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.FileInputStream;

import helium.liteapps.ui.AppActions;
import travelite.flight.hotels.tours.trips.R;

final class TaskDescriptionIconCallback implements Target {
    final WebViewActivity activity;

    TaskDescriptionIconCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBitmapFailed(Drawable errorDrawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // On failure, the file "store-" plus relationId written by BitmapSaveTask is tried
                // first. Any exception, such as a missing file, moves to the launcher icon in the
                // catch block.
                if (!activity.iconCached) {
                    FileInputStream fis = activity.activityContext.openFileInput("store-" + activity.relationId);
                    // Prefixing "" turns the stripped name into a String for the label.
                    ActivityManager.TaskDescription description =
                            new ActivityManager.TaskDescription(""
                                    + AppActions.stripHtml(activity.appName),
                                    BitmapFactory.decodeStream(fis),
                                    Color.parseColor(activity.colorCode));
                    activity.setTaskDescription(description);
                    fis.close();
                    // The flag keeps later callbacks from replacing this description.
                    activity.iconCached = true;
                }
            } catch (Exception e) {
                if (!activity.iconCached) {
                    ActivityManager.TaskDescription description =
                            new ActivityManager.TaskDescription(""
                                    + AppActions.stripHtml(activity.appName),
                                    BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher),
                                    Color.parseColor(activity.colorCode));

                    activity.setTaskDescription(description);
                    activity.iconCached = true;
                }
            }
        }
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        if (!activity.iconCached) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ActivityManager.TaskDescription description =
                        new ActivityManager.TaskDescription(""
                                + AppActions.stripHtml(activity.appName), bitmap, Color.parseColor(activity.colorCode));

                activity.setTaskDescription(description);
            }
            // iconCached is set even below Lollipop, where nothing was applied, so later loads
            // skip this work.
            activity.iconCached = true;
        }
    }

    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
