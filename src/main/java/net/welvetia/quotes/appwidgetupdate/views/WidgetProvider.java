/*
 * Receives widget broadcasts and keeps the widget in step with the view model. Updates redraw the
 * given ids, enabling starts the alarm and draws all widgets, and disabling cancels the alarm.
 * onReceive injects the view model before the superclass dispatches to these callbacks, so they
 * can rely on mViewModel being set.
 */
package net.welvetia.quotes.appwidgetupdate.views;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import javax.inject.Inject;

import net.welvetia.quotes.App;
import net.welvetia.quotes.appwidgetupdate.DaggerAppWidgetUpdateComponent;
import net.welvetia.quotes.shared.appwidget.viewmodels.IAppWidgetViewModel;

public class WidgetProvider extends AppWidgetProvider {

    @Inject
    IAppWidgetViewModel mViewModel;

    @Override
    public void onReceive(@NonNull Context context, @NonNull Intent intent) {
        createViewModel(context);
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Perform this loop procedure for each App Widget that belongs to this provider
        for (int appWidgetId : appWidgetIds) {
            WidgetManagerUtil.updateAppWidget(context, appWidgetManager, appWidgetId, mViewModel);
        }
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        WidgetManagerUtil.applyWidgetSetting(context, mViewModel);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        // stop alarm
        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, WidgetUpdateService.class);
        // Builds an intent equal to the one WidgetManagerUtil scheduled (same service, request
        // code 0), which is what AlarmManager matches on when cancelling.
        PendingIntent pi = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        alarmManager.cancel(pi);
    }

    public void createViewModel(Context context) {
        // Injects at most once per receiver instance; a later broadcast to the same instance keeps
        // its view model.
        if(mViewModel == null) {
            DaggerAppWidgetUpdateComponent
                    .builder()
                    .appComponent(((App)context.getApplicationContext()).getAppComponent())
                    .build()
                    .inject(this);
        }
    }
}
