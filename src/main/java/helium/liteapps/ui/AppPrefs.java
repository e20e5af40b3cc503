/*
 * Thin wrapper over the private SharedPreferences file helium that stores the current country, the
 * sort order, a main-app session count and arbitrary ints. Each setter commits synchronously
 * before returning, and each int getter falls back to 0 when the key was never written.
 */
package helium.liteapps.ui;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPrefs {

    protected Context context;

    public AppPrefs(final Context context) {
        this.context = context;
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences("helium", Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }

    /**
     * The country is stored in lower case, so setCurrentCountry("IN") is read back as "in"; a null
     * country throws.
     */
    public final void setCurrentCountry(String country) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString("currentCountry", country.toLowerCase());
        editor.commit();
    }

    /**
     * Null until setCurrentCountry has been called once.
     */
    public final String getCurrentCountry() {
        return getPreferences().getString("currentCountry", null);
    }

    public final void setInt(String k, int v) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt(k, v);
        editor.commit();
    }

    public final int getInt(String k) {
        return getPreferences().getInt(k, 0);
    }

    public final void setSortOrder(int v) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("sortOrder", v);
        editor.commit();
    }

    public final int getSortOrder() {
        return getPreferences().getInt("sortOrder", 0);
    }

    public final int getMainAppSessionCount() {
        return getPreferences().getInt("mainAppSessionCount", 0);
    }

    /**
     * Read-then-write: the first call on a fresh install stores 0 + 1 = 1.
     */
    public final void incrementMainAppSessionCount() {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("mainAppSessionCount", getMainAppSessionCount() + 1);
        editor.commit();
    }


}
