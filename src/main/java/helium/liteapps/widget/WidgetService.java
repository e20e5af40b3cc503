/*
 * Service that gives the widget grid a new AppsRemoteViewsFactory, passing the application context
 * and the intent that carries the widget id.
 */
package helium.liteapps.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class WidgetService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new AppsRemoteViewsFactory(this.getApplicationContext(), intent);
    }
}
