/*
 * Connects the views of one background-picker row to an AppWidgetBackgroundAdapter.ViewHolder and
 * later undoes that connection. bind() looks up each view by resource id in the source, casts it
 * to the field's type where needed, stores it in the holder and returns an Unbinder that holds the
 * holder. Calling unbind() on that Unbinder sets every bound field back to null.
 */
package net.welvetia.quotes.appwidgetconfiguration.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import net.welvetia.quotes.R;

public class AppWidgetBackgroundAdapter$ViewHolder$$ViewBinder<T extends AppWidgetBackgroundAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from the layout,
    // so each of these ids must exist in the row layout.
    view = finder.findRequiredView(source, R.id.imgAppWidgetBackground, "field 'mAppWidgetBackground'");
    target.mAppWidgetBackground = finder.castView(view, R.id.imgAppWidgetBackground, "field 'mAppWidgetBackground'");
    // The txtAppWidgetTitle view goes into the field named mAppWidgetAuthor.
    view = finder.findRequiredView(source, R.id.txtAppWidgetTitle, "field 'mAppWidgetAuthor'");
    target.mAppWidgetAuthor = finder.castView(view, R.id.txtAppWidgetTitle, "field 'mAppWidgetAuthor'");
    view = finder.findRequiredView(source, R.id.txtAppWidgetContent, "field 'mAppWidgetContent'");
    target.mAppWidgetContent = finder.castView(view, R.id.txtAppWidgetContent, "field 'mAppWidgetContent'");
    view = finder.findRequiredView(source, R.id.vAppWidgetSetting, "field 'mAppWidgetSetting'");
    // Fields typed as plain View take the found view without a cast.
    target.mAppWidgetSetting = view;
    view = finder.findRequiredView(source, R.id.vAppWidgetRefresh, "field 'mAppWidgetRefresh'");
    target.mAppWidgetRefresh = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AppWidgetBackgroundAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() throws, because the first one cleared the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mAppWidgetBackground = null;
      target.mAppWidgetAuthor = null;
      target.mAppWidgetContent = null;
      target.mAppWidgetSetting = null;
      target.mAppWidgetRefresh = null;
    }
  }
}
