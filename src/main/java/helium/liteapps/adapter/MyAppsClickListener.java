package helium.liteapps.adapter;

import android.support.v7.widget.eu;
import android.view.View;

import com.crashlytics.android.a.b_2;
import com.crashlytics.android.a.u;

import helium.liteapps.ui.AppActions;

final class MyAppsClickListener implements View.OnClickListener {
    final MyAppsAdapter adapter;
    final eu holder;

    MyAppsClickListener(MyAppsAdapter adapters,eu holder) {
        this.adapter =adapters;
        this.holder=holder;
    }

    @Override
    public final void onClick(View view) {
        if (!adapter.callback.f()) {
            b_2.c().a(new u("App opened")
                    .a("app", adapter.apps.get(holder.d()).name).a("from", "myapps"));

            AppActions.openWebView(adapter.context, adapter.apps.get(holder.d()).name, adapter.baseRedirectUrl + adapter.apps.get(holder.d()).redirectId,
                    adapter.apps.get(holder.d()).icon, Integer.toString(adapter.apps.get(holder.d()).relationId),adapter.apps.get(holder.d()).colorCode,adapter.apps.get(holder.d()).countryCode);

        }

    }
}
