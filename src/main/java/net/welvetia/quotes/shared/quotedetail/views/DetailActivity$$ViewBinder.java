package net.welvetia.quotes.shared.quotedetail.views;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import net.welvetia.quotes.R;

/**
 * Wires DetailActivity's pager field and the three button clicks. Every view is required, so a
 * layout without one of these ids fails at bind time.
 */
public class DetailActivity$$ViewBinder<T extends DetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.vPrevious, "method 'previous'");
    unbinder.previousView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // double tap moves one page, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.previous();
      }
    });
    view = finder.findRequiredView(source, R.id.vNext, "method 'next'");
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.next();
      }
    });
    view = finder.findRequiredView(source, R.id.vRefresh, "method 'random'");
    unbinder.randomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.random();
      }
    });
    // The button views are kept so unbind can clear their listeners.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DetailActivity> implements Unbinder {
    View previousView;

    View nextView;

    View randomView;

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

    protected void unbind(T target) {
      target.mViewPager = null;

      previousView.setOnClickListener(null);
      nextView.setOnClickListener(null);
      randomView.setOnClickListener(null);
    }
  }
}
