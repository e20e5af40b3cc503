package helium.liteapps.activities;

import android.graphics.Bitmap;

import com.b.a.bh;

final class HomescreenBitmapCallback implements bh {

    final HomescreenMenuItemListener parent;

    HomescreenBitmapCallback(HomescreenMenuItemListener parent) {
        this.parent = parent;
    }

    @Override
    public final void a(final Bitmap bitmap) {
        // Saving the PNG does file I/O, so it runs on a new thread, which then creates the
        // shortcut.
        new Thread(new BitmapSaveTask(this, bitmap)).start();
    }

    @Override
    public final void a() {
        // Without a bitmap the shortcut is still created from iconUrl, and no icon is saved.
        helium.liteapps.ui.AppActions.createShortcut(parent.activity.activityContext, helium.liteapps.ui.AppActions.stripHtml(parent.activity.appName), parent.activity.url, parent.activity.iconUrl, parent.activity.colorCode, parent.activity.relationId, parent.activity.countryCode);
    }
}
