/*
 * Collects a star rating and a text message and passes both to the view model to send; labels and
 * the default rating also come from the view model. The mSendable flag is kept in step with
 * whether the text field is non-empty. It drives both the send button's enabled state and the menu
 * send action, and the menu is rebuilt whenever the flag flips. Sending can start from the button,
 * the keyboard send action or the menu. In onResume the activity listens for view model actions
 * that reset the form or open the store page.
 */
package net.welvetia.quotes.feedback.controllers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.welvetia.quotes.App;
import net.welvetia.quotes.R;
import net.welvetia.quotes.feedback.models.IFeedbackViewModel;
import net.welvetia.quotes.feedback.services.DaggerFeedbackComponent;
import net.welvetia.quotes.shared.controllers.BaseActivity;
import net.welvetia.quotes.shared.rx.OnNextSubscriber;

import rx.functions.Action1;

public class FeedbackActivity extends BaseActivity<IFeedbackViewModel>
{
	@BindView(R.id.txtSectionTitle) TextView mSectionTitle;
	@BindView(R.id.txtIntro) TextView mIntroText;
	@BindView(R.id.edtFeedback) EditText mFeedbackInput;
	@BindView(R.id.feedbackInputLayout) TextInputLayout mFeedbackInputLayout;
	@BindView(R.id.btnSend) Button mSendButton;
	@BindView(R.id.ratingBar) RatingBar mRatingBar;
	/**
	 * Starts true and is corrected in onResume once the field's length is known. The text watcher
	 * keeps it in sync after that.
	 */
	private boolean mSendable;

	public FeedbackActivity()
	{
		mSendable = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content_feedback);
		ButterKnife.bind(this);

		setTitle(mViewModel.textOfActionBar());
		mSectionTitle.setText(mViewModel.textOfSectionTitle());
		mIntroText.setText(mViewModel.textOfIntro());
		mSendButton.setText(mViewModel.textOfSendButton());
		mFeedbackInputLayout.setHint(mViewModel.textOfFeedbackHint());
		mFeedbackInputLayout.setHintAnimationEnabled(true);
		mSectionTitle.setTypeface(getTypefaces().medium);
		mRatingBar.setRating(mViewModel.getDefaultRating());
		mFeedbackInput.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{

			}

			@Override
			public void afterTextChanged(Editable s)
			{
				// Acts only when the field's emptiness disagrees with the flag. Typing the first
				// character into an empty field flips false to true, and later characters change
				// nothing, so the menu is not rebuilt on every keystroke.
				if (s != null && ((s.length() > 0 && !mSendable) || (s.length() == 0 && mSendable)))
				{
					mSendable = s.length() > 0;
					// Rebuilding the menu makes onCreateOptionsMenu read the new flag for the send
					// action.
					supportInvalidateOptionsMenu();
					mSendButton.setEnabled(mSendable);
				}
			}
		});

		mFeedbackInput.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
			{

				// Only the send IME action is consumed. Returning false leaves every other action
				// to its default handling.
				if (actionId == EditorInfo.IME_ACTION_SEND)
				{
					sendFeedback();
					return true;
				}
				else
				{
					return false;
				}
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.feedback, menu);

		MenuItem actionSend = menu.findItem(R.id.actionSend);
		if (actionSend != null)
		{
			// The enabled state mirrors the flag, so every change to the flag has to invalidate
			// the menu.
			actionSend.setEnabled(mSendable);
			actionSend.setTitle(mViewModel.textOfActionSend());
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case R.id.actionSend:
				sendFeedback();
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Resyncs the flag with the field. On first start the field is empty and the flag is true,
		// so this disables sending.
		if ((mFeedbackInput.length() > 0 && !mSendable) || (mFeedbackInput.length() == 0 && mSendable))
		{
			mSendable = mFeedbackInput.length() > 0;
			supportInvalidateOptionsMenu();
			mSendButton.setEnabled(mSendable);
		}

		addIoSubscription(mViewModel.onFeedbackAction(), new OnNextSubscriber<>(new Action1<Integer>()
		{
			@Override
			public void call(Integer status)
			{
				// Status values other than reset and rate-on-store are ignored.
				switch (status)
				{
					case IFeedbackViewModel.ACTION_RESET:
						mFeedbackInput.setText("");
						// Resetting restores the view model's default rating along with the empty
						// text.
						mRatingBar.setRating(mViewModel.getDefaultRating());
						break;
					case IFeedbackViewModel.ACTION_RATE_ON_STORE:
						openGooglePlay();
						break;
				}
			}
		}));
	}

	@Override
	protected void createViewModel()
	{
		DaggerFeedbackComponent.builder()
				.appComponent(((App) getApplication()).getAppComponent())
				.build()
				.inject(this);
	}

	@OnClick(R.id.btnSend)
	void sendFeedback()
	{
		closeKeyboard();
		// The rating is truncated to an int, so 3.5 stars sends 3.
		mViewModel.sendFeedback((int)mRatingBar.getRating(), mFeedbackInput.getText().toString());
	}

	private void openGooglePlay()
	{
		final String appPackageName = getPackageName();
		try
		{
			// Tries the market scheme first. If no app handles it, startActivity throws
			// ActivityNotFoundException and the web store page is opened instead.
			Uri uri = Uri.parse(String.format("market://details?id=%s", appPackageName));
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		}
		catch (ActivityNotFoundException anfe)
		{
			Uri uri = Uri.parse(String.format("https://play.google.com/store/apps/details?id=%s", appPackageName));
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		}
	}
}
