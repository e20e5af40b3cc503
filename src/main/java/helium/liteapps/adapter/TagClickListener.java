/*
 * Toggles a tag chip: clicking the selected tag clears the filter, while clicking another moves
 * the single selection to it and filters by its id.
 */
package helium.liteapps.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import helium.liteapps.network.model.Tag;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

final class TagClickListener
        implements View.OnClickListener {
    final TagAdapter adapter;
    final RecyclerView.ViewHolder holder;

    TagClickListener(TagAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        // The clicked row's own flag decides the branch, not selectedPosition.
        if (this.adapter.tags.get(this.holder.getAdapterPosition()).selected) {
            this.adapter.callback.clearFilter();
            this.adapter.tags.get(this.holder.getAdapterPosition()).selected = false;
            this.adapter.selectedPosition = 10000;
        } else {
            // The previously selected row is unflagged and redrawn first, so only one tag shows as
            // selected.
            if (this.adapter.selectedPosition != 10000) {
                this.adapter.tags.get(this.adapter.selectedPosition).selected = false;
                this.adapter.notifyItemChanged(this.adapter.selectedPosition);
            }

            this.adapter.selectedPosition = this.holder.getAdapterPosition();
            // The id is passed as its decimal string, so id 7 becomes "7".
            this.adapter.callback.applyFilter(Integer.toString(this.adapter.tags.get(this.holder.getAdapterPosition()).id));
            Answers.getInstance().logCustom((new CustomEvent("Filter Applied")).putCustomAttribute("tag", this.adapter.tags.get(this.holder.getAdapterPosition()).name));
            this.adapter.tags.get(this.holder.getAdapterPosition()).selected = true;
        }

        // The clicked row is redrawn in both branches, so its colours follow the new flag.
        this.adapter.notifyItemChanged(this.holder.getAdapterPosition());
    }
}
