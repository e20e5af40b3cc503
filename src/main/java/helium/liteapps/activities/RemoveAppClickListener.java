package helium.liteapps.activities;

import android.view.View;

import helium.liteapps.network.model.StoreEntry;

final class RemoveAppClickListener implements View.OnClickListener {
    final MainActivity activity; RemoveAppClickListener(MainActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View view) {
        // The dialog opens even without an entry, using generic wording. The same position is
        // later passed on for removal.
        android.support.v7.app.o builder = new android.support.v7.app.o(this.activity); int position = this.activity.myAppsFragment.getItemCount(); StoreEntry entry = this.activity.appRepository.get(position);
        if(entry != null) { builder.a("Remove " + entry.name + "?").b("Are you sure you want to remove " + entry.name + " from My Apps?"); }
        else { builder.a("Remove from My Apps").b("Are you sure you want to remove this app from My Apps?"); }
        builder.a("Remove", new ConfirmRemoveClickListener(this, entry, position)).b("Cancel", new CancelRemoveClickListener(this)).d();
    }
}
