/*
 * Retry button shown after a parse error: it dismisses the dialog, forces a fresh country content
 * fetch, then refetches the country list.
 */
package helium.liteapps.activities;

import android.content.DialogInterface;

final class ReadErrorRetryListener implements DialogInterface.OnClickListener {
    final CountryContentCallback parent; ReadErrorRetryListener(CountryContentCallback parent) { this.parent = parent; }

    @Override public final void onClick(DialogInterface dialog, int which) { dialog.dismiss(); this.parent.activity.fetchCountryContent(true); this.parent.activity.fetchCountries(); }
}
