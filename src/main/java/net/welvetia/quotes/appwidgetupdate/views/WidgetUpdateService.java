/*
 * Advances the widget to its next item and redraws it. Every start builds a fresh component and
 * view model, calls next(), and reapplies the alarm and widgets through WidgetManagerUtil. All
 * work happens in onCreate, and stopSelf ends the instance, so the next alarm tick or refresh tap
 * runs onCreate again.
 */
package net.welvetia.quotes.appwidgetupdate.views;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import javax.inject.Inject;

import net.welvetia.quotes.App;
import net.welvetia.quotes.appwidgetupdate.DaggerAppWidgetUpdateComponent;
import net.welvetia.quotes.shared.appwidget.viewmodels.IAppWidgetViewModel;

public class WidgetUpdateService extends Service {

    @Inject
    IAppWidgetViewModel mViewModel;

    @Override
    public void onCreate() {
        // create view model
        createViewModel();

        super.onCreate();

        // switch to next item
        mViewModel.next();

        // update widget
        WidgetManagerUtil.applyWidgetSetting(this, mViewModel);

        // stop service
        this.stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void createViewModel() {
        DaggerAppWidgetUpdateComponent
                .builder()
                .appComponent(((App)getApplication()).getAppComponent())
                .build()
                .inject(this);
    }
}
