/*
 * Opens the Discover row's app in a web view after logging an "App opened" event tagged as coming
 * from discover.
 */
package helium.liteapps.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import helium.liteapps.network.model.StoreEntry;
import helium.liteapps.ui.AppActions;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

final class OpenAppClickListener
        implements View.OnClickListener {
    final DiscoverAdapter adapter;
    final RecyclerView.ViewHolder holder;

    OpenAppClickListener(DiscoverAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        // The entry is looked up in displayedApps by the holder's current position, so a reordered
        // or filtered list still yields the entry shown in this row.
        Answers.getInstance().logCustom((new CustomEvent("App opened")).putCustomAttribute("app", ((StoreEntry) this.adapter.displayedApps.get(this.holder.getAdapterPosition())).name).putCustomAttribute("from", "discover"));
        // The URL is baseRedirectUrl followed directly by redirectId, with no separator added, and
        // relationId is passed as its decimal string.
        AppActions.openWebView(this.adapter.context, ((StoreEntry) this.adapter.displayedApps.get(this.holder.getAdapterPosition())).name, this.adapter.baseRedirectUrl + ((StoreEntry) this.adapter.displayedApps.get(this.holder.getAdapterPosition())).redirectId, ((StoreEntry) this.adapter.displayedApps.get(this.holder.getAdapterPosition())).icon, Integer.toString(((StoreEntry) this.adapter.displayedApps.get(this.holder.getAdapterPosition())).relationId), ((StoreEntry) this.adapter.displayedApps.get(this.holder.getAdapterPosition())).colorCode, ((StoreEntry) this.adapter.displayedApps.get(this.holder.getAdapterPosition())).countryCode);
    }
}
