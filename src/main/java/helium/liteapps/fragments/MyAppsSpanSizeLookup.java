/*
 * Gives every position in MyAppsFragment's grid a span of one, so each item fills a single column
 * cell.
 */
package helium.liteapps.fragments;

import android.support.v7.widget.GridLayoutManager;

final class MyAppsSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final MyAppsFragment fragment;

    MyAppsSpanSizeLookup(MyAppsFragment fragment) {
        this.fragment = fragment;
    }

    // every item takes a single span
    @Override
    public final int getSpanSize(int position) {
        this.fragment.adapter.getItemViewType(position);
        return 1;
    }
}
