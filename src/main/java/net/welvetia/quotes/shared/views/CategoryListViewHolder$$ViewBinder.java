/*
 * Butter Knife binder for the category row. bind finds the required txtName and txtNumOfQuotes
 * views in the source, casts them to TextView and assigns them to the holder. The returned
 * unbinder keeps the target until unbind nulls both fields and forgets the target; a second unbind
 * throws.
 */
package net.welvetia.quotes.shared.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import net.welvetia.quotes.R;

public class CategoryListViewHolder$$ViewBinder<T extends CategoryListViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, naming the quoted field, when the layout lacks the id; castView
    // casts to TextView.
    view = finder.findRequiredView(source, R.id.txtName, "field \'txtName\'");
    target.txtName = finder.castView(view, R.id.txtName, "field \'txtName\'");
    view = finder.findRequiredView(source, R.id.txtNumOfQuotes, "field \'txtNumOfQuotes\'");
    target.txtNumOfQuotes = finder.castView(view, R.id.txtNumOfQuotes, "field \'txtNumOfQuotes\'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CategoryListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.txtName = null;
      target.txtNumOfQuotes = null;
    }
  }
}
