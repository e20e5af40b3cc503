package helium.liteapps.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.dr;
import android.support.v7.widget.eu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.b.a.ak;

import java.util.ArrayList;

import helium.liteapps.network.model.StoreEntry;
import helium.liteapps.ui.AppActions;
import helium.liteapps.ui.AppPrefs;
import travelite.flight.hotels.tours.trips.R;

public final class SearchResultsAdapter
        extends dr<eu> {
    private AppPrefs settings;
    Context context;
    private Activity activity;
    ArrayList<StoreEntry> items;

    private String searchQuery;

    private LayoutInflater inflater;
    String redirectUrl;


    public SearchResultsAdapter(Context context, Activity activity, ArrayList<StoreEntry>
            items) {
        this.context = context;
        this.activity = activity;
        this.items = items;
        settings = new AppPrefs(this.context);
        searchQuery = settings.getCurrentCountry();
        this.redirectUrl = context.getResources().getString(R.string.base_redirect_url);
        this.inflater = LayoutInflater.from(context);

    }

    @Override
    public final eu a(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_item_searchresults, parent, false);
        return new SearchResultViewHolder(this, view);


    }

    public final void updateItems(ArrayList<StoreEntry> items) {
        this.items = items;

        searchQuery = settings.getCurrentCountry();

        e();

    }


    @Override

    public final void a(final eu vh, int
            position) {

        final SearchResultViewHolder holder =
                ((SearchResultViewHolder) vh);

        if (items.get(vh.d()).countryCode.toLowerCase().equals(searchQuery.toLowerCase())) {
            holder.name.setText(AppActions.stripHtml(items.get(vh.d()).name));

        } else {
            holder.name.setText(AppActions.stripHtml(items.get(vh.d()).name) + "\n(" + items.get(vh.d()).countryCode.toUpperCase() + ")");
        }

        ak.a(context).a(items.get(vh.d()).icon)
                .a()
                .a(holder.icon);

        holder.a.setOnClickListener(new SearchResultClickListener(this, holder));

    }


    @Override
    public final int a() {
        return items == null ? 0 : items.size();
    }


}
