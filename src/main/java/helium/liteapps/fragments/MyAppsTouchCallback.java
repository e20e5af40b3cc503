/*
 * Lets the user reorder MyAppsFragment's grid by dragging in any direction, with swiping turned
 * off. A move is refused between items of different view types. Otherwise the item is moved in the
 * fragment's list and the adapter is told to move it. A long press starts a drag only while the
 * fragment's orderChanged flag is true.
 */
package helium.liteapps.fragments;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

final class MyAppsTouchCallback extends ItemTouchHelper.Callback {
    final MyAppsFragment fragment;

    MyAppsTouchCallback(MyAppsFragment fragment) {
        this.fragment = fragment;
    }

    // moves an item within the list; only between items of the same view type
    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Removing and then inserting moves one item; e.g. [A, B, C] from 0 to 2 becomes [B, C]
        // and then [B, C, A].
        Object item = fragment.apps.get(from);
        fragment.apps.remove(from);
        fragment.apps.add(to, item);
        this.fragment.adapter.moveItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    // drag up, down, start and end; no swipe
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // With the drag action state, all four directions go into the drag bits and no swipe bits
        // are set.
        return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        // Long-press dragging follows the fragment flag, so it turns on and off as that flag
        // changes.
        return fragment.orderChanged;
    }


    @Override
    public final boolean isItemViewSwipeEnabled() {
        return false;
    }
}
