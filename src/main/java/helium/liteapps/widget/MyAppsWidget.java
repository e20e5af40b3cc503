/*
 * Home-screen widget provider that, on each update, binds every widget's grid to the items built
 * by WidgetService's factory. It also sets one click template that opens WebViewActivity, and each
 * grid item's fill-in intent supplies the details.
 */
package helium.liteapps.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import helium.liteapps.activities.WebViewActivity;

import travelite.flight.hotels.tours.trips.R;

public class MyAppsWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {

            Intent intent = new Intent(context, WidgetService.class);
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
            // The factory reads this id in its constructor, falling back to INVALID_APPWIDGET_ID
            // if it is missing.
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

            // Get the layout for the App Widget and attach the grid adapter
            // and the click template for its items
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.my_apps_widget);
            // The grid gets its item views from WidgetService through this intent.
            views.setRemoteAdapter(R.id.appsGrid, intent);

            Intent updateIntent = new Intent(context, WebViewActivity.class);
            // Request code 0 with FLAG_UPDATE_CURRENT gives all widgets one shared template; when
            // an item is tapped, its fill-in intent adds the data and extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, updateIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            views.setPendingIntentTemplate(R.id.appsGrid, pendingIntent);

            // Tell the AppWidgetManager to perform an update on the current widget
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
        // Calls the base provider after every widget has been updated.
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    /**
     * No setup is done when the first widget is added, and no teardown when the last is removed.
     */
    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
    }
}
