package com.mitano.translate.scene;

import android.widget.ImageView;
import android.widget.TextView;

// Holds the title and picture views of one category grid cell.
class CategoryViewHolder {
	final SceneExampleActivity activity;
	public TextView titleText;
	public ImageView image;

	CategoryViewHolder(SceneExampleActivity activity) {
		this.activity = activity;
	}
}
