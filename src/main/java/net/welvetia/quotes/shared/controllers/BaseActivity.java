/*
 * Builds a shared shell around each of the app's screens, typed by its view model: a toolbar, an
 * optional navigation drawer, an optional banner ad and enter and exit animations. A bit set of
 * flags chooses these, and an Intent extra can override the flags. onCreate reads the flags,
 * inflates the shell, and then sets up the toolbar, the subscription container, the view model and
 * the drawer, in that order; setContentView then nests the subclass layout inside the shell. While
 * the screen is resumed it subscribes to the view model's alert, toast and progress streams and
 * shows the matching UI; onPause drops those subscriptions and onDestroy detaches the view model.
 * A drawer click stores a target Intent, which is launched with drawer and fade flags when the
 * drawer closes or after a short delay, and the current screen then finishes.
 */
package net.welvetia.quotes.shared.controllers;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import net.welvetia.quotes.App;
import net.welvetia.quotes.BuildConfigUtil;
import net.welvetia.quotes.R;
import net.welvetia.quotes.authorlist.controllers.AuthorListActivity;
import net.welvetia.quotes.categorylist.controllers.CategoryListActivity;
import net.welvetia.quotes.feedback.controllers.FeedbackActivity;
import net.welvetia.quotes.quotefavoritelist.views.QuoteFavoriteListActivity;
import net.welvetia.quotes.quotefilterlist.controllers.ListActivity;
import net.welvetia.quotes.shared.models.DrawerMenuItem;
import net.welvetia.quotes.shared.models.IDrawerMenu;
import net.welvetia.quotes.shared.rx.OnNextSubscriber;
import net.welvetia.quotes.shared.services.Typefaces;
import net.welvetia.quotes.shared.viewmodels.IAlertDialogViewModel;
import net.welvetia.quotes.shared.viewmodels.ILanguageSelectionViewModel;
import net.welvetia.quotes.shared.viewmodels.ISubscriptionViewModel;
import net.welvetia.quotes.shared.views.DrawerMenuAdapter;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Subclasses implement createViewModel so that mViewModel is set inside onCreate, because the
 * lifecycle callbacks here dereference it without a null check.
 */
public abstract class BaseActivity<T extends ISubscriptionViewModel> extends AppCompatActivity {

    @interface ActionBarType {
    }

    /**
     * Bits 0 and 1 pick the action bar mode and bits 2 and 3 pick the transition. They are ORed
     * into one int, for example DRAWER_MENU | FADING = 1 | 8 = 9.
     */
    public static final int FLAG_ACTIONBAR_NONE = 0;
    public static final int FLAG_ACTIONBAR_DRAWER_MENU = 1 << 0;
    public static final int FLAG_ACTIONBAR_HOME_AS_UP = 1 << 1;

    public static final int FLAG_TRANSITION_RTL = 1 << 2;
    public static final int FLAG_TRANSITION_FADING = 1 << 3;
    /**
     * The mask is 4 | 8 = 12 and tests whether any transition bit is set at all.
     */
    public static final int FLAG_TRANSITION_MASK = FLAG_TRANSITION_RTL | FLAG_TRANSITION_FADING;

    /**
     * The Intent extra holds an int of these flags; when present, parseConfiguration uses it in
     * place of the constructor flags.
     */
    public static final String EXTRA_ACTIVITY_CONFIGURATIONS = "extra.activityConfigurations";

    /**
     * finish sets this so that the next onPause plays the configured exit animation.
     */
    private boolean mIsOverridePendingTransition;
    /** FLAG_ACTIONBAR_* | FLAG_TRANSITION_* */
    private int mFlags;
    /**
     * Holds one of FLAG_ACTIONBAR_NONE, _DRAWER_MENU or _HOME_AS_UP, derived from mFlags by
     * parseConfiguration; the drawer wins when both bits are set.
     */
    private @ActionBarType int mActionBarType;
    protected @Inject T mViewModel;

