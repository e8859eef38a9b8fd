/*
 * Fills a QuoteListViewHolder's view fields and two color ints from its inflated layout, then
 * returns an Unbinder that clears the views again. bind looks up four required views by id, casts
 * three to their field types, and resolves the colors through the source's context resources and
 * theme.
 */
package net.welvetia.quotes.shared.views;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import net.welvetia.quotes.R;

/**
 * <p>Generated class from Butter Knife. Do not modify!</p>
 */
public class QuoteListViewHolder$$ViewBinder<T extends QuoteListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is missing; the quoted field
    // name only feeds that failure message.
    view = finder.findRequiredView(source, R.id.txtAuthor, "field 'mAuthorText'");
    target.mAuthorText = finder.castView(view, R.id.txtAuthor, "field 'mAuthorText'");
    view = finder.findRequiredView(source, R.id.txtContent, "field 'mContentText'");
    target.mContentText = finder.castView(view, R.id.txtContent, "field 'mContentText'");
    view = finder.findRequiredView(source, R.id.btnFavorite, "field 'mFavoriteButton'");
    target.mFavoriteButton = finder.castView(view, R.id.btnFavorite, "field 'mFavoriteButton'");
    view = finder.findRequiredView(source, R.id.viewedMask, "field 'mViewedMask'");
    target.mViewedMask = view;
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // The theme is passed so that theme-dependent color resources resolve for this context.
    target.mNormalColor = Utils.getColor(res, theme, R.color.colorTextGrayDark);
    target.mViewedColor = Utils.getColor(res, theme, R.color.colorTextGrayDark);
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends QuoteListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only view references are cleared; the color ints keep their values.
     */
    protected void unbind(T target) {
      target.mAuthorText = null;
      target.mContentText = null;
      target.mFavoriteButton = null;
      target.mViewedMask = null;
    }
  }
}
