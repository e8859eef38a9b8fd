/*
 * Runs the screen where a home-screen widget's look and content are configured, with a live
 * preview above the settings. onCreate binds the views and click handlers and sets the fixed
 * labels from the view model once. update redraws the preview and current values on each resume
 * and each time the view model's onConfigurationChanged stream emits. Click handlers open pickers
 * (single-choice lists, colour pickers or a pattern list) and write the chosen value back to
 * mViewModel. The accept menu action reports the widget id to the host when one was supplied,
 * applies the settings through WidgetManagerUtil and closes the activity.
 */
package net.welvetia.quotes.appwidgetconfiguration.views;

import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rarepebble.colorpicker.ColorPickerView;

import java.util.ArrayList;
import java.util.List;

import net.welvetia.quotes.App;
import net.welvetia.quotes.R;
import net.welvetia.quotes.appwidgetconfiguration.DaggerAppWidgetConfigurationComponent;
import net.welvetia.quotes.appwidgetconfiguration.models.Option;
import net.welvetia.quotes.appwidgetconfiguration.viewmodels.IAppWidgetConfigurationViewModel;
import net.welvetia.quotes.appwidgetupdate.views.WidgetManagerUtil;
import net.welvetia.quotes.shared.appwidget.models.AppWidgetInterface;
import net.welvetia.quotes.shared.appwidget.services.AppWidgetUtil;
import net.welvetia.quotes.shared.appwidget.views.AppWidgetResourceUtil;
import net.welvetia.quotes.shared.controllers.BaseActivity;
import net.welvetia.quotes.shared.rx.OnNextSubscriber;

import rx.functions.Action1;

/**
 * mViewModel is used from onCreate onward, right after super.onCreate, so this code needs it to be
 * set by the time that call returns.
 */
public class AppWidgetConfigurationActivity extends BaseActivity<IAppWidgetConfigurationViewModel>
{
    /**
     * The bound fields are package-private because the binder in this package assigns them
     * directly, so making one private would break that binder. The title view shows
     * getAppWidgetTitle in the author colour.
     */
    @BindView(R.id.txtAppWidgetTitle) TextView mAppWidgetAuthor;
    @BindView(R.id.txtAppWidgetContent) TextView mAppWidgetContent;
    @BindView(R.id.imgAppWidgetBackground) ImageView mAppWidgetBackground;
    @BindView(R.id.vAppWidgetSetting) View mAppWidgetSetting;
    @BindView(R.id.vAppWidgetRefresh) ImageView mAppWidgetRefresh;

    @BindView(R.id.txtContentConfigurationTitle) TextView mContentConfigurationSectionTitle;
    @BindView(R.id.txtFilterTitle) TextView mFilterTitle;
    @BindView(R.id.txtFilterValue) TextView mFilterValue;

    @BindView(R.id.txtUpdatePeriodTitle) TextView mUpdatePeriodTitle;
    @BindView(R.id.txtUpdatePeriodValue) TextView mUpdatePeriodValue;

    @BindView(R.id.txtBackgroundPattern) TextView mBackgroundPattern;
    @BindView(R.id.vgBackgroundColor) ViewGroup mBackgroundColorGroup;
    @BindView(R.id.txtBackgroundColorTitle) TextView mBackgroundColorTitle;
    @BindView(R.id.imgBackgroundColorValue) ImageView mBackgroundColorValue;

    @BindView(R.id.txtColorConfigurationSectionTitle) TextView mColorConfigurationSectionTitle;
    @BindView(R.id.vgAuthorColor) ViewGroup mAuthorTextColorGroup;
    @BindView(R.id.txtAuthorColorTitle) TextView mAuthorColorTitle;
    @BindView(R.id.imgAuthorColorValue) ImageView mAuthorColorValue;

    @BindView(R.id.vgContentColor) ViewGroup mContentColorGroup;
    @BindView(R.id.txtContentColorTitle) TextView mContentColorTitle;
    @BindView(R.id.imgContentColorValue) ImageView mContentColorValue;

