/*
 * Connects the layout of AppWidgetConfigurationActivity to the activity's fields and click
 * handlers, and can later undo that connection. bind looks up each required view in source through
 * the Finder and casts it into the matching target field. For each clickable view it installs a
 * DebouncingOnClickListener that calls a handler method on the target. Each view that receives a
 * listener is also stored on an InnerUnbinder, which bind returns. Calling unbind on it once
 * detaches those listeners and nulls the target's fields; a second call throws. The views must
 * already exist in source with the declared types when bind runs, which in the activity is right
 * after setContentView.
 */
package net.welvetia.quotes.appwidgetconfiguration.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import net.welvetia.quotes.R;

/**
 * T is bounded by the activity so the binder can write that activity's package-private fields
 * directly, and the same binder also serves subclasses of the activity.
 */
public class AppWidgetConfigurationActivity$$ViewBinder<T extends AppWidgetConfigurationActivity> implements ViewBinder<T>
{
    /**
     * Bindings run top to bottom in one pass. If a required view is missing or has the wrong type,
     * the Finder fails with an exception that quotes the description string. A layout change that
     * drops or retypes one of these ids therefore breaks bind at that point, with the earlier
     * fields already assigned.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source)
    {
        // The unbinder is created first so each view that gets a listener can be recorded on it as
        // soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        // The description names both the field and the handler, so an error for this id points to
        // both uses.
        View view = finder.findRequiredView(source, R.id.imgAppWidgetBackground,"field 'mAppWidgetBackground' and method 'onAppWidgetDemoClick'");
        target.mAppWidgetBackground = finder.castView(view, R.id.imgAppWidgetBackground, "field 'mAppWidgetBackground'");
        unbinder.appWidgetBackgroundView = view;
        // Clicks on the preview background go to onAppWidgetDemoClick, which chooses between the
        // colour and pattern pickers. The debouncing listener drops repeated clicks that arrive in
        // quick succession.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onAppWidgetDemoClick();
            }
        });

        // The preview's title view is stored in mAppWidgetAuthor. Tapping it opens the author
        // colour picker, the same handler that the vgAuthorColor row uses further down.
        view = finder.findRequiredView(source, R.id.txtAppWidgetTitle, "field 'mAppWidgetAuthor' and method 'changeAuthorTextColor'");
        target.mAppWidgetAuthor = finder.castView(view, R.id.txtAppWidgetTitle, "field 'mAppWidgetAuthor'");
        unbinder.appWidgetAuthorView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.changeAuthorTextColor();
            }
        });

        view = finder.findRequiredView(source, R.id.txtAppWidgetContent, "field 'mAppWidgetContent' and method 'changeContentTextColor'");
        target.mAppWidgetContent = finder.castView(view, R.id.txtAppWidgetContent, "field 'mAppWidgetContent'");
        unbinder.appWidgetContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.changeContentTextColor();
            }
        });

        // The settings view only gets a field and no listener, so it is not recorded on the
        // unbinder; unbind just nulls the field.
        view = finder.findRequiredView(source, R.id.vAppWidgetSetting, "field 'mAppWidgetSetting'");
        target.mAppWidgetSetting = view;

        // The refresh icon calls refreshQuote, which asks the view model for another quote.
        view = finder.findRequiredView(source, R.id.vAppWidgetRefresh, "field 'mAppWidgetRefresh' and method 'refreshQuote'");
        target.mAppWidgetRefresh = finder.castView(view, R.id.vAppWidgetRefresh, "field 'mAppWidgetRefresh'");
        unbinder.appWidgetRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.refreshQuote();
            }
        });

        // From here through the update period value, the views are plain fields with no click
        // handling and no unbinder slot.
        view = finder.findRequiredView(source, R.id.txtContentConfigurationTitle, "field 'mContentConfigurationSectionTitle'");
        target.mContentConfigurationSectionTitle = finder.castView(view, R.id.txtContentConfigurationTitle, "field 'mContentConfigurationSectionTitle'");

        view = finder.findRequiredView(source, R.id.txtFilterTitle, "field 'mFilterTitle'");
        target.mFilterTitle = finder.castView(view, R.id.txtFilterTitle, "field 'mFilterTitle'");

        view = finder.findRequiredView(source, R.id.txtFilterValue, "field 'mFilterValue'");
        target.mFilterValue = finder.castView(view, R.id.txtFilterValue, "field 'mFilterValue'");

        view = finder.findRequiredView(source, R.id.txtUpdatePeriodTitle, "field 'mUpdatePeriodTitle'");
        target.mUpdatePeriodTitle = finder.castView(view, R.id.txtUpdatePeriodTitle, "field 'mUpdatePeriodTitle'");

        view = finder.findRequiredView(source, R.id.txtUpdatePeriodValue, "field 'mUpdatePeriodValue'");
        target.mUpdatePeriodValue = finder.castView(view, R.id.txtUpdatePeriodValue, "field 'mUpdatePeriodValue'");

        // The pattern label opens the pattern list directly, whatever kind of background is
        // currently set.
        view = finder.findRequiredView(source, R.id.txtBackgroundPattern, "field 'mBackgroundPattern' and method 'changeBackgroundPattern'");
        target.mBackgroundPattern = finder.castView(view, R.id.txtBackgroundPattern, "field 'mBackgroundPattern'");
        unbinder.backgroundPatternView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.changeBackgroundPattern();
            }
        });

        // The colour row and its title both route to changeBackgroundColor. Each has its own
        // listener and its own unbinder slot, so tapping either one opens the same picker.
        view = finder.findRequiredView(source, R.id.vgBackgroundColor, "field 'mBackgroundColorGroup' and method 'changeBackgroundColor'");
        target.mBackgroundColorGroup = finder.castView(view, R.id.vgBackgroundColor, "field 'mBackgroundColorGroup'");
        unbinder.backgroundColorGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.changeBackgroundColor();
            }
        });

        view = finder.findRequiredView(source, R.id.txtBackgroundColorTitle, "field 'mBackgroundColorTitle' and method 'changeBackgroundColor'");
        target.mBackgroundColorTitle = finder.castView(view, R.id.txtBackgroundColorTitle, "field 'mBackgroundColorTitle'");
        unbinder.backgroundColorTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.changeBackgroundColor();
            }
        });

        view = finder.findRequiredView(source, R.id.imgBackgroundColorValue, "field 'mBackgroundColorValue'");
        target.mBackgroundColorValue = finder.castView(view, R.id.imgBackgroundColorValue, "field 'mBackgroundColorValue'");

        view = finder.findRequiredView(source, R.id.txtColorConfigurationSectionTitle, "field 'mColorConfigurationSectionTitle'");
        target.mColorConfigurationSectionTitle = finder.castView(view, R.id.txtColorConfigurationSectionTitle, "field 'mColorConfigurationSectionTitle'");

        // Like the preview title at the top, this row opens the author colour picker. The content
        // row below mirrors it for changeContentTextColor.
        view = finder.findRequiredView(source, R.id.vgAuthorColor, "field 'mAuthorTextColorGroup' and method 'changeAuthorTextColor'");
        target.mAuthorTextColorGroup = finder.castView(view, R.id.vgAuthorColor, "field 'mAuthorTextColorGroup'");
        unbinder.authorColorGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.changeAuthorTextColor();
            }
        });

        view = finder.findRequiredView(source, R.id.txtAuthorColorTitle, "field 'mAuthorColorTitle'");
        target.mAuthorColorTitle = finder.castView(view, R.id.txtAuthorColorTitle, "field 'mAuthorColorTitle'");

        view = finder.findRequiredView(source, R.id.imgAuthorColorValue, "field 'mAuthorColorValue'");
        target.mAuthorColorValue = finder.castView(view, R.id.imgAuthorColorValue, "field 'mAuthorColorValue'");

        view = finder.findRequiredView(source, R.id.vgContentColor, "field 'mContentColorGroup' and method 'changeContentTextColor'");
        target.mContentColorGroup = finder.castView(view, R.id.vgContentColor, "field 'mContentColorGroup'");
        unbinder.contentColorGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.changeContentTextColor();
            }
        });

        view = finder.findRequiredView(source, R.id.txtContentColorTitle, "field 'mContentColorTitle'");
        target.mContentColorTitle = finder.castView(view, R.id.txtContentColorTitle, "field 'mContentColorTitle'");

        view = finder.findRequiredView(source, R.id.imgContentColorValue, "field 'mContentColorValue'");
        target.mContentColorValue = finder.castView(view, R.id.imgContentColorValue, "field 'mContentColorValue'");

        // The filter and update-period rows have no field on the activity, only listeners. The
        // unbinder fields are the only references used to detach them.
        view = finder.findRequiredView(source, R.id.vgFilter, "method 'changeFilter'");
        unbinder.filterView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.changeFilter();
            }
        });

        view = finder.findRequiredView(source, R.id.vgUpdatePeriod, "method 'changeAppWidgetUpdatePeriod'");
        unbinder.updatePeriodView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.changeAppWidgetUpdatePeriod();
            }
        });


        // The returned unbinder is the caller's handle for releasing these bindings. If it is
        // discarded, the listeners stay attached for the life of the views.
        return unbinder;
    }

    /**
     * A subclass binder can override this to return its own InnerUnbinder subclass, whose
     * unbind(T) can then clear extra bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target)
    {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and each view given a listener during bind. The view fields are
     * package-private so bind can fill them directly.
     */
    protected static class InnerUnbinder<T extends AppWidgetConfigurationActivity> implements Unbinder
    {
        protected InnerUnbinder(T target)
        {
            this.target = target;
        }

