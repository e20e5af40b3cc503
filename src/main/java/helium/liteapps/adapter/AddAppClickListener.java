/*
 * Handles the add control on a Discover row. It saves the clicked StoreEntry into the local
 * liteapps table and logs an Answers event. It then shows a confirmation, drops the app from both
 * of DiscoverAdapter's lists and calls MainActivity.refreshMyApps. Each step reads the holder's
 * adapter position again, so every step that needs the entry must run before the entry is removed
 * from displayedApps, which is why that removal comes last.
 */
package helium.liteapps.adapter;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import helium.liteapps.activities.MainActivity;
import helium.liteapps.database.LiteAppsDatabaseHelper;
import helium.liteapps.network.model.StoreEntry;

import java.util.Iterator;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

final class AddAppClickListener
        implements View.OnClickListener {
    final DiscoverAdapter adapter;
    final RecyclerView.ViewHolder holder;

    AddAppClickListener(DiscoverAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        LiteAppsDatabaseHelper dbHelper = this.adapter.dbHelper;
        StoreEntry entry = (StoreEntry) this.adapter.displayedApps.get(this.holder.getAdapterPosition());
        try {
            SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("storeId", entry.storeId);
            values.put("relationId", entry.relationId);
            values.put("redirectId", entry.redirectId);
            values.put("icon", entry.icon);
            values.put("colorCode", entry.colorCode);
            values.put("name", entry.name);
            values.put("url", entry.url);
            values.put("tags", entry.tags);
            values.put("country", entry.countryCode);
            // The new row id also serves as the initial priority
            int rowId = (int) writableDatabase.insert("liteapps", null, values);
            writableDatabase.execSQL("UPDATE liteapps SET priority = " + rowId + " WHERE id = " + rowId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Answers.getInstance().logCustom((new CustomEvent("Added to My Apps")).putCustomAttribute("app", ((StoreEntry) this.adapter.displayedApps.get(this.holder.getAdapterPosition())).name));
        ((MainActivity) this.adapter.activity).showMessage("Added " + ((StoreEntry) this.adapter.displayedApps.get(this.holder.getAdapterPosition())).name + " to My Apps successfully.", Snackbar.LENGTH_LONG);
        int relationId = ((StoreEntry) this.adapter.displayedApps.get(this.holder.getAdapterPosition())).relationId;
        // Every entry in allApps sharing the relationId is removed, not just the clicked one, so a
        // later filter reset cannot bring the app back; displayedApps loses only the clicked
        // position.
        Iterator<Object> iterator = this.adapter.allApps.iterator();

        while (iterator.hasNext()) {
            Object obj = iterator.next();
            if (((StoreEntry) obj).relationId == relationId) {
                iterator.remove();
            }
        }

        this.adapter.displayedApps.remove(this.holder.getAdapterPosition());
        // refreshList redraws the Discover list and passes its new size to the fragment's
        // empty-view check before MainActivity.refreshMyApps is called.
        this.adapter.refreshList();
        ((MainActivity) this.adapter.activity).refreshMyApps();
    }
}