    // Views
    private AdView mAdView;
    /**
     * This is the shell layout's vgContent group. While it is null, setContentView falls back to
     * replacing the whole window content.
     */
    private ViewGroup mContainerView;
    private DrawerLayout mDrawerLayout;
    private ListView mLeftDrawerView;
    private DrawerMenuAdapter mDrawerAdapter;

    private CompositeSubscription mSubscriptions;

    /**
     * Static, so one value is shared by all screens: the class name of the last screen to report a
     * page view, which lets onPageView fire only when a different class comes to the front.
     */
    private static String mActiveClass = null;

    /**
     * Kept so that later progress events update or dismiss this dialog instead of stacking new
     * ones.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Holds the drawer target. onDrawerMenuItemClicked sets it, and startPendingActivity consumes
     * it by launching it and then nulling it.
     */
    private Intent mPendingIntent;


    /**
     * Casts the application to App, so the activity must run inside that Application class.
     */
    public Typefaces getTypefaces() {
        return ((App) getApplication()).typefaces;
    }


    /**
     * Called in onCreate after the toolbar is set up and before initDrawerMenu, which reads
     * mViewModel.
     */
    protected abstract void createViewModel();

    public BaseActivity() {
        // The default is a back arrow plus a right-to-left slide, flags 2 | 4 = 6.
        this(FLAG_ACTIONBAR_HOME_AS_UP | FLAG_TRANSITION_RTL) ;
    }

