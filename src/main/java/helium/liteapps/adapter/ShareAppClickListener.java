/*
 * Handles a click on a resolved app row in ShareAdapter. It reads the package name at the holder's
 * current position and passes it to AppActions.shareAppWithReferrer with the adapter's activity
 * and context. It then logs "Shared App" with that package name as "via".
 */
package helium.liteapps.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import helium.liteapps.ui.AppActions;

final class ShareAppClickListener
        implements View.OnClickListener {
    final ShareAdapter adapter;
    final RecyclerView.ViewHolder holder;

    ShareAppClickListener(ShareAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        AppActions.shareAppWithReferrer(adapter.activity, adapter.context, adapter.
                packageNames.get(holder.getAdapterPosition()));
        Answers.
                getInstance().logCustom(new CustomEvent(
                "Shared App").putCustomAttribute("via", adapter.packageNames.get(holder.getAdapterPosition())));
    }
}
