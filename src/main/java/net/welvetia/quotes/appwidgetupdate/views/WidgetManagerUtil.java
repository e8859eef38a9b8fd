/*
 * Drives the home-screen widget through the platform AlarmManager and AppWidgetManager.
 * applyWidgetSetting schedules a repeating alarm that starts WidgetUpdateService, then redraws
 * every placed instance of WidgetProvider via updateAppWidget. updateAppWidget builds RemoteViews
 * from the view model's colors, title and content and attaches click actions. All pending intents
 * use request code 0 with FLAG_UPDATE_CURRENT, so repeated calls reuse the same intent identity
 * and only refresh its extras instead of adding new ones.
 */
package net.welvetia.quotes.appwidgetupdate.views;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.widget.RemoteViews;

import net.welvetia.quotes.R;
import net.welvetia.quotes.appwidgetconfiguration.views.AppWidgetConfigurationActivity;
import net.welvetia.quotes.appwidgetdetail.controllers.AppWidgetDetailActivity;
import net.welvetia.quotes.shared.appwidget.viewmodels.IAppWidgetViewModel;
import net.welvetia.quotes.shared.appwidget.views.AppWidgetResourceUtil;

public class WidgetManagerUtil {

    public static void applyWidgetSetting(Context context, IAppWidgetViewModel viewModel) {
        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        long currentTime = System.currentTimeMillis();
        // Converts minutes to milliseconds. Example: a 30 minute period gives 30 * 60 * 1000 =
        // 1,800,000 ms.
        int widgetMilisecondPeriod = viewModel.getPeriodInMinute() * 60 * 1000;
        PendingIntent pendingIntent = createUpdateWidgetPendingIntent(context);
        // Setting an alarm with a matching PendingIntent replaces the earlier one, so each call
        // restarts the schedule from now. The first tick comes one full period later and then
        // repeats at that period; RTC alarms do not wake the device.
        alarmManager.setRepeating(
                AlarmManager.RTC,
                currentTime + widgetMilisecondPeriod,
                widgetMilisecondPeriod,
                pendingIntent);

        // setup view data
        ComponentName widget = new ComponentName(context.getPackageName(), WidgetProvider.class.getName());
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Looks up every widget id bound to WidgetProvider, so all placed copies show the same
        // item; an empty array leaves only the alarm set.
        int[] widgetIds = appWidgetManager.getAppWidgetIds(widget);

        for(int widgetId : widgetIds) {
            updateAppWidget(context, appWidgetManager, widgetId, viewModel);
        }
    }

    public static PendingIntent createOpenAppFromWidgetIntent(Context context, IAppWidgetViewModel viewModel) {
        Intent intent = new Intent(context, AppWidgetDetailActivity.class);
        // Passes the view model's current index so the detail screen can open on the item the
        // widget shows; FLAG_UPDATE_CURRENT overwrites this extra in the existing PendingIntent on
        // each redraw.
        intent.putExtra(AppWidgetDetailActivity.EXTRA_POSITION, viewModel.getCurrentItemIndex());
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static PendingIntent createOpenSettingFromWidgetIntent(Context context) {
        Intent intent = new Intent(context, AppWidgetConfigurationActivity.class);
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static void updateAppWidget(Context context,
                                        AppWidgetManager appWidgetManager,
                                        int appWidgetId,
                                        IAppWidgetViewModel viewModel) {
        RemoteViews widget = new RemoteViews(context.getPackageName(), R.layout.widget_layout);

        // create background
        widget.setImageViewBitmap(R.id.imgAppWidgetBackground,
                AppWidgetResourceUtil.createAppWidgetBackground(context, viewModel));

        // Setting Icon
        Drawable settingIcon = ResourcesCompat.getDrawable(
                context.getResources(), R.drawable.ic_action_setting, context.getTheme());
        // getDrawable may return null, and then this icon's bitmap is not set. The icon is tinted
        // with the author color so it matches the title text.
        if (settingIcon != null) {
            settingIcon.setColorFilter(viewModel.getAuthorColor(), PorterDuff.Mode.SRC_IN);
            widget.setImageViewBitmap(R.id.vAppWidgetSetting,
                    AppWidgetResourceUtil.createBitmap(context, settingIcon, 24, 24));
        }

        // Setting Refresh
        Drawable refreshIcon = ResourcesCompat.getDrawable(
                context.getResources(), R.drawable.ic_action_refresh, context.getTheme());
        if (refreshIcon != null) {
            refreshIcon.setColorFilter(viewModel.getAuthorColor(), PorterDuff.Mode.SRC_IN);
            widget.setImageViewBitmap(R.id.vAppWidgetRefresh,
                    AppWidgetResourceUtil.createBitmap(context, refreshIcon, 24, 24));
        }

        // Change text's colors
        widget.setInt(R.id.txtAppWidgetTitle, "setTextColor", viewModel.getAuthorColor());
        widget.setInt(R.id.txtAppWidgetContent, "setTextColor", viewModel.getContentColor());

        // Change text
        widget.setTextViewText(R.id.txtAppWidgetTitle, viewModel.getAppWidgetTitle());
        widget.setTextViewText(R.id.txtAppWidgetContent, viewModel.getAppWidgetContent());

        // With no item, only the background gets a click action, and it opens the configuration
        // screen; the refresh and setting icons stay without one.
        if (viewModel.hasItem()) {
            // Click on refresh image to show the next item
            widget.setOnClickPendingIntent(R.id.vAppWidgetRefresh, createUpdateWidgetPendingIntent(context));

            // Click on background to open app
            widget.setOnClickPendingIntent(R.id.imgAppWidgetBackground, createOpenAppFromWidgetIntent(context, viewModel));

            // Click on setting image to open setting screen
            widget.setOnClickPendingIntent(R.id.vAppWidgetSetting, createOpenSettingFromWidgetIntent(context));

        } else {
            // click to open setting screen
            widget.setOnClickPendingIntent(R.id.imgAppWidgetBackground, createOpenSettingFromWidgetIntent(context));
        }

        // manage appwidget to update widget
        appWidgetManager.updateAppWidget(appWidgetId, widget);
    }

    /**
     * Targets WidgetUpdateService. The alarm and the refresh icon share this one intent, so a tap
     * and a scheduled tick run the same advance-and-redraw step.
     */
    public static PendingIntent createUpdateWidgetPendingIntent(Context context) {
        Intent updateToNext = new Intent(context, WidgetUpdateService.class);
        return PendingIntent.getService(context, 0, updateToNext, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
