package net.welvetia.quotes.shared.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import net.welvetia.quotes.R;

/**
 * Butter Knife binder for the drawer menu row holder, a plain object rather than a RecyclerView
 * holder. bind fetches four required views from the source (title, count, highlighted count and
 * icon), casts each to its field's type and assigns it. The returned unbinder keeps the holder
 * until unbind nulls all four fields; calling unbind again throws.
 */
public class DrawerMenuAdapter$DrawerMenuViewHolder$$ViewBinder<T extends DrawerMenuAdapter.DrawerMenuViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Raw InnerUnbinder, as returned by createUnbinder.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup fails, naming the quoted field, if the inflated layout lacks the id, so
    // item_drawer_menu must contain all four ids.
    view = finder.findRequiredView(source, R.id.txtTitle, "field \'txtTitle\'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field \'txtTitle\'");
    view = finder.findRequiredView(source, R.id.txtCount, "field \'txtCount\'");
    target.txtCount = finder.castView(view, R.id.txtCount, "field \'txtCount\'");
    view = finder.findRequiredView(source, R.id.txtCountHighlight, "field \'txtCountHighlight\'");
    target.txtCountHighlight = finder.castView(view, R.id.txtCountHighlight, "field \'txtCountHighlight\'");
    view = finder.findRequiredView(source, R.id.imgIcon, "field \'imgIcon\'");
    target.imgIcon = finder.castView(view, R.id.imgIcon, "field \'imgIcon\'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DrawerMenuAdapter.DrawerMenuViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means this unbinder already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears all four fields that bind set, in the same order.
     */
    protected void unbind(T target) {
      target.txtTitle = null;
      target.txtCount = null;
      target.txtCountHighlight = null;
      target.imgIcon = null;
    }
  }
}
