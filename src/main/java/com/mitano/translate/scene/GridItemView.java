/*
 * A RelativeLayout for one grid cell that inflates the category cell layout into itself. Each of
 * its three constructors stores the adapter before calling initView, because initView inflates
 * with the adapter's activity as the context.
 */
package com.mitano.translate.scene;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.mitano.translate.R;

public class GridItemView extends
		RelativeLayout {
	final MySceneAdapter adapter;

	public GridItemView(
			MySceneAdapter adapter,
			Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		this.adapter = adapter;
		initView();
	}

	public GridItemView(
			MySceneAdapter adapter,
			Context context, AttributeSet attrs) {
		super(context, attrs);
		this.adapter = adapter;

		initView();
	}

	public GridItemView(
			MySceneAdapter adapter,
			Context context) {
		super(context);

		this.adapter = adapter;
		initView();
	}

	private void initView() {
		inflate(adapter.activity,
				R.layout.activity_sentence_category, this);
	}
}
