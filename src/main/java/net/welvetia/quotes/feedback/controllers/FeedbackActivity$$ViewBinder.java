/*
 * Binds six views of the feedback activity by id and casts each to its field type. Clicks on the
 * send button are routed to the activity's sendFeedback through a debouncing listener. The
 * unbinder keeps the send button view so unbind can remove that click listener, and then clears
 * every bound field. Each lookup is required, so a layout missing any of these ids fails at bind
 * time. Unbinding works once and throws if called again.
 */
package net.welvetia.quotes.feedback.controllers;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import net.welvetia.quotes.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.txtSectionTitle, "field 'mSectionTitle'");
    target.mSectionTitle = finder.castView(view, R.id.txtSectionTitle, "field 'mSectionTitle'");
    view = finder.findRequiredView(source, R.id.txtIntro, "field 'mIntroText'");
    target.mIntroText = finder.castView(view, R.id.txtIntro, "field 'mIntroText'");
    view = finder.findRequiredView(source, R.id.edtFeedback, "field 'mFeedbackInput'");
    target.mFeedbackInput = finder.castView(view, R.id.edtFeedback, "field 'mFeedbackInput'");
    view = finder.findRequiredView(source, R.id.feedbackInputLayout, "field 'mFeedbackInputLayout'");
    target.mFeedbackInputLayout = finder.castView(view, R.id.feedbackInputLayout, "field 'mFeedbackInputLayout'");
    // One lookup serves both the field and the click handler, so its description names both uses.
    view = finder.findRequiredView(source, R.id.btnSend, "field 'mSendButton' and method 'sendFeedback'");
    target.mSendButton = finder.castView(view, R.id.btnSend, "field 'mSendButton'");
    // Stored on the unbinder so unbind can detach the listener from this exact view.
    unbinder.sendButtonView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so rapid
    // taps call sendFeedback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendFeedback();
      }
    });
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'mRatingBar'");
    target.mRatingBar = finder.castView(view, R.id.ratingBar, "field 'mRatingBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FeedbackActivity> implements Unbinder {
    private T target;

    View sendButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mSectionTitle = null;
      target.mIntroText = null;
      target.mFeedbackInput = null;
      target.mFeedbackInputLayout = null;
      // The listener is removed before the fields are cleared, so the button no longer calls into
      // the unbound target.
      sendButtonView.setOnClickListener(null);
      target.mSendButton = null;
      target.mRatingBar = null;
    }
  }
}
