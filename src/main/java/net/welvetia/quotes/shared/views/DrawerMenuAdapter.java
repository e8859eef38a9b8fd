/*
 * List adapter for the navigation drawer that reads its items, count and row types from a drawer
 * menu view model. getView inflates either a separator row or a menu row. Menu rows reuse a tagged
 * holder on recycled views. Each menu row gets an icon chosen by item id, a selected or normal
 * color and typeface, and an optional count. Item and type lookups are positional, so the view
 * model's count, items and types must agree.
 */
package net.welvetia.quotes.shared.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.welvetia.apps.services.AndroidUtil;
import net.welvetia.quotes.R;
import net.welvetia.quotes.shared.models.DrawerMenuItem;
import net.welvetia.quotes.shared.models.IDrawerMenuViewModel;
import net.welvetia.quotes.shared.services.Typefaces;

public class DrawerMenuAdapter extends BaseAdapter {

	/**
	 * Source of the items, their count, types and type count; the adapter keeps no copy of its
	 * own.
	 */
	private final IDrawerMenuViewModel mDrawerMenuViewModel;
	private final Typefaces mTypeface;

	public DrawerMenuAdapter(IDrawerMenuViewModel drawerMenuViewModel, Typefaces typeface) {
		mDrawerMenuViewModel = drawerMenuViewModel;
		mTypeface = typeface;
	}

	@Override
	public int getCount() {
		return mDrawerMenuViewModel.getDrawerItemCount();
	}

	@Override
	public DrawerMenuItem getItem(int position) {
		return mDrawerMenuViewModel.getDrawerItem(position);
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as the id, so ids are not stable when items move.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		return mDrawerMenuViewModel.getDrawerItemType(position);
	}

	@Override
	public int getViewTypeCount() {
		// ListView requires every value from getItemViewType to lie in the range from 0 to this
		// count minus 1.
		return mDrawerMenuViewModel.getDrawerItemTypeCount();
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		// view type 1 is a separator row
		if (getItemViewType(position) == IDrawerMenuViewModel.TYPE_SEPARATE) {
			// A recycled separator view is returned unchanged, since the row has no content to
			// rebind.
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.item_drawer_separate, parent, false);
			}

			return convertView;
		}

		DrawerMenuItem item = getItem(position);
		Context context = parent.getContext();
		// Normal text color for unselected rows.
		int textColor = AndroidUtil.getColor(context, R.color.colorTextNormal);

		View view;
		DrawerMenuViewHolder holder;
		// Reuses a recycled view only when it carries a menu holder; anything else is inflated
		// fresh.
		if (convertView != null && convertView.getTag() instanceof DrawerMenuViewHolder) {
			holder = (DrawerMenuViewHolder)convertView.getTag();
			view = convertView;
		} else {
			holder = new DrawerMenuViewHolder();
			view = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_drawer_menu, parent, false);

			// The holder must be bound before it is tagged, so a later reuse finds populated
			// fields.
			ButterKnife.bind(holder, view);
			view.setTag(holder);
		}


		// 0 for an item id with no icon.
		@DrawableRes int imageRes = getImageRes(item.id);
		holder.imgIcon.setImageResource(imageRes);
		holder.txtTitle.setText(item.title);

		// The accent color is resolved against the current theme for selected rows.
		int color = ResourcesCompat.getColor(context.getResources(), R.color.colorAccent, context.getTheme());
		// Both branches set text color, icon tint and typeface, because a recycled view keeps the
		// previous row's settings. Dropping either branch's reset would leak the styling of one
		// row into another.
		if (item.isSelected) {
			holder.txtTitle.setTextColor(color);
			Drawable d = holder.imgIcon.getDrawable();
			// With imageRes 0 the image is cleared, so the drawable can be null.
			if (d != null) {
				d.setColorFilter(color, PorterDuff.Mode.SRC_IN);
			}

			holder.txtTitle.setTypeface(mTypeface.medium);
		} else {
			Drawable d = holder.imgIcon.getDrawable();
			// Unselected icons are tinted with a fixed ARGB constant rather than a theme color.
			if (d != null)
				d.setColorFilter(0xFF7D7D7D, PorterDuff.Mode.SRC_IN);

			holder.txtTitle.setTextColor(textColor);
			holder.txtTitle.setTypeface(mTypeface.regular);
		}

		// An item without an icon hides the ImageView entirely, so the title takes its space.
		holder.imgIcon.setVisibility(imageRes != 0 ? View.VISIBLE : View.GONE);

		// A non-empty count text shows txtCount. The highlight view is hidden in both branches, so
		// it never shows here.
		if (!TextUtils.isEmpty(item.itemCountText)) {
			holder.txtCount.setVisibility(View.VISIBLE);
			holder.txtCountHighlight.setVisibility(View.GONE);
			holder.txtCount.setText(item.itemCountText);
		} else {
			holder.txtCount.setVisibility(View.GONE);
			holder.txtCountHighlight.setVisibility(View.GONE);
		}

		return view;
	}

	@DrawableRes
	private int getImageRes(int itemId) {
		int imageRes;
		// Maps a menu item id to its icon resource. Placing default in the middle does not change
		// the matching. Any id not listed yields 0.
		switch (itemId) {
			case DrawerMenuItem.MENU_QUOTE:
				imageRes = R.drawable.ic_menu_quote;
				break;
			default:
				imageRes = 0;
				break;
			case DrawerMenuItem.MENU_AUTHOR:
				imageRes = R.drawable.ic_menu_author;
				break;
			case DrawerMenuItem.MENU_CATEGORY:
				imageRes = R.drawable.ic_menu_category;
				break;
			case DrawerMenuItem.MENU_FAVORITE:
				imageRes = R.drawable.ic_menu_favorite;
				break;
			case DrawerMenuItem.MENU_ACCOUNT:
				imageRes = R.drawable.ic_menu_account;
				break;
			case DrawerMenuItem.MENU_FEEDBACK:
				imageRes = R.drawable.ic_menu_feedback;
				break;
			case DrawerMenuItem.MENU_ABOUT:
				imageRes = R.drawable.ic_menu_about;
				break;
		}

		return imageRes;
	}

	/**
	 * Holds the four views of a menu row and is stored as the row view's tag for reuse.
	 */
	static class DrawerMenuViewHolder {
		@BindView(R.id.txtTitle) public TextView txtTitle;
		@BindView(R.id.txtCount) public TextView txtCount;
		@BindView(R.id.txtCountHighlight) public TextView txtCountHighlight;
		@BindView(R.id.imgIcon) public ImageView imgIcon;
	}
}
