package helium.liteapps.adapter;

import android.support.v7.widget.eu;
import android.view.View;

import helium.liteapps.network.model.Tag;

final class TagClickListener
        implements View.OnClickListener {
    final TagAdapter adapter;
    final eu holder;

    TagClickListener(TagAdapter adapter, eu holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        // Tapping the selected tag clears the filter; tapping another unselects the old one first,
        // then filters by the new tag's id as a string.
        if (((Tag) this.adapter.tags.get(this.holder.d())).selected) {
            this.adapter.callback.clearFilter();
            ((Tag) this.adapter.tags.get(this.holder.d())).selected = false;
            this.adapter.selectedPosition = 10000;
        } else {
            if (this.adapter.selectedPosition != 10000) {
                ((Tag) this.adapter.tags.get(this.adapter.selectedPosition)).selected = false;
                this.adapter.c(this.adapter.selectedPosition);
            }

            this.adapter.selectedPosition = this.holder.d();
            this.adapter.callback.applyFilter(Integer.toString(((Tag) this.adapter.tags.get(this.holder.d())).id));
            com.crashlytics.android.a.b_2.c().a((new com.crashlytics.android.a.u("Filter Applied")).a("tag", ((Tag) this.adapter.tags.get(this.holder.d())).name));
            ((Tag) this.adapter.tags.get(this.holder.d())).selected = true;
        }

        this.adapter.c(this.holder.d());
    }
}
