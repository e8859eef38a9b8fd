/*
 * Binds the six layout views of a ListActivity into its fields through ButterKnife's Finder, and
 * returns an Unbinder that clears them later. bind looks up each view by resource id, casts it to
 * the field's declared type and assigns it. createUnbinder supplies the object that bind returns.
 * That unbinder holds the activity until unbind() nulls all six fields and drops its own
 * reference, so a second unbind() call throws.
 */
package net.welvetia.quotes.quotefilterlist.controllers;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import net.welvetia.quotes.R;

@SuppressWarnings("ALL")
public class ListActivity$$ViewBinder<T extends ListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing from the layout, and the quoted field
    // description names the field in the error. castView then checks that the view fits the
    // declared field type.
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.vgEmptyInfo, "field 'mEmptyLayout'");
    target.mEmptyLayout = (ViewGroup) finder.castView(view, R.id.vgEmptyInfo, "field 'mEmptyLayout'");
    view = (View) finder.findRequiredView(source, R.id.txtInfoTitle, "field 'mEmptyTitle'");
    target.mEmptyTitle = (TextView) finder.castView(view, R.id.txtInfoTitle, "field 'mEmptyTitle'");
    view = (View) finder.findRequiredView(source, R.id.txtInfoMessage, "field 'mEmptyMessage'");
    target.mEmptyMessage = (TextView) finder.castView(view, R.id.txtInfoMessage, "field 'mEmptyMessage'");
    view = (View) finder.findRequiredView(source, R.id.vgLoading, "field 'mLoadingViewGroup'");
    target.mLoadingViewGroup = (ViewGroup) finder.castView(view, R.id.vgLoading, "field 'mLoadingViewGroup'");
    view = (View) finder.findRequiredView(source, R.id.txtLoadingMessage, "field 'mLoadingMessage'");
    target.mLoadingMessage = (TextView) finder.castView(view, R.id.txtLoadingMessage, "field 'mLoadingMessage'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can return its own InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already been used, so calling unbind() twice is
      // an error rather than a no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference stops the unbinder from keeping the activity reachable.
      target = null;
    }

    /**
     * Only the activity's fields are nulled; the views themselves are left as they are.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mEmptyLayout = null;
      target.mEmptyTitle = null;
      target.mEmptyMessage = null;
      target.mLoadingViewGroup = null;
      target.mLoadingMessage = null;
    }
  }
}
