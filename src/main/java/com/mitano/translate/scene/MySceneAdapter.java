package com.mitano.translate.scene;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitano.translate.R;
import com.mitano.translate.model.SentenceCategory;

import java.util.ArrayList;

/**
 * Grid adapter showing each sentence category with its title and a scene
 * picture.
 */
class MySceneAdapter extends BaseAdapter {
	/**
	 * The activity owns the list. The adapter always reads activity.categories, never a copy of
	 * its own.
	 */
	final SceneExampleActivity activity;
	private Context context;

	public MySceneAdapter(SceneExampleActivity activity,
			Context context, ArrayList list) {
		this.activity = activity;
		this.context = context;
		// The adapter and activity share one list, so rows added by CategoryListCallback show
		// after notifyDataSetChanged.
		activity.categories = list; // Get the data.
	}

	@Override
	public int getCount() {
		return activity.categories.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the SentenceCategory.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Binds the title and the scene picture of one category cell. The last
	 * ten categories get their own pictures, all earlier ones the first.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			CategoryViewHolder holder = new CategoryViewHolder(
					activity);

			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(
					R.layout.activity_sentence_category, null);

			holder.titleText = (TextView) convertView
					.findViewById(R.id.sencecategory_text);

			holder.image = (ImageView) convertView
					.findViewById(R.id.sencecategory_image);

			convertView.setTag(holder); // Cache the holder in the view's tag
		}

		// Reused cells carry the holder set when they were first inflated.
		CategoryViewHolder holder = (CategoryViewHolder) convertView.getTag();

		holder.titleText.setText(((SentenceCategory) activity.categories.get(position))
				.getTitle());

		// bound is the index of the first of the last ten categories. With 13 categories, bound is
		// 3: positions 0–3 get sceneImages[0] and 12 gets sceneImages[9]. With 4 categories, bound
		// is -6: position 0 gets sceneImages[6] and 3 gets sceneImages[9].
		int bound = activity.categories.size() - 10;
		if (bound > position) {
			holder.image.setBackgroundResource(activity.sceneImages[0]);
		} else {
			holder.image.setBackgroundResource(activity.sceneImages[position
					- bound]);
		}

		return convertView;
	}
}
