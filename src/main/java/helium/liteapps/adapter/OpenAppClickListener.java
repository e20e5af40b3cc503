package helium.liteapps.adapter;

import android.support.v7.widget.eu;
import android.view.View;

import helium.liteapps.network.model.StoreEntry;
import helium.liteapps.ui.AppActions;

final class OpenAppClickListener
        implements View.OnClickListener {
    final DiscoverAdapter adapter;
    final eu holder;

    OpenAppClickListener(DiscoverAdapter adapter, eu holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        com.crashlytics.android.a.b_2.c().a((new com.crashlytics.android.a.u("App opened")).a("app", ((StoreEntry) this.adapter.displayedApps.get(this.holder.d())).name).a("from", "discover"));
        // The address is baseRedirectUrl followed by redirectId, e.g. a base ending in "/go/" with
        // id 42 gives ".../go/42"; relationId is passed as a string.
        AppActions.openWebView(this.adapter.context, ((StoreEntry) this.adapter.displayedApps.get(this.holder.d())).name, this.adapter.baseRedirectUrl + ((StoreEntry) this.adapter.displayedApps.get(this.holder.d())).redirectId, ((StoreEntry) this.adapter.displayedApps.get(this.holder.d())).icon, Integer.toString(((StoreEntry) this.adapter.displayedApps.get(this.holder.d())).relationId), ((StoreEntry) this.adapter.displayedApps.get(this.holder.d())).colorCode, ((StoreEntry) this.adapter.displayedApps.get(this.holder.d())).countryCode);
    }
}
