package helium.liteapps.adapter;

import android.support.v7.widget.eu;
import android.view.MotionEvent;
import android.view.View;

final class ItemDragTouchListener implements View.OnTouchListener {
    final MyAppsAdapter adapter;
    final eu holder;

    ItemDragTouchListener(MyAppsAdapter adapters, eu holder) {
        this.adapter =adapters;
        this.holder=holder;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && adapter.callback.f()) {
            adapter.callback.a(holder);
        }
        return  false;
    }
}
