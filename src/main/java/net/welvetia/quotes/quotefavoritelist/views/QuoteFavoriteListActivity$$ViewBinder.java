/*
 * Connects the favorites activity's four view fields to layout views by id, and later clears them.
 * bind finds each required view in the source, casts it to the field's type and assigns it,
 * passing the field name as the description for the finder. It returns an unbinder that holds the
 * target until unbind.
 */
package net.welvetia.quotes.quotefavoritelist.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import net.welvetia.quotes.R;

public class QuoteFavoriteListActivity$$ViewBinder<T extends net.welvetia.quotes.quotefavoritelist.views.QuoteFavoriteListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is missing, so every field is
    // set once bind returns.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.vgEmptyInfo, "field 'mEmptyLayout'");
    target.mEmptyLayout = (ViewGroup) finder.castView(view, R.id.vgEmptyInfo, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, R.id.txtInfoTitle, "field 'mEmptyTitle'");
    target.mEmptyTitle = (TextView) finder.castView(view, R.id.txtInfoTitle, "field 'mEmptyTitle'");
    view = finder.findRequiredView(source, R.id.txtInfoMessage, "field 'mEmptyMessage'");
    target.mEmptyMessage = (TextView) finder.castView(view, R.id.txtInfoMessage, "field 'mEmptyMessage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends net.welvetia.quotes.quotefavoritelist.views.QuoteFavoriteListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once: the target is nulled after the first call, so a second unbind
      // throws instead of touching a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same four fields that bind assigned, which releases the view references.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mEmptyLayout = null;
      target.mEmptyTitle = null;
      target.mEmptyMessage = null;
    }
  }
}
