/*
 * Supplies the home grid cells as ImageViews and reads the resource array from the owning
 * HomeActivity's displayImages on each call, so the cell count and the pictures follow whichever
 * set that activity last chose.
 */
package com.mitano.translate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.mitano.translate.util.DisplayUtil;

/**
 * 主页选择列表适配器
 */
class HomeGridAdapter extends BaseAdapter {
	private Context context;
	final HomeActivity activity;
	public HomeGridAdapter(HomeActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public int getCount() {
		// With five images in the chosen set this is 5; before onResume assigns a set it is 0.
		return activity.displayImages.length;
	}

	@Override
	public Object getItem(int position) {
		return activity.displayImages.length;
	}

	@Override
	public long getItemId(int position) {
		return activity.displayImages.length;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image;
		if (convertView == null) {
			image = new ImageView(context);
			// Each new cell is 85 by 90 dp, converted through DisplayUtil.dip2px; a recycled view
			// keeps its size and only gets a new image.
			image.setLayoutParams(new AbsListView.LayoutParams(DisplayUtil.dip2px(activity,
					85.0F), DisplayUtil.dip2px(activity, 90.0F)));
			image.setAdjustViewBounds(true);
		} else
			image = (ImageView) convertView;
		image.setImageResource(activity.displayImages[position]);
		return image;
	}
}
