/*
 * Supplies the background choices for an adapter view, each row being a small widget preview drawn
 * from one AppWidgetInterface entry. getView inflates a row only when no recycled view is passed
 * in, binds its child views into a ViewHolder kept as the view's tag, and then paints the entry's
 * background and text colors. The quote title and text in every row come from the view model, so
 * all previews show the same words in different styles.
 */
package net.welvetia.quotes.appwidgetconfiguration.views;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.welvetia.quotes.R;
import net.welvetia.quotes.appwidgetconfiguration.viewmodels.IAppWidgetConfigurationViewModel;
import net.welvetia.quotes.shared.appwidget.models.AppWidgetInterface;
import net.welvetia.quotes.shared.appwidget.views.AppWidgetResourceUtil;

public class AppWidgetBackgroundAdapter extends BaseAdapter {
    /**
     * Kept by reference as passed in; its size is the row count.
     */
    private final List<AppWidgetInterface> mObjects;
    private final IAppWidgetConfigurationViewModel mViewModel;

    public AppWidgetBackgroundAdapter(IAppWidgetConfigurationViewModel viewModel, @NonNull List<AppWidgetInterface> objects) {
        mObjects = objects;
        mViewModel = viewModel;
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public AppWidgetInterface getItem(int position) {
        return mObjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an id follows the slot rather than the entry if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_bg_item, parent, false);
            viewHolder = new ViewHolder();
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);

            // Hidden once at inflation; recycled rows keep this state because nothing else in the
            // adapter shows these views.
            viewHolder.mAppWidgetSetting.setVisibility(View.GONE);
            viewHolder.mAppWidgetRefresh.setVisibility(View.GONE);
        } else {
            // A recycled row carries the holder set in its tag when it was first inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        AppWidgetInterface item = getItem(position);

        // All per-entry styling is reapplied on every call, since a recycled row still shows the
        // previous entry.
        viewHolder.mAppWidgetBackground.setImageDrawable(AppWidgetResourceUtil.createBackgroundDrawable(parent.getContext(), item));

        viewHolder.mAppWidgetAuthor.setText(mViewModel.getAppWidgetTitle());
        viewHolder.mAppWidgetAuthor.setTextColor(item.textAuthorColor);
        viewHolder.mAppWidgetContent.setText(mViewModel.getAppWidgetContent());
        viewHolder.mAppWidgetContent.setTextColor(item.textContentColor);

        return convertView;
    }

    /**
     * Fields are package-private so the view binder in this package can assign them directly.
     */
    static class ViewHolder {
        @BindView(R.id.imgAppWidgetBackground)
        ImageView mAppWidgetBackground;
        @BindView(R.id.txtAppWidgetTitle)
        TextView mAppWidgetAuthor;
        @BindView(R.id.txtAppWidgetContent)
        TextView mAppWidgetContent;
        @BindView(R.id.vAppWidgetSetting)
        View mAppWidgetSetting;
        @BindView(R.id.vAppWidgetRefresh)
        View mAppWidgetRefresh;
    }
}
