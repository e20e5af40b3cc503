/*
 * Shows one row for each entry in a list of package names, letting the user share the app through
 * one of them. getItemViewType marks the entry equal to the copy_to_clipboard string as type 2,
 * which gets a fixed icon, label and ClipboardClickListener. Every other entry is type 1: it is
 * resolved through PackageManager to that app's label and icon, and its ShareAppClickListener
 * passes the package name on. Both types share one layout and holder class.
 */
package helium.liteapps.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import travelite.flight.hotels.tours.trips.R;

/**
 * Share Adapter
 */
public final class ShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Mixes real package names with the copy_to_clipboard resource string, which serves as a
     * marker entry.
     */
    ArrayList<String> packageNames;
    Context context;
    Activity activity;


    public ShareAdapter(Context context, Activity activity, ArrayList<String> packageNames) {
        this.context = context;
        this.activity = activity;
        this.packageNames = packageNames;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_share_widget_item, parent, false);
        return new NameIconViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final NameIconViewHolder myViewHolder =
                (NameIconViewHolder) holder;
        // Type 2 is the clipboard marker identified by getItemViewType, so no package lookup is
        // done for it.
        if (holder.getItemViewType() == 2) {
            myViewHolder.iconView.setImageResource(R.drawable.copy_to_clipboard);
            myViewHolder.nameView.setText(R.string.copytoclipboard_text);
            myViewHolder.itemView.setOnClickListener(new ClipboardClickListener(this));
        } else {
            ShareTarget shareTarget = resolveShareTarget(packageNames.get(holder.getAdapterPosition()));
            // When the package cannot be resolved, for example because that app is not installed,
            // the row gets no icon, label or click listener here.
            if (shareTarget != null) {

                myViewHolder.iconView.setImageDrawable(shareTarget.icon);
                myViewHolder.nameView.setText(shareTarget.label);
                myViewHolder.itemView.setOnClickListener(new ShareAppClickListener(this, holder));
            }
        }

    }

    @Override
    public final int getItemViewType(int position) {
        // Compares against the resource string on every call: the marker yields 2, and any other
        // package name yields 1.
        return packageNames.get(position).equals(context.getResources().getString(R.string.copy_to_clipboard)) ?
                2 : 1;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty.
        return packageNames == null ? 0 : packageNames.size();
    }

    /**
     * Get label & drawable icon of an app from package name
     *
     * @param packageName Package Name of the app
     * @return Shared Target object
     */
    private ShareTarget resolveShareTarget(String packageName) {
        ShareTarget shareTarget = null;
        // Any failure, including the exception PackageManager throws for a package that is not
        // installed, is swallowed and yields null.
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            CharSequence label = context.getPackageManager().getApplicationLabel(info);
            Drawable drawable = context.getPackageManager().getApplicationIcon(info);
            shareTarget = new ShareTarget(drawable, label);
        } catch (Exception ignored) {
        }
        return shareTarget;
    }


}
