/*
 * Opens a saved app's page when its row is tapped, except in reorder mode, where a tap does
 * nothing. It reads the entry at the holder's adapter position at click time, so rows moved by
 * dragging map to the right entry. It logs "App opened" from myapps and then calls
 * AppActions.openWebView.
 */
package helium.liteapps.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import helium.liteapps.network.model.StoreEntry;
import helium.liteapps.ui.AppActions;

final class MyAppsClickListener implements View.OnClickListener {
    final MyAppsAdapter adapter;
    final RecyclerView.ViewHolder holder;

    MyAppsClickListener(MyAppsAdapter adapter,RecyclerView.ViewHolder holder) {
        this.adapter =adapter;
        this.holder=holder;
    }

    @Override
    public final void onClick(View view) {
        if (!adapter.callback.isOrderChanged()) {
            Answers.getInstance().logCustom(new CustomEvent("App opened")
                    .putCustomAttribute("app", ((StoreEntry) adapter.apps.get(holder.getAdapterPosition())).name).putCustomAttribute("from", "myapps"));

            // The page url is the adapter's base redirect url with the entry's redirectId
            // appended, and relationId is passed as text. Every read of adapter.apps is cast to
            // StoreEntry.
            AppActions.openWebView(adapter.context, ((StoreEntry) adapter.apps.get(holder.getAdapterPosition())).name, adapter.baseRedirectUrl + ((StoreEntry) adapter.apps.get(holder.getAdapterPosition())).redirectId,
                    ((StoreEntry) adapter.apps.get(holder.getAdapterPosition())).icon, Integer.toString(((StoreEntry) adapter.apps.get(holder.getAdapterPosition())).relationId),((StoreEntry) adapter.apps.get(holder.getAdapterPosition())).colorCode,((StoreEntry) adapter.apps.get(holder.getAdapterPosition())).countryCode);

        }

    }
}
