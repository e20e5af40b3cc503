package helium.liteapps.adapter;

import android.view.View;

import com.crashlytics.android.a.b_2;
import com.crashlytics.android.a.u;

import helium.liteapps.ui.AppActions;

final class SearchResultClickListener implements View.OnClickListener {
    final SearchResultsAdapter adapter;
    final SearchResultViewHolder holder;

    SearchResultClickListener(SearchResultsAdapter adapters, SearchResultViewHolder holder) {
        this.adapter = adapters;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {

        b_2.c().a(new u("App opened")
                .a("app", adapter.items.get(holder.d()).name).a("from", "search"));


        AppActions.openWebView(adapter.context, adapter.items.get(holder.d()).name, adapter.redirectUrl + adapter.items.get(holder.d()).redirectId,
                adapter.items.get(holder.d()).icon, Integer.toString(adapter.items.get(holder.d()).relationId),adapter.items.get(holder.d()).colorCode,adapter.items.get(holder.d()).countryCode);

    }
}