        /**
         * Stays non-null until the first unbind and is set to null afterwards, which is how a
         * repeated unbind is detected.
         */
        private T target;

        /**
         * There are eleven views, one for each listener installed in bind. A listener added to
         * bind needs a field here and a matching line in unbind(T).
         */
        View appWidgetBackgroundView;
        View appWidgetAuthorView;
        View appWidgetContentView;
        View appWidgetRefreshView;

        View backgroundPatternView;
        View backgroundColorGroupView;
        View backgroundColorTitleView;

        View authorColorGroupView;
        View contentColorGroupView;

        View filterView;
        View updatePeriodView;

        @Override
        public final void unbind()
        {
            // A second call finds target already null and throws instead of touching the views
            // again.
            if(target == null)
            {
                throw new IllegalStateException("Bindings already cleared.");
            }

            // Clearing happens before target is dropped. If unbind(T) throws, target stays set and
            // the call can be made again.
            unbind(target);

            this.target = null;
        }

        /**
         * Detaches each listener through its stored view and nulls every target field, including
         * the fields that never had a listener. The views stored on this object are not nulled
         * themselves.
         */
        protected void unbind(T target)
        {
            appWidgetBackgroundView.setOnClickListener(null);
            target.mAppWidgetBackground = null;

            appWidgetAuthorView.setOnClickListener(null);
            target.mAppWidgetAuthor = null;

            appWidgetContentView.setOnClickListener(null);
            target.mAppWidgetContent = null;

            target.mAppWidgetSetting = null;

            appWidgetRefreshView.setOnClickListener(null);
            target.mAppWidgetRefresh = null;

            target.mContentConfigurationSectionTitle = null;

            target.mFilterTitle = null;
            target.mFilterValue = null;
            target.mUpdatePeriodTitle = null;
            target.mUpdatePeriodValue = null;

            backgroundPatternView.setOnClickListener(null);
            target.mBackgroundPattern = null;

            backgroundColorGroupView.setOnClickListener(null);
            target.mBackgroundColorGroup = null;

            backgroundColorTitleView.setOnClickListener(null);
            target.mBackgroundColorTitle = null;

            target.mBackgroundColorValue = null;
            target.mColorConfigurationSectionTitle = null;

            authorColorGroupView.setOnClickListener(null);
            target.mAuthorTextColorGroup = null;

            target.mAuthorColorTitle = null;
            target.mAuthorColorValue = null;

            contentColorGroupView.setOnClickListener(null);
            target.mContentColorGroup = null;

            target.mContentColorTitle = null;
            target.mContentColorValue = null;

            // These two rows have no target field, so only their listeners are cleared.
            filterView.setOnClickListener(null);

            updatePeriodView.setOnClickListener(null);
        }
    }
}
