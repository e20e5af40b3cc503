/*
 * Opens a search result's page on tap, reading the entry at the holder's adapter position at click
 * time. It logs "App opened" from search, then calls AppActions.openWebView with the name, the
 * adapter's redirect url plus the entry's redirectId, the icon, the relationId as text, the color
 * code and the country code.
 */
package helium.liteapps.adapter;

import android.view.View;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import helium.liteapps.ui.AppActions;

final class SearchResultClickListener implements View.OnClickListener {
    final SearchResultsAdapter adapter;
    final SearchResultViewHolder holder;

    SearchResultClickListener(SearchResultsAdapter adapter, SearchResultViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {

        Answers.getInstance().logCustom(new CustomEvent("App opened")
                .putCustomAttribute("app", adapter.items.get(holder.getAdapterPosition()).name).putCustomAttribute("from", "search"));


        AppActions.openWebView(adapter.context, adapter.items.get(holder.getAdapterPosition()).name, adapter.redirectUrl + adapter.items.get(holder.getAdapterPosition()).redirectId,
                adapter.items.get(holder.getAdapterPosition()).icon, Integer.toString(adapter.items.get(holder.getAdapterPosition()).relationId),adapter.items.get(holder.getAdapterPosition()).colorCode,adapter.items.get(holder.getAdapterPosition()).countryCode);

    }
}