    /**
     * Stays INVALID_APPWIDGET_ID when the launching intent has no extras or no id entry. In that
     * case onOk sets no result.
     */
    int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, and bind must run before initLayout; otherwise the
        // bound fields are still null when initLayout writes to them.
        setContentView(R.layout.content_appwidget_configuration);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        // getExtras returns null when the intent carries no extras, hence the guard.
        if(extras != null)
        {
            mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        initLayout();
        setTitle(mViewModel.textOfActionBar());
    }

    /**
     * Inflates the menu and replaces the accept item's title with the view model's text, leaving
     * the other items' titles as they are. The loop checks every item, so this works wherever
     * actionAccept sits in the menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.config_widget, menu);
        int count = menu.size();
        for(int i = 0; i < count; i++)
        {
            MenuItem titleMenu = menu.getItem(i);
            switch(titleMenu.getItemId())
            {
                case R.id.actionAccept:
                    titleMenu.setTitle(mViewModel.textOfActionApply());
                    break;
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The accept action is handled here and returns true; every other item falls through to the
     * base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean result;
        switch(item.getItemId())
        {
            case R.id.actionAccept:
                onOk();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    /**
     * Subscribes to onConfigurationChanged on each resume, then calls update once directly so the
     * preview matches the current state even before any emission. The emitted string is ignored,
     * and any emission just triggers a full redraw.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        addSubscription(
                mViewModel.onConfigurationChanged(),
                new OnNextSubscriber<String>(new Action1<String>()
                {
                    @Override
                    public void call(String value)
                    {
                        update();
                    }
                }));
        update();
    }

    /**
     * Builds a Dagger component on top of the application's component and injects this activity.
     * The application object must be an App, or the cast fails.
     */
    @Override
    protected void createViewModel()
    {
        App app = (App) getApplication();
        DaggerAppWidgetConfigurationComponent.builder()
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    /**
     * Shows the available filters as a single-choice list with the current one checked. Tapping an
     * option passes it to setFilter and closes the dialog; back or an outside tap closes it
     * without a change.
     */
    @OnClick(R.id.vgFilter)
    void changeFilter()
    {
        final List<Option<Integer>> availableValues = mViewModel.getAvailableFilters();
        // Index 0 is checked when no option matches the current value. If several options match,
        // the last one wins because the loop does not stop early. Example: with values 0, 5 and 10
        // and a current value of 5, index 1 is checked.
        int selectedIndex = 0;
        int filterValue = mViewModel.getFilterValue();

        String[] arrTitle = new String[availableValues.size()];
        for(int i = 0; i < arrTitle.length; i++)
        {
            arrTitle[i] = availableValues.get(i).title;
            // The int is compared with the option's Integer value after unboxing, so the match is
            // by number and not by reference.
            if(filterValue == availableValues.get(i).value)
            {
                selectedIndex = i;
            }
        }
        new AlertDialog.Builder(this)
                .setTitle(mViewModel.textOfFilterTitle())
                .setSingleChoiceItems(
                        arrTitle,
                        selectedIndex,
                        new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                // which is the tapped position in arrTitle. It indexes
                                // availableValues because both were filled in the same order.
                                mViewModel.setFilter(availableValues.get(which));
                                dialog.dismiss();
                            }
                        })
                .setCancelable(true)
                .create()
                .show();
    }

    /**
     * Same scheme as changeFilter, matching on the period in minutes. Example: a current value of
     * 60 with options 15, 30 and 60 checks index 2, and tapping an option hands it to setPeriod.
     */
    @OnClick(R.id.vgUpdatePeriod)
    void changeAppWidgetUpdatePeriod()
    {
        final List<Option<Integer>> availableValues = mViewModel.getAvailablePeriods();
        int selectedIndex = 0;
        int period = mViewModel.getPeriodInMinute();

        String[] arrTitle = new String[availableValues.size()];
        for(int i = 0; i < arrTitle.length; i++)
        {
            arrTitle[i] = availableValues.get(i).title;
            if(period == availableValues.get(i).value)
            {
                selectedIndex = i;
            }
        }
        new AlertDialog.Builder(this)
                .setTitle(mViewModel.textOfUpdatePeriodDialogTitle())
                .setSingleChoiceItems(
                        arrTitle,
                        selectedIndex,
                        new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                mViewModel.setPeriod(availableValues.get(which));
                                dialog.dismiss();
                            }
                        })
                .setCancelable(true)
                .create()
                .show();
    }

    @OnClick({R.id.txtAppWidgetTitle, R.id.vgAuthorColor})
    void changeAuthorTextColor()
    {
        // The picker starts with both the current and the original colour set to the stored author
        // colour. Only the positive button writes the picked colour; Cancel, back or an outside
        // tap dismiss the dialog without a change.
        final ColorPickerView view = new ColorPickerView(this);
        view.setCurrentColor(mViewModel.getAuthorColor());
        view.setOriginalColor(mViewModel.getAuthorColor());

        new AlertDialog.Builder(this)
                .setView(view)
                .setTitle(mViewModel.textOfAuthorColorTitle())
                .setPositiveButton(
                        mViewModel.textOfOkButton(),
                        new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                mViewModel.setAuthorColor(view.getColor());
                                dialog.dismiss();
                            }
                        })
                .setNegativeButton(mViewModel.textOfCancelButton(), null)
                .setCancelable(true)
                .create()
                .show();
    }

    @OnClick({R.id.txtAppWidgetContent, R.id.vgContentColor})
    void changeContentTextColor()
    {
        // Same flow as the author picker, reading and writing the content colour.
        final ColorPickerView view = new ColorPickerView(this);
        view.setCurrentColor(mViewModel.getContentColor());
        view.setOriginalColor(mViewModel.getContentColor());

        new AlertDialog.Builder(this)
                .setView(view)
                .setTitle(mViewModel.textOfContentColorTitle())
                .setPositiveButton(mViewModel.textOfOkButton(), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        mViewModel.setContentColor(view.getColor());
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(mViewModel.textOfCancelButton(), null)
                .setCancelable(true)
                .create()
                .show();
    }

    /**
     * Tapping the preview opens the editor for whatever currently defines the background: the
     * colour picker when isColorDrawable is true, and the pattern list otherwise.
     */
    @OnClick(R.id.imgAppWidgetBackground)
    void onAppWidgetDemoClick()
    {
        if(mViewModel.isColorDrawable())
        {
            changeBackgroundColor();
        }
        else
        {
            changeBackgroundPattern();
        }
    }

    @OnClick(R.id.txtBackgroundPattern)
    void changeBackgroundPattern()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        ListView listView = new ListView(this);
        // A transparent cache hint keeps the list from painting a solid colour behind the rows
        // while scrolling over the bg_null_repeat background.
        listView.setCacheColorHint(Color.TRANSPARENT);
        // Offers the default interfaces for indices 0 to 4 as the background choices.
        List<AppWidgetInterface> arrWidget = getBackgroundPatterns(5);
        listView.setAdapter(new AppWidgetBackgroundAdapter(mViewModel, arrWidget));
        listView.setBackgroundResource(R.drawable.bg_null_repeat);
        builder.setView(listView);
        // The dialog is created before the item listener is set, so the listener can hold it as a
        // final local and dismiss it.
        final Dialog dialog = builder.create();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The item is fetched from the adapter at that position, so the cast depends on
                // the adapter returning AppWidgetInterface items.
                mViewModel.setBackground((AppWidgetInterface) parent.getItemAtPosition(position));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @OnClick({R.id.txtBackgroundColorTitle, R.id.vgBackgroundColor})
    void changeBackgroundColor()
    {
        // Same picker flow as the author colour, applied to the background colour and saved with
        // setBackgroundColor.
        final ColorPickerView view = new ColorPickerView(this);
        view.setCurrentColor(mViewModel.getBackgroundColor());
        view.setOriginalColor(mViewModel.getBackgroundColor());

        new AlertDialog.Builder(this)
                .setView(view)
                .setTitle(mViewModel.textOfBackgroundColorTitle())
                .setPositiveButton(mViewModel.textOfOkButton(), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        mViewModel.setBackgroundColor(view.getColor());
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(mViewModel.textOfCancelButton(), null)
                .setCancelable(true)
                .create()
                .show();
    }

    @OnClick(R.id.vAppWidgetRefresh)
    void refreshQuote()
    {
        // The preview changes only when the view model then emits on onConfigurationChanged, since
        // that and onResume are the only paths to update.
        mViewModel.next();
    }

    /**
     * Sends RESULT_OK with the widget id only when an id arrived. Without one no result is set, so
     * the caller sees the default cancelled result. The settings are applied in both cases before
     * the activity finishes.
     */
    void onOk()
    {
        if(mAppWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID)
        {
            Intent resultValue = new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED);
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
            setResult(RESULT_OK, resultValue);
        }

        WidgetManagerUtil.applyWidgetSetting(this, mViewModel);
        finish();
    }

    /**
     * Redraws every value the view model can change. It can run any number of times, since each
     * call overwrites all of them.
     */
    private void update()
    {
        mAuthorColorValue.setImageDrawable(new ColorDrawable(mViewModel.getAuthorColor()));
        mContentColorValue.setImageDrawable(new ColorDrawable(mViewModel.getContentColor()));
        mBackgroundColorValue.setImageDrawable(new ColorDrawable(mViewModel.getBackgroundColor()));

        mUpdatePeriodValue.setText(mViewModel.getPeriod().title);
        mFilterValue.setText(mViewModel.getCurrentFilter().title);

        // The background colour row is shown only when the background is a plain colour; with a
        // pattern it is removed from the layout.
        mBackgroundColorGroup.setVisibility(mViewModel.isColorDrawable() ? View.VISIBLE : View.GONE);

        // The refresh icon is tinted with the author colour. SRC_IN keeps the icon's shape and
        // replaces its colour, and the result is drawn into a 24 by 24 bitmap. If the drawable
        // cannot be loaded, the icon is left as it was.
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_action_refresh, getTheme());
        if(drawable != null)
        {
            drawable.setColorFilter(mViewModel.getAuthorColor(), PorterDuff.Mode.SRC_IN);
            mAppWidgetRefresh.setImageBitmap(AppWidgetResourceUtil.createBitmap(this, drawable, 24, 24));
        }

        // The preview background is built from the whole view model, so both pattern and colour
        // changes show here.
        mAppWidgetBackground.setImageDrawable(AppWidgetResourceUtil.createBackgroundDrawable(this, mViewModel));
        mAppWidgetAuthor.setText(mViewModel.getAppWidgetTitle());
        mAppWidgetAuthor.setTextColor(mViewModel.getAuthorColor());

        mAppWidgetContent.setText(mViewModel.getAppWidgetContent());
        mAppWidgetContent.setTextColor(mViewModel.getContentColor());

        // The settings view is hidden on every redraw of this preview.
        mAppWidgetSetting.setVisibility(View.GONE);
    }

    /**
     * Builds one default interface for each index from 0 to number - 1. A number of 5 gives five
     * entries, and 0 or less gives an empty list.
     */
    private static List<AppWidgetInterface> getBackgroundPatterns(int number)
    {
        ArrayList<AppWidgetInterface> result = new ArrayList<>();
        for(int i = 0; i < number; i++)
        {
            result.add(AppWidgetUtil.createDefaultInterface(i));
        }
        return result;
    }

    /**
     * Sets the fixed section and row labels once; the values that change are handled by update.
     */
    private void initLayout()
    {
        mContentConfigurationSectionTitle.setText(mViewModel.textOfContentConfigurationTitle());
        mColorConfigurationSectionTitle.setText(mViewModel.textOfInterfaceConfigurationTitle());

        mBackgroundPattern.setText(mViewModel.textOfAppWidgetBackgroundTitle());
        mBackgroundColorTitle.setText(mViewModel.textOfBackgroundColorTitle());

        mAuthorColorTitle.setText(mViewModel.textOfAuthorColorTitle());
        mContentColorTitle.setText(mViewModel.textOfContentColorTitle());

        mUpdatePeriodTitle.setText(mViewModel.textOfUpdatePeriodTitle());
        mFilterTitle.setText(mViewModel.textOfFilterTitle());
    }
}
