package net.welvetia.quotes.shared.quotedetail.views;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Locale;

import net.welvetia.quotes.R;
import net.welvetia.quotes.quotefilterlist.controllers.ListActivity;
import net.welvetia.quotes.shared.controllers.BaseActivity;
import net.welvetia.quotes.shared.masterdata.models.Filter;
import net.welvetia.quotes.shared.masterdata.viewmodels.ICategoryViewModel;
import net.welvetia.quotes.shared.masterdata.viewmodels.IQuoteViewModel;
import net.welvetia.quotes.shared.quotedetail.viewmodels.IDetailViewModel;
import net.welvetia.quotes.shared.quotedetail.viewmodels.IQuoteDetailViewModel;
import net.welvetia.quotes.shared.rx.OnNextSubscriber;

import rx.functions.Action1;

/**
 * Pager of quote details over the view model's items. Subclasses decide how an author tap is
 * opened. The title shows the 1-based page over the item count, e.g. "3 / 10".
 */
public abstract class DetailActivity<T extends IDetailViewModel> extends BaseActivity<T> {
    /**
     * Int intent extra naming the page to open first. When it is absent, page 0 opens.
     */
    public static final String EXTRA_POSITION = "extra.position";

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private DetailAdapter mAdapter;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_detail);

        // Must follow setContentView. The binder looks up viewPager, vPrevious, vNext and vRefresh
        // and throws if any of them is missing from the layout.
        ButterKnife.bind(this);

        mAdapter = new DetailAdapter(mViewModel, getTypefaces());
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
        mAdapter.setListener(new DetailAdapter.Listener() {
            @Override
            public void onAuthorClick(IQuoteViewModel quote, int position) {
                openAuthor(quote);
            }

            @Override
            public void onCategoryClick(IQuoteViewModel quote, int position, ICategoryViewModel category) {
                // Only the category id is set on the filter. Its string form is sent to the list
                // screen under "extra.jsonFilter".
                Filter filter = new Filter();
                filter.catId = category.getId();

                Intent intent = new Intent(DetailActivity.this, ListActivity.class);
                intent.putExtra(ListActivity.EXTRA_JSON_FILTER, filter.toString());
                intent.putExtra(ListActivity.EXTRA_FILTER_ENABLED, false);
                intent.putExtra(ListActivity.EXTRA_TITLE, category.getLabel());
                intent.putExtra(EXTRA_ACTIVITY_CONFIGURATIONS, FLAG_ACTIONBAR_HOME_AS_UP | FLAG_TRANSITION_RTL);
                startActivity(intent);
            }

            @Override
            public void onPageChanged(IQuoteViewModel quote, int position) {
                // Refreshes the counter, then rebuilds the menu so the favorite icon matches the
                // newly shown quote.
                setTitle(String.format(Locale.getDefault(), "%d / %d",
                        mViewPager.getCurrentItem() + 1, mAdapter.getCount()));
                supportInvalidateOptionsMenu();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // While no page is current, nothing is inflated and the menu stays empty. It is rebuilt
        // once a page becomes current.
        IQuoteDetailViewModel quote = getCurrentItem() != null ? getCurrentItem().viewModel : null;
        if (quote != null) {
            getMenuInflater().inflate(R.menu.detail, menu);

            int size = menu.size();
            for (int i = 0; i < size; i++) {
                MenuItem item = menu.getItem(i);
                switch (item.getItemId()) {
                    case R.id.actionFavorite:
                        item.setIcon(quote.isFavorite() ? R.drawable.ic_action_favorite_on : R.drawable.ic_action_favorite_off);
                        break;
                    case R.id.actionReport:
                        item.setTitle(mViewModel.getTextOfActionReport());
                        break;
                }
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    protected abstract void openAuthor(IQuoteViewModel quote);

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Without a current quote, every item falls through to the default handling.
        IQuoteViewModel quote = getCurrentItem() != null ? getCurrentItem().viewModel : null;
        if (quote != null) {
            switch (item.getItemId()) {
                case R.id.actionShare:
                    share(quote);
                    return true;
                case R.id.actionFavorite:
                    mViewModel.toggleFavorite(quote);
                    // The favorite icon is only set while building the menu, so the menu must be
                    // rebuilt after toggling.
                    supportInvalidateOptionsMenu();
                    return true;
                case R.id.actionReport:
                    report();
                    return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the counter on every resume from the pager's current page and the adapter count.
        setTitle(String.format(Locale.getDefault(), "%d / %d",
                mViewPager.getCurrentItem() + 1, mAdapter.getCount()));

        // Status 1 shows the sending dialog. Any other value, 4 included, dismisses it.
        addIoSubscription(mViewModel.onLoadingProgress(), new OnNextSubscriber<>(new Action1<Integer>() {
            @Override
            public void call(Integer status) {
                switch (status) {
                    case IDetailViewModel.STATUS_SENDING:
                        showProgressDialog();
                        break;
                    case IDetailViewModel.STATUS_SUCCESS:
                        dismissProgressDialog();
                        break;
                    default:
                        dismissProgressDialog();
                        break;
                }
            }
        }));
        // Each message appears as a short toast centered on screen.
        addIoSubscription(mViewModel.onPopUpMessage(), new OnNextSubscriber<>(new Action1<String>() {
            @Override
            public void call(String popup) {
                Toast toast = Toast.makeText(DetailActivity.this, popup, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }));
    }

    // region share
    public void share(IQuoteViewModel quote) {
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, mViewModel.textOfShareTitle());
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, quote.getShareText());
        startActivity(Intent.createChooser(sharingIntent, mViewModel.textOfShareDialogTitle()));
    }
    // endregion share

    // region pagination
    @OnClick(R.id.vPrevious)
    void previous() {
        int currentPosition = mViewPager.getCurrentItem();
        // Clamped at 0, so on the first page this does nothing.
        int previous = Math.max(currentPosition - 1, 0);
        if (currentPosition != previous)
            mViewPager.setCurrentItem(previous, true);
    }

    @OnClick(R.id.vNext)
    void next() {
        int count = mAdapter.getCount();
        int currentPosition = mViewPager.getCurrentItem();
        // Clamped at the last index, so on the last page this does nothing.
        int next = Math.min(currentPosition + 1, count - 1);
        if (currentPosition != next)
            mViewPager.setCurrentItem(next, true);
    }

    @OnClick(R.id.vRefresh)
    void random() {
        int count = mAdapter.getCount();
        // Needs at least two items, or the loop below could never pick a different page.
        if (count > 1) {
            int current = mViewPager.getCurrentItem();
            int next = current;
            while (next == current)
                next = (int) ((Math.random() * count + 1)) % count;
            // Jumps without animation.
            mViewPager.setCurrentItem(next, false);
        }
    }
    // endregion pagination

    void report() {
        // Null parent because the dialog supplies the container for this view.
        View root = LayoutInflater.from(this).inflate(R.layout.content_report, null);
        TextView intro = ButterKnife.findById(root, R.id.reportIntro);
        final EditText message = ButterKnife.findById(root, R.id.reportMessage);
        TextInputLayout layoutMessage = ButterKnife.findById(root, R.id.reportMessageLayout);
        final EditText email = ButterKnife.findById(root, R.id.reportEmail);
        TextInputLayout layoutEmail = ButterKnife.findById(root, R.id.reportEmailLayout);

        intro.setText(mViewModel.getTextOfReportMessage());
        layoutMessage.setHintAnimationEnabled(true);
        layoutMessage.setHint(mViewModel.getTextOfReportInputHint());
        layoutEmail.setHintAnimationEnabled(true);
        layoutEmail.setHint(mViewModel.getTextOfReportEmailHint());

        new AlertDialog.Builder(this)
                .setTitle(mViewModel.getTextOfReportTitle())
                .setView(root)
                .setNegativeButton(mViewModel.getTextOfCancelButton(), null)
                .setPositiveButton(mViewModel.getTextOfOkButton(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The quote is read when OK is tapped and may be null. Message and email
                        // are sent as typed, possibly empty.
                        mViewModel.sendReport(getCurrentItem() != null ? getCurrentItem().viewModel : null,
                                message.getText().toString(),
                                email.getText().toString());
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        // The sending dialog must not outlive this screen's window.
        dismissProgressDialog();
        super.onDestroy();
    }

    /**
     * The reference is always cleared, so the next show builds a new dialog.
     */
    private void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    private void showProgressDialog() {
        // Avoids stacking a second dialog when status 1 arrives while one is already showing.
        if (mProgressDialog == null || !mProgressDialog.isShowing()) {
            mProgressDialog = ProgressDialog.show(this, "", mViewModel.textOfSendingMessage());
        }
    }

    /**
     * Null before the adapter exists, or before the pager has set a primary page.
     */
    private DetailViewHolder getCurrentItem() {
        return mAdapter != null ? mAdapter.getCurrentItem() : null;
    }
}
