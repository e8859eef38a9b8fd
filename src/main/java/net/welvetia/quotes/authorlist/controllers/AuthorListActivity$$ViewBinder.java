/*
 * Binds AuthorListActivity's six view fields by looking up their ids in the given source and
 * casting each view found to the field's type. It returns an unbinder that clears those same
 * fields. bind must run before the activity touches the fields, and the unbinder can be used only
 * once.
 */
package net.welvetia.quotes.authorlist.controllers;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import net.welvetia.quotes.R;

public class AuthorListActivity$$ViewBinder<T extends AuthorListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the source. The description string names
    // the field, so that error, or a failed cast, points at the binding involved.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.vgEmptyInfo, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.vgEmptyInfo, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, R.id.txtInfoTitle, "field 'mEmptyTitle'");
    target.mEmptyTitle = finder.castView(view, R.id.txtInfoTitle, "field 'mEmptyTitle'");
    view = finder.findRequiredView(source, R.id.txtInfoMessage, "field 'mEmptyMessage'");
    target.mEmptyMessage = finder.castView(view, R.id.txtInfoMessage, "field 'mEmptyMessage'");
    view = finder.findRequiredView(source, R.id.vgLoading, "field 'mLoadingViewGroup'");
    target.mLoadingViewGroup = finder.castView(view, R.id.vgLoading, "field 'mLoadingViewGroup'");
    view = finder.findRequiredView(source, R.id.txtLoadingMessage, "field 'mLoadingMessage'");
    target.mLoadingMessage = finder.castView(view, R.id.txtLoadingMessage, "field 'mLoadingMessage'");
    return unbinder;
  }

  /**
   * This is protected so a subclass binder can return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AuthorListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the six fields assigned in bind; both lists have to change together when a
     * binding is added.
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
