/*
 * Starts a drag of its MyAppsAdapter row when a finger goes down while the adapter's callback
 * reports reorder mode. It returns false, so the touch is not consumed and the view still
 * processes it further.
 */
package helium.liteapps.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

final class ItemDragTouchListener implements View.OnTouchListener {
    final MyAppsAdapter adapter;
    final RecyclerView.ViewHolder holder;

    ItemDragTouchListener(MyAppsAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter =adapter;
        this.holder=holder;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && adapter.callback.isOrderChanged()) {
            adapter.callback.startDrag(holder);
        }
        return  false;
    }
}
