package net.welvetia.quotes.shared.quotedetail.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import net.welvetia.quotes.R;

/**
 * Binds DetailViewHolder's three view fields. Each id is required, so a layout missing one throws
 * at bind time.
 */
public class DetailViewHolder$$ViewBinder<T extends DetailViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.txtContent, "field 'mContentText'");
    target.mContentText = finder.castView(view, R.id.txtContent, "field 'mContentText'");
    view = finder.findRequiredView(source, R.id.txtAuthor, "field 'mAuthorText'");
    target.mAuthorText = finder.castView(view, R.id.txtAuthor, "field 'mAuthorText'");
    view = finder.findRequiredView(source, R.id.vgCategories, "field 'mCategoriesLayout'");
    target.mCategoriesLayout = finder.castView(view, R.id.vgCategories, "field 'mCategoriesLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DetailViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * May run only once. A second call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the fields, so the holder's views cannot be reached after unbinding.
     */
    protected void unbind(T target) {
      target.mContentText = null;
      target.mAuthorText = null;
      target.mCategoriesLayout = null;
    }
  }
}
