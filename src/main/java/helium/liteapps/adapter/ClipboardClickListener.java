package helium.liteapps.adapter;

import android.view.View;

import com.crashlytics.android.a.b_2;
import com.crashlytics.android.a.u;

import helium.liteapps.ui.AppActions;

final class ClipboardClickListener
        implements View.OnClickListener {
    final ShareAdapter adapter;

    ClipboardClickListener(ShareAdapter adapters) {
        this.adapter = adapters;
    }

    @Override
    public final void onClick(View view) {
        AppActions.shareApp(adapter.activity, adapter.context);
        b_2.c()
                .a(new u
                        ("Shared App")
                        .a("via", "clipboard"));
    }
}
