/*
 * Drives the search overlay as the user types. Queries of two or more characters hide sorting,
 * show the results view, and match My Apps names case-insensitively. They also ask the activity to
 * search the store list. Shorter input hides the results and restores sorting on the discover
 * page. Both result lists are pushed into their adapters and the count label is set.
 */
package helium.liteapps.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.ArrayList;

import helium.liteapps.network.model.StoreEntry;
import travelite.flight.hotels.tours.trips.R;

final class SearchTextWatcher implements TextWatcher {
    final MainActivity activity; SearchTextWatcher(MainActivity activity) { this.activity = activity; }

    @Override public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

    @Override public final void onTextChanged(CharSequence charSequence, int start, int i1, int count) {
        // A single character counts as no query: typing "a" hides results while "ab" searches.
        if(charSequence.length() > 1) {
            this.activity.sortApps.setVisibility(View.GONE); this.activity.searchResultsView.setVisibility(View.VISIBLE);
            String query = charSequence.toString();
            ArrayList<StoreEntry> myAppsMatches = new ArrayList<>();
            // Names starting with the query come first, then names containing it
            for(Object item : this.activity.myApps) {
                // Items in myApps that are not StoreEntry are skipped, and contains() keeps an
                // entry from being added twice.
                if(item instanceof StoreEntry
                        && ((StoreEntry) item).name.toLowerCase().startsWith(query.toLowerCase())
                        && !myAppsMatches.contains(item)) {
                    myAppsMatches.add((StoreEntry) item);
                }
            }
            // Prefix matches are already added, so this pass adds only names containing the query
            // elsewhere, e.g. "bar" adds "Sandbar" after "Barista".
            for(Object item : this.activity.myApps) {
                if(item instanceof StoreEntry
                        && ((StoreEntry) item).name.toLowerCase().contains(query.toLowerCase())
                        && !myAppsMatches.contains(item)) {
                    myAppsMatches.add((StoreEntry) item);
                }
            }
            this.activity.myAppsResults = myAppsMatches;
            if(this.activity.myAppsResults.size() > 0) {
                this.activity.noMyAppsResultsText.setVisibility(View.GONE);
                this.activity.myAppsResultsRecycler.setVisibility(View.VISIBLE);
            } else { this.activity.myAppsResultsRecycler.setVisibility(View.GONE); this.activity.noMyAppsResultsText.setVisibility(View.VISIBLE); }
            this.activity.myAppsResultsAdapter.updateItems(this.activity.myAppsResults);
            this.activity.liteAppsResults = this.activity.searchApps(charSequence.toString());
            int resultCount = this.activity.liteAppsResults.size();
            // A single result uses its own singular string; every other count, zero included, goes
            // through the formatted count string.
            if(resultCount == 1) {
                this.activity.liteAppsResultText.setText(R.string.search_result_count_single);
            } else {
                this.activity.liteAppsResultText.setText(this.activity.getString(R.string.search_result_count, resultCount));
            } this.activity.liteAppsAdapter.updateItems(this.activity.liteAppsResults);
        } else {
            this.activity.searchResultsView.setVisibility(View.GONE);
            // Same rule as the page listener: sorting shows only on the discover page.
            if(this.activity.viewPager.getCurrentItem() == MainActivity.liteAppsPageIndex) { this.activity.sortApps.setVisibility(View.VISIBLE); } else { this.activity.sortApps.setVisibility(View.GONE); }
        }
    }

    @Override public final void afterTextChanged(Editable editable) { }
}
