/*
 * Handles a click on ShareAdapter's copy-to-clipboard row. It calls AppActions.shareApp with the
 * adapter's activity and context, then logs a "Shared App" Answers event with "via" set to
 * clipboard.
 */
package helium.liteapps.adapter;

import android.view.View;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import helium.liteapps.ui.AppActions;

final class ClipboardClickListener
        implements View.OnClickListener {
    final ShareAdapter adapter;

    ClipboardClickListener(ShareAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        AppActions.shareApp(adapter.activity, adapter.context);
        Answers.getInstance()
                .logCustom(new CustomEvent
                        ("Shared App")
                        .putCustomAttribute("via", "clipboard"));
    }
}
