/*
 * Checks the home-screen widget through Robolectric's AppWidgetManager shadow. Each test places
 * one widget, then reads the views the provider set, the alarm it scheduled and the activities or
 * service its clicks start. Expected texts come from the widget service's current item and the
 * master data, not from fixed strings. Settings are driven through the configuration activity's
 * dialogs. Helpers find views inside those dialogs and sample colours from drawables and bitmaps.
 */
package net.welvetia.quotes.appwidgetupdate.views;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rarepebble.colorpicker.ColorPickerView;

import java.util.List;

import net.welvetia.quotes.AppTest;
import net.welvetia.quotes.R;
import net.welvetia.quotes.appwidgetconfiguration.views.AppWidgetConfigurationActivity;
import net.welvetia.quotes.appwidgetdetail.controllers.AppWidgetDetailActivity;
import net.welvetia.quotes.shared.appwidget.services.IAppWidgetService;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.masterdata.viewmodels.QuoteViewModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 15 to 18: the widget as the launcher places it, and what its icons and background open.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetProviderTest extends AppTest {
    /**
     * Set again for each test by placeWidget.
     */
    private AppWidgetManager mManager;
    private int mWidgetId;
    private IAppWidgetService mService;
    private IMasterDataService mMasterData;

    @Before
    public void placeWidget() {
        mManager = AppWidgetManager.getInstance(app());
        // The launcher's part: binds the id, then sends APPWIDGET_ENABLED and APPWIDGET_UPDATE.
        mWidgetId = shadowOf(mManager).createWidget(WidgetProvider.class, R.layout.widget_layout);
        mService = app().getAppComponent().appWidgetService();
        mMasterData = app().getAppComponent().masterDataService();
    }

    @Test
    public void placingDrawsQuoteAndArmsAlarmAndRemovingCancelsIt() {
        assertShowsCurrentQuote();
        // Defaults before any configuration: dark grey text on a light grey background with alpha
        // 0x7f.
        assertEquals(0xff333333, ((TextView) widget(R.id.txtAppWidgetContent)).getCurrentTextColor());
        assertEquals(0xff333333, ((TextView) widget(R.id.txtAppWidgetTitle)).getCurrentTextColor());
        assertEquals(0x7fdddddd, background());
        // No period is stored yet, so the alarm repeats at the minimum of 30 minutes.
        assertEquals(30 * 60000L, alarms().peekNextScheduledAlarm().getIntervalMs());

        // APPWIDGET_DISABLED is the broadcast sent after the last widget is removed; on it, the
        // provider must cancel the repeating alarm.
        new WidgetProvider().onReceive(app(), new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }

    @Test
    public void refreshIconAndAlarmMoveToAnotherQuote() {
        // The refresh click only starts WidgetUpdateService, and runStartedService creates it from
        // that intent, after which the current item must differ.
        int first = mService.getCurrentItem();
        widget(R.id.vAppWidgetRefresh).performClick();
        runStartedService();
        int second = mService.getCurrentItem();
        assertNotEquals(first, second);
        assertShowsCurrentQuote();

        // Firing the scheduled alarm also starts the service, and the quote moves again.
        alarms().fireAlarm(alarms().peekNextScheduledAlarm());
        runStartedService();
        assertNotEquals(second, mService.getCurrentItem());
        assertShowsCurrentQuote();
    }

    @Test
    public void backgroundOpensDetailOnWidgetQuoteAndPagesThroughItsQuotes() throws Exception {
        widget(R.id.imgAppWidgetBackground).performClick();
        AppWidgetDetailActivity detail = launch(AppWidgetDetailActivity.class, shadowOf(app()).getNextStartedActivity());
        // The title is the 1-based position of the widget's quote among the candidate ids, over
        // their count. For example, a current id at index 3 of 20 gives "4 / 20".
        List<Integer> ids = mService.ids();
        int position = ids.indexOf(mService.getCurrentItem());
        assertEquals((position + 1) + " / " + ids.size(), detail.getTitle().toString());
        // Each page the pager holds (the current one and its neighbours) shows the quote at its
        // position.
        ViewGroup pager = (ViewGroup) detail.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // A page's left edge minus the pager's scroll, divided by the pager width, is its
            // offset from the current page. For example, left 720, scrollX 360 and width 360 give
            // (720 - 360) / 360 = 1, the next quote.
            String label = QuoteViewModel.from(ids.get(position + (page.getLeft() - pager.getScrollX()) / pager.getWidth()), mMasterData).getLabelEn();
            assertTrue(((TextView) page.findViewById(R.id.txtContent)).getText().toString().contains(label));
        }
    }

    @Test
    public void settingsApplyFilterPeriodPatternAndColours() throws Exception {
        // The quotes at indices 3 and 7 become the only favourites, so the favourite filter leaves
        // exactly these two candidates.
        int first = mMasterData.quoteIds().get(3);
        int second = mMasterData.quoteIds().get(7);
        app().getAppComponent().favoriteService().add(mMasterData.getQuote(first));
        app().getAppComponent().favoriteService().add(mMasterData.getQuote(second));
        widget(R.id.vAppWidgetSetting).performClick();
        Intent configure = shadowOf(app()).getNextStartedActivity();
        assertEquals(AppWidgetConfigurationActivity.class.getName(), configure.getComponent().getClassName());
        // As the widget's configure activity, the launcher adds the widget id.
        configure.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mWidgetId);
        AppWidgetConfigurationActivity settings = launch(AppWidgetConfigurationActivity.class, configure);

        // Item 1 of the filter list selects favourites, as the next assertion shows.
        choose(settings.findViewById(R.id.vgFilter), 1);
        int favorite = mService.getCurrentItem();
        assertTrue(favorite == first || favorite == second);
        // With two candidates, refresh must move to the other one.
        settings.findViewById(R.id.vAppWidgetRefresh).performClick();
        settle();
        assertEquals(favorite == first ? second : first, mService.getCurrentItem());
        assertEquals(QuoteViewModel.from(mService.getCurrentItem(), mMasterData).getAuthor(),
                ((TextView) settings.findViewById(R.id.txtAppWidgetTitle)).getText().toString());
        // Item 2 of the period list is checked at the end as a 120-minute alarm interval.
        choose(settings.findViewById(R.id.vgUpdatePeriod), 2);
        settings.findViewById(R.id.txtBackgroundPattern).performClick();
        settle();
        // The pattern list is inside a dialog, so it is found under the dialog's decor view.
        ListView patterns = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // Each pattern keeps its own colour, though they are made from one shape resource.
        assertEquals(0x7fdddddd, colour(patterns.getChildAt(1)));
        assertEquals(0x7f9d4e3e, colour(patterns.getChildAt(2)));
        // Picking pattern 2 is what turns the widget background to 0x7f9d4e3e after accept.
        patterns.performItemClick(patterns.getChildAt(2), 2, 2);
        settle();
        // The author colour is kept with the positive button. The content pick is closed with the
        // negative one, so the content text stays 0xff333333.
        int author = pickColour(settings.findViewById(R.id.vgAuthorColor), DialogInterface.BUTTON_POSITIVE);
        pickColour(settings.findViewById(R.id.vgContentColor), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(author, ((TextView) settings.findViewById(R.id.txtAppWidgetTitle)).getCurrentTextColor());

        // Accepting finishes the activity and returns the widget id in its result, which the
        // launcher expects from a configure activity.
        shadowOf(settings).clickMenuItem(R.id.actionAccept);
        assertTrue(settings.isFinishing());
        assertEquals(mWidgetId, shadowOf(settings).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertShowsCurrentQuote();
        assertEquals(author, ((TextView) widget(R.id.txtAppWidgetTitle)).getCurrentTextColor());
        assertEquals(0xff333333, ((TextView) widget(R.id.txtAppWidgetContent)).getCurrentTextColor());
        assertEquals(0x7f9d4e3e, background());
        assertEquals(120 * 60000L, alarms().peekNextScheduledAlarm().getIntervalMs());
    }

    private View widget(int id) {
        // Looks up the view in what the shadow inflated for this widget, which reflects the last
        // update the provider sent.
        return shadowOf(mManager).getViewFor(mWidgetId).findViewById(id);
    }

    private int background() {
        // Takes the pixel at the centre of the background bitmap as its colour.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) widget(R.id.imgAppWidgetBackground)).getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static int colour(View pattern) {
        ImageView image = pattern.findViewById(R.id.imgAppWidgetBackground);
        // GradientDrawable.getColor returns a ColorStateList; its default colour is the fill given
        // to that pattern.
        return ((GradientDrawable) image.getDrawable()).getColor().getDefaultColor();
    }

    private void assertShowsCurrentQuote() {
        // The title must be the author, and the content must be the full text joined with
        // newlines.
        QuoteViewModel quote = QuoteViewModel.from(mService.getCurrentItem(), mMasterData);
        assertEquals(quote.getAuthor(), ((TextView) widget(R.id.txtAppWidgetTitle)).getText().toString());
        assertEquals(quote.getFullText("\n"), ((TextView) widget(R.id.txtAppWidgetContent)).getText().toString());
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
    }

    private void runStartedService() {
        // Takes the next started service intent and fails unless it is for WidgetUpdateService.
        // Only create() is run, and the checks after this call expect the widget to be updated
        // already.
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(WidgetUpdateService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(WidgetUpdateService.class, started).create();
    }

    private static void choose(View row, int which) throws InterruptedException {
        // Opens the row's choice dialog and clicks item which. Each settle() lets the dialog
        // appear and then lets the choice apply.
        row.performClick();
        settle();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getChildAt(which), which, which);
        settle();
    }

    /** Opens the row's colour picker, touches it and closes it with the button; returns the pick. */
    private static int pickColour(View row, int button) throws InterruptedException {
        row.performClick();
        settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView picker = find(dialog.getWindow().getDecorView(), ColorPickerView.class);
        // One ACTION_DOWN at half the width and a quarter of the height, with event time 0 and no
        // meta state, so the picker takes the colour at that point.
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, picker.getWidth() / 2f, picker.getHeight() / 4f, 0));
        dialog.getButton(button).performClick();
        settle();
        // Read from the picker after the dialog closes, whichever button closed it.
        return picker.getColor();
    }

    /**
     * Depth-first search that returns the first view of the type, the root itself included, or
     * null when none matches. For a view that is not a ViewGroup the loop stops at once.
     */
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
