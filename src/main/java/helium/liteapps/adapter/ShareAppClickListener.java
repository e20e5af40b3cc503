package helium.liteapps.adapter;

import android.support.v7.widget.eu;
import android.view.View;

import com.crashlytics.android.a.b_2;
import com.crashlytics.android.a.u;

import helium.liteapps.ui.AppActions;

final class ShareAppClickListener
        implements View.OnClickListener {
    final ShareAdapter adapter;
    final eu holder;

    ShareAppClickListener(ShareAdapter adapters, eu holder) {
        this.adapter = adapters;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        AppActions.shareAppWithReferrer(adapter.activity, adapter.context, adapter.
                packageNames.get(holder.d()));
        b_2.
                c().a(new u(
                "Shared App").a("via", adapter.packageNames.get(holder.d())));
    }
}