    public BaseActivity(int flags) {
        mFlags = flags;
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Runs before super.onCreate and any layout work, because the action bar type decides
        // which shell layout is inflated.
        parseConfiguration();

        super.onCreate(savedInstanceState);

        // With FLAG_ACTIONBAR_NONE no shell is set, so vgContent is not found and subclass layouts
        // go straight into the window.
        switch (mActionBarType) {
            case FLAG_ACTIONBAR_DRAWER_MENU:
                super.setContentView(R.layout.activity_base_drawer_menu);
                break;
            case FLAG_ACTIONBAR_HOME_AS_UP:
                super.setContentView(R.layout.activity_base);
                break;
        }

        // When the activity is recreated, animations are suppressed so the screen does not animate
        // in again. On a fresh start, RTL wins over fading when both bits are set.
        if (savedInstanceState != null) {
            if ((mFlags & FLAG_TRANSITION_MASK) != 0) {
                overridePendingTransition(0, 0);
            }
        } else {
            if ((mFlags & FLAG_TRANSITION_RTL) != 0) {
                overridePendingTransition(R.anim.slide_in_right, R.anim.fade_out_center);
            } else if ((mFlags & FLAG_TRANSITION_FADING) != 0) {
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        }

        // Looked up after the shell is set, so that later setContentView calls nest inside it.
        mContainerView = ButterKnife.findById(this, R.id.vgContent);

        initToolbar();

        // Created here rather than in onResume because onPause only clears it, which keeps it
        // usable for every later resume.
        mSubscriptions = new CompositeSubscription();

        createViewModel();
        // Needs the drawer views from initToolbar and the view model from createViewModel, so it
        // runs last.
        initDrawerMenu();
    }

    public void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The banner is optional per layout. Without an AdView whose id is adMob, nothing else
        // here runs and mAdView stays null, which the pause, resume and destroy hooks check.
        final View v = ButterKnife.findById(this, R.id.adMob);
        if (!(v instanceof AdView)) {
            return;
        }
        mAdView = (AdView) v;

        // Stays hidden until an ad has loaded, so a failed load or disabled ads leave no empty
        // space.
        mAdView.setVisibility(View.GONE);

        // init admob
        if (BuildConfigUtil.isAdsEnabled()) {
            AdRequest.Builder builder = new AdRequest.Builder()
                    .addTestDevice("88F94F713361B483D11965F18D0658E7");


            mAdView.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    mAdView.setVisibility(View.VISIBLE);
                }
            });

            mAdView.loadAd(builder.build());
        }
    }


    @Override
    public void setContentView(int layoutResID) {
        if (mContainerView != null) {
            // Inflates with attachToRoot set to true, so subclass content sits inside the shell
            // below the toolbar.
            LayoutInflater.from(this).inflate(layoutResID, mContainerView, true);
        } else {
            super.setContentView(layoutResID);
        }
    }

    @Override
    public void setContentView(View view) {
        if (mContainerView != null) {
            mContainerView.addView(view);
        } else {
            super.setContentView(view);
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (mContainerView != null) {
            mContainerView.addView(view, params);
        } else {
            super.setContentView(view, params);
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including a recreation after a configuration change.
        mViewModel.onDetach();

        if (mAdView != null) {
            mAdView.destroy();
        }

        // Unlike clear in onPause, unsubscribe also makes the composite unsubscribe anything added
        // to it later.
        if (!mSubscriptions.isUnsubscribed()) {
            mSubscriptions.unsubscribe();
        }

        // Resets the shared name so that the next onResume after this point calls onPageView
        // whatever its class.
        mActiveClass = null;
    }



    public boolean onCreateOptionsMenu(Menu menu) {
        // Only language-selecting view models get the change-language action, and the view model
        // supplies its title.
        if (mViewModel instanceof ILanguageSelectionViewModel) {
            this.getMenuInflater().inflate(R.menu.change_language, menu);

            MenuItem menuItem = (menu != null ? menu.findItem(R.id.actionChangeLanguage) : null);
            if (menuItem != null) {
                menuItem.setTitle(((ILanguageSelectionViewModel) mViewModel).getTextOfActionChangeLanguage());
            }
        }

        // Tints every icon present in the menu at this point, including any a subclass added
        // before calling super. SRC_IN keeps each icon's shape and paints it white; an alpha of
        // 0x3F is roughly a quarter opacity for disabled items.
        final int size = (menu != null ? menu.size() : 0);
        for (int i = 0; i < size; ++i) {
            MenuItem menuItem = menu.getItem(i);
            Drawable drawable =  menuItem.getIcon();
            if (drawable != null) {
                // tint icon: white when enabled, translucent white when disabled
                drawable.setColorFilter(menuItem.isEnabled() ? 0xFFFFFFFF : 0x3FFFFFFF, PorterDuff.Mode.SRC_IN);
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // In drawer mode the home button shows the menu icon, so it toggles the drawer; in
                // the other modes it acts as back.
                if (mActionBarType == FLAG_ACTIONBAR_DRAWER_MENU) {
                    toggleDrawerMenu();
                } else {
                    onBackPressed();
                }
                break;

            case R.id.actionChangeLanguage:
                changeLanguage();
                break;

            default:
                return super.onOptionsItemSelected(menuItem);
        }

        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // onPause, which follows finish, reads this flag to choose the exit animation.
        mIsOverridePendingTransition = true;
    }

    public void setTitle(CharSequence title) {
        final ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setTitle(title);
        }

        super.setTitle(title);
    }

    @Override
    public void onBackPressed() {
        if (mActionBarType == FLAG_ACTIONBAR_DRAWER_MENU) {
            // Drawer screens finish the screen that launched them, so backing out of any section
            // other than ListActivity first reopens ListActivity with a fade and then finishes
            // this screen.
            if (!TextUtils.equals(this.getClass().getName(), ListActivity.class.getName())) {
                Intent intent = new Intent(this, ListActivity.class);
                intent.putExtra(EXTRA_ACTIVITY_CONFIGURATIONS, FLAG_ACTIONBAR_DRAWER_MENU | FLAG_TRANSITION_FADING);
                startActivity(intent);
            }
        }
        super.onBackPressed();
    }

    protected void onPause() {
        super.onPause();

        if (mAdView != null) {
            mAdView.pause();
        }

        // clear ends everything added in onResume but leaves the composite open for the next
        // resume, so the streams drive the UI only while the screen is in front.
        mSubscriptions.clear();

        // On leaving through finish, plays the reverse animation: RTL slides out to the right and
        // fading fades. With no transition bit set, the system default plays.
        if (mIsOverridePendingTransition) {
            if ((mFlags & FLAG_TRANSITION_RTL) != 0) {
                overridePendingTransition(R.anim.fade_in_center, R.anim.slide_out_right);
            } else if ((mFlags & FLAG_TRANSITION_FADING) != 0) {
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        }


    }

    protected void onResume() {
        super.onResume();

        if (mDrawerAdapter != null) {
            // In drawer mode only, each drawer change from the view model refreshes the list, and
            // the extra refresh here catches changes made while the screen was paused.
            addSubscription(((IDrawerMenu)mViewModel).getDrawerMenuViewModel().onDrawerItemChanged(), new OnNextSubscriber<Integer>(new Action1<Integer>() {
                @Override
                public void call(Integer pos) {
                    mDrawerAdapter.notifyDataSetChanged();
                }
            }));

            mDrawerAdapter.notifyDataSetChanged();
        }


        // For example, resuming the same screen after a dialog keeps the name equal, so no second
        // page view is reported; a screen of another class changes it and calls onPageView.
        if (!TextUtils.equals(mActiveClass, this.getClass().getName())) {
            onPageView();
            mActiveClass = this.getClass().getName();
        }


        if (mAdView != null) {
            mAdView.resume();
        }

        // The alert, toast and progress streams are subscribed on the io scheduler and handled on
        // the main thread. They are re-added on each resume because onPause clears them.
        addIoSubscription(mViewModel.onAlertDialog(), new OnNextSubscriber<IAlertDialogViewModel>(new Action1<IAlertDialogViewModel>() {
            @Override
            public void call(IAlertDialogViewModel viewModel) {

                new AlertDialog.Builder(BaseActivity.this)
                        .setTitle(viewModel.getTextOfTitle())
                        .setMessage(viewModel.getTextOfMessage())
                        .setNegativeButton(viewModel.getTextOfNegativeButton(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                viewModel.onNegativeButtonClick();
                            }
                        })
                        .setPositiveButton(viewModel.getTextOfPositiveButton(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                viewModel.onPositiveButtonClick();
                            }
                        })
                        .show();
            }
        }));

        addIoSubscription(mViewModel.onToastMessage(), new OnNextSubscriber<String>(new Action1<String>() {
            @Override
            public void call(String msg) {
                Toast toast = Toast.makeText(BaseActivity.this, msg, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }));

        addIoSubscription(mViewModel.onProgressDialog(), new OnNextSubscriber<String>(new Action1<String>() {
            @Override
            public void call(String text) {
                // Null or empty text means hide. Any other text opens a dialog or, if one is
                // already showing, only replaces its message.
                final boolean isShown = !TextUtils.isEmpty(text);

                if (isShown) {
                    if (mProgressDialog == null || !mProgressDialog.isShowing()) {
                        // The title is empty and the message is the event's text.
                        mProgressDialog = ProgressDialog.show(BaseActivity.this, "", text);
                    } else {
                        mProgressDialog.setMessage(text);
                    }
                } else {
                    if (mProgressDialog != null) {
                        if (mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        // Dropped after dismissing, so the next non-empty text creates a fresh
                        // dialog.
                        mProgressDialog = null;
                    }
                }
            }
        }));
    }

    /**
     * Does nothing outside drawer mode, where mDrawerLayout and mLeftDrawerView are never looked
     * up.
     */
    public void toggleDrawerMenu() {
        if (mActionBarType == FLAG_ACTIONBAR_DRAWER_MENU) {
            if (mDrawerLayout.isDrawerOpen(mLeftDrawerView)) {
                mDrawerLayout.closeDrawer(mLeftDrawerView);
            } else {
                mDrawerLayout.openDrawer(mLeftDrawerView);
            }
        }
    }

    public void closeKeyboard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            View view = getCurrentFocus();
            // Without a focused view there is no window token to hide the keyboard from, so
            // nothing happens.
            if (view != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (IllegalStateException e) {
            Timber.e(e, e.getLocalizedMessage());
        }
    }


    /**
     * Delivers results on the main thread and leaves the subscribing thread to the observable.
     * Each subscription goes into mSubscriptions, so it ends at the next onPause or onDestroy.
     */
    protected <M> void addSubscription(Observable<M> observable, Subscriber<M> observer) {
        mSubscriptions.add(observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer));
    }

    /**
     * Works like addSubscription, but first moves the upstream work to the io scheduler.
     */
    protected <M> void addIoSubscription(Observable<M> observable, Subscriber<M> observer) {
        mSubscriptions.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer));
    }

    protected void initToolbar() {
        final Toolbar toolbar = ButterKnife.findById(this, R.id.toolbar);

        // Installs the toolbar only when no action bar exists yet.
        if(getSupportActionBar()== null) {
            setSupportActionBar(toolbar);
        }

        final ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            // The drawer views are looked up only here, so they exist only in drawer mode; the up
            // indicator becomes the menu icon.
            if (mActionBarType == FLAG_ACTIONBAR_DRAWER_MENU) {
                mDrawerLayout = ButterKnife.findById(this, R.id.drawerLayout);
                mLeftDrawerView = ButterKnife.findById(this, R.id.leftDrawer);
                actionBar.setHomeAsUpIndicator(R.drawable.ic_actionbar_menu_indicator);
            }

            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    protected void onDrawerMenuItemClicked(DrawerMenuItem menuItem) {
        // default implementation.
        if (!menuItem.isSelected) {
            // need sync for mPendingIntent
            synchronized (BaseActivity.class) {
                // List sections set mPendingIntent. Rating and language act at once and leave
                // mPendingIntent unchanged, and an unknown id clears it.
                final int id = menuItem.id;
                switch (id) {
                    case DrawerMenuItem.MENU_QUOTE:
                        mPendingIntent = new Intent(this, ListActivity.class);
                        break;
                    case DrawerMenuItem.MENU_CATEGORY:
                        mPendingIntent = new Intent(this, CategoryListActivity.class);
                        break;
                    case DrawerMenuItem.MENU_AUTHOR:
                        mPendingIntent = new Intent(this, AuthorListActivity.class);
                        break;
                    case DrawerMenuItem.MENU_FAVORITE:
                        mPendingIntent = new Intent(this, QuoteFavoriteListActivity.class);
                        break;
                    case DrawerMenuItem.MENU_FEEDBACK:
                        mPendingIntent = new Intent(this, FeedbackActivity.class);
                        break;
                    case DrawerMenuItem.MENU_RATE_APP:
                        openGooglePlay();
                        break;
                    case DrawerMenuItem.MENU_CHANGE_LANGUAGE:
                        changeLanguage();
                        break;
                    default:
                        mPendingIntent = null;
                }
            }
        }

        // Along with the drawer-closed listener, this launches the pending Intent after 100 ms on
        // the main thread; whichever runs first consumes it.
        Observable.just(1)
                .delay(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new OnNextSubscriber<Integer>(new Action1<Integer>() {
                    public void call(Integer number) {
                        startPendingActivity();
                    }
                }));
    }

    public void startPendingActivity() {
        if (mPendingIntent != null) {
            // need sync for mPendingIntent
            synchronized (BaseActivity.class) {
                // Checked again inside the lock, so that when both the drawer-close callback and
                // the delayed call arrive, only the first launches the Intent and nulls it.
                if (mPendingIntent != null) {
                    // Each target opens in drawer mode with fading (1 | 8 = 9), and this screen
                    // finishes, so sections replace each other instead of piling up on the back
                    // stack.
                    mPendingIntent.putExtra(EXTRA_ACTIVITY_CONFIGURATIONS, FLAG_ACTIONBAR_DRAWER_MENU | FLAG_TRANSITION_FADING);
                    startActivity(mPendingIntent);
                    mPendingIntent = null;
                    finish();
                }
            }
        }
    }

    /**
     * onResume calls this hook when a different screen class comes to the front.
     */
    protected  void onPageView() {
        // default implementation
        // do nothing
    }


    protected void changeLanguage() {
        if (!(mViewModel instanceof ILanguageSelectionViewModel)) {
            return;
        }

        final ILanguageSelectionViewModel viewModel = (ILanguageSelectionViewModel)mViewModel;


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(viewModel.getTextOfChangeLanguageTitle());

        // -1: no desired language chosen yet, so the dialog cannot be cancelled
        final int index = (viewModel.isDesiredLanguageSetup()
                ? viewModel.getCurrentLanguage() : -1);
        if (index < 0) {
            builder.setCancelable(false);
        }

        builder.setSingleChoiceItems(viewModel.getSupportedLanguages(), index, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // close dialog
                dialog.dismiss();
                // Picking a different item stores it and restarts this same screen class with its
                // original configuration extra, so the screen reloads in the new language.
                if (which != index) {
                    // set desired language
                    viewModel.setCurrentLanguage(which);

                    // re-start application. then it will apply desired language.
                    final Intent intent = new Intent(BaseActivity.this, BaseActivity.this.getClass());
                    if (getIntent().hasExtra(EXTRA_ACTIVITY_CONFIGURATIONS)) {
                        intent.putExtra(EXTRA_ACTIVITY_CONFIGURATIONS,
                                getIntent().getIntExtra(EXTRA_ACTIVITY_CONFIGURATIONS, FLAG_ACTIONBAR_NONE));
                    }
                    startActivity(intent);
                    finish();
                }
            }
        });

        builder.show();
    }


    private void parseConfiguration() {
        // The extra overrides the constructor flags; for example, 9 turns a screen that defaults
        // to 6 into drawer mode with fading.
        if ((getIntent() != null) && getIntent().hasExtra(EXTRA_ACTIVITY_CONFIGURATIONS)) {
            mFlags = getIntent().getIntExtra(EXTRA_ACTIVITY_CONFIGURATIONS, mFlags);
        }

        // For example, 6 has only bit 1 set and gives HOME_AS_UP, 9 has bit 0 set and gives
        // DRAWER_MENU, and 0 gives NONE.
        if ((mFlags & FLAG_ACTIONBAR_DRAWER_MENU) != 0) {
            mActionBarType = FLAG_ACTIONBAR_DRAWER_MENU;
        } else if ((mFlags & FLAG_ACTIONBAR_HOME_AS_UP) != 0) {
            mActionBarType = FLAG_ACTIONBAR_HOME_AS_UP;
        } else {
            mActionBarType = FLAG_ACTIONBAR_NONE;
        }
    }

    private void initDrawerMenu() {
        if (mActionBarType == FLAG_ACTIONBAR_DRAWER_MENU) {
            // Drawer mode needs a view model that supplies the drawer menu; without one the screen
            // fails at once in onCreate.
            if (!(mViewModel instanceof IDrawerMenu)) {
                throw new RuntimeException(mViewModel.getClass().getName()
                        + " has to implement " + IDrawerMenu.class.getSimpleName());
            }

            mDrawerAdapter = new DrawerMenuAdapter(((IDrawerMenu)mViewModel).getDrawerMenuViewModel(), getTypefaces());

            mLeftDrawerView.setAdapter(mDrawerAdapter);

            // Set the list's click listener
            mLeftDrawerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (parent.getItemAtPosition(position) instanceof DrawerMenuItem) {
                        mDrawerLayout.closeDrawer(mLeftDrawerView);
                        DrawerMenuItem menuItem = (DrawerMenuItem) parent.getItemAtPosition(position);
                        // Items whose id is not positive only close the drawer.
                        if (menuItem.id > 0) {
                            onDrawerMenuItemClicked(menuItem);
                        }
                    }
                }
            });

            mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
                @Override
                public void onDrawerClosed(View drawerView) {
                    // Launches the pending target once the left drawer has finished closing.
                    if (drawerView == mLeftDrawerView) {
                        // started activity.
                        startPendingActivity();
                    }
                }

                @Override
                public void onDrawerOpened(View drawerView) {
                }

                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {
                }

                @Override
                public void onDrawerStateChanged(int newState) {
                }
            });
        }
    }

    private void openGooglePlay() {
        final String pkg = getPackageName();

        try {
            // Tries the store app's market scheme first; if no activity handles it, opens the same
            // listing in a browser.
            final Uri uri = Uri.parse(String.format("market://details?id=%s", pkg));
            final Intent i = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            final Uri uri = Uri.parse(String.format("https://play.google.com/store/apps/details?id=%s", pkg));
            final Intent i = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(i);
        }
    }

}
