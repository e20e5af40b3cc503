/*
 * Runs off the main thread after the homescreen icon loads. It writes the bitmap as PNG to the
 * private file "store-" plus relationId unless that file already exists, then creates the
 * homescreen shortcut from the activity's app details. TaskDescriptionIconCallback later reads the
 * same file.
 */
package helium.liteapps.activities;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.FileInputStream;
import java.io.FileOutputStream;

import helium.liteapps.ui.AppActions;

final class BitmapSaveTask implements Runnable {
    final HomescreenBitmapCallback parent;
    final Bitmap bitmap;

    BitmapSaveTask(HomescreenBitmapCallback parent, Bitmap bitmap) {
        this.parent = parent;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        try {
            // openFileInput throws when the file is missing, so a first save happens in the catch
            // block. An existing file is opened only to be closed and kept.
            FileInputStream fis = parent.parent.activity.activityContext.openFileInput("store-" + parent.parent.activity.relationId);

            if (fis == null) {
                FileOutputStream fos = parent.parent.activity.activityContext.openFileOutput("store-" + parent.parent.activity.relationId, Context.MODE_PRIVATE);
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            } else {
                fis.close();
            }
        } catch (Exception e) {
            // no cached icon yet, write it now
            e.printStackTrace();
            try {
                FileOutputStream fos = parent.parent.activity.activityContext.openFileOutput("store-" + parent.parent.activity.relationId, Context.MODE_PRIVATE);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        // The shortcut is created whether or not the icon was saved.
        AppActions.createShortcut(parent.parent.activity.activityContext, AppActions.stripHtml(parent.parent.activity.appName), parent.parent.activity.url, parent.parent.activity.iconUrl, parent.parent.activity.colorCode, parent.parent.activity.relationId, parent.parent.activity.countryCode);
    }
}
