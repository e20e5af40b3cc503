/*
 * When the remove-filters button is tapped, clears the tag filter in DiscoverFragment, which also
 * hides the button, and then clears the tag strip's selection.
 */
package helium.liteapps.fragments;

import android.view.View;

final class RemoveFiltersClickListener implements View.OnClickListener {
    final DiscoverFragment fragment;

    RemoveFiltersClickListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    // Callback for removing filters
    @Override
    public final void onClick(View view) {
        // Clear filters
        fragment.clearFilter();

        // Clear tags
        fragment.tagsAdapter.clearSelection();
    }
}
