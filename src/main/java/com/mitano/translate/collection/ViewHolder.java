package com.mitano.translate.collection;

import android.widget.ImageView;
import android.widget.TextView;

// holds the views of one list row
class ViewHolder {
	TextView titleView;
	TextView subtitleView;

	/**
	 * In edit mode getView keeps exactly one of these two visible.
	 */
	ImageView checkIcon;
	ImageView uncheckIcon;
}
