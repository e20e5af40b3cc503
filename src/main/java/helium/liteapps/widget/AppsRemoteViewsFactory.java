package helium.liteapps.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.squareup.picasso.Picasso;

import helium.liteapps.activities.WebViewActivity;
import helium.liteapps.database.LiteAppsDatabaseHelper;
import helium.liteapps.network.model.StoreEntry;

import java.io.IOException;
import java.util.ArrayList;

import travelite.flight.hotels.tours.trips.R;

public final class AppsRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    private Context context;
    LiteAppsDatabaseHelper databaseHelper;
    private ArrayList<StoreEntry> apps = new ArrayList<>();
    private int widgetId;

    public AppsRemoteViewsFactory(Context context, Intent intent) {
        this.context = context;
        // widgetId falls back to INVALID_APPWIDGET_ID when the intent has no id extra.
        widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        databaseHelper = new LiteAppsDatabaseHelper(context);
    }

    @Override
    public void onCreate() {
        if (null == databaseHelper) {
            databaseHelper = new LiteAppsDatabaseHelper(context);
        }
        // The list is replaced as a whole, so getCount and getViewAt always read the latest load.
        apps = databaseHelper.getAllLiteApps();
    }

    @Override
    public void onDataSetChanged() {
        if (null == databaseHelper) {
            databaseHelper = new LiteAppsDatabaseHelper(context);
        }
        // The system calls this after the widget data is marked changed. It runs off the main
        // thread, so the synchronous database read is allowed here.
        apps = databaseHelper.getAllLiteApps();
        Log.e("update widget contents", "called, new size : " + apps.size());
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        // Construct a remote views item based on the widget item XML file,
        // and set the text based on the position.
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_item);
        // position must be below getCount(), otherwise the list read throws.
        rv.setTextViewText(R.id.name, apps.get(position).name);
        try {
            // If the icon fetch throws IOException, no bitmap is set and the row shows only the
            // name.
            rv.setImageViewBitmap(R.id.icon, Picasso.with(context).load(apps.get(position).icon).get());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Next, we set a fill-intent which will be used to fill-in the pending intent template
        // which is set on the collection view in MyAppsWidget.
        Intent fillInIntent = new Intent(context, WebViewActivity.class);
        // The relation id as data gives each item's intent its own URI, so 42 becomes "42". The
        // same id is also sent as a string extra.
        fillInIntent.setData(Uri.parse(Integer.toString(apps.get(position).relationId)));
        fillInIntent.putExtra("name", apps.get(position).name);
        fillInIntent.putExtra("url", apps.get(position).url);
        fillInIntent.putExtra("iconUrl", apps.get(position).icon);
        fillInIntent.putExtra("relationId", Integer.toString(apps.get(position).relationId));
        fillInIntent.putExtra("colorCode", apps.get(position).colorCode);
        // Clicks on parentPanel are merged into the template that MyAppsWidget set on appsGrid, so
        // this item's extras reach WebViewActivity.
        rv.setOnClickFillInIntent(R.id.parentPanel, fillInIntent);
        return rv;
    }

    @Override
    public RemoteViews getLoadingView() {
        // You can create a custom loading view (for instance when getViewAt() is slow.) If you
        // return null here, you will get the default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        // Every row uses the single widget_item layout.
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // With hasStableIds true, relation ids must be unique within the list, or rows can be
        // mixed up.
        return apps.get(position).relationId;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
