package com.mitano.translate.scene;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.mitano.translate.R;

/**
 * Grid cell that inflates activity_sentence_category into itself.
 */
public class GridItemView extends
		RelativeLayout {
	final MySceneAdapter adapter;

	/**
	 * All three constructors mirror the standard View constructors. Each inflates with the
	 * adapter's activity as context.
	 */
	public GridItemView(
			MySceneAdapter paramMySceneAdapter,
			Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
		super(paramContext, paramAttributeSet, paramInt);

		this.adapter = paramMySceneAdapter;
		initView();
	}

	public GridItemView(
			MySceneAdapter paramMySceneAdapter,
			Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
		this.adapter = paramMySceneAdapter;

		initView();
	}

	public GridItemView(
			MySceneAdapter paramMySceneAdapter,
			Context paramContext) {
		super(paramContext);

		this.adapter = paramMySceneAdapter;
		initView();
	}

	private void initView() {
		inflate(adapter.activity,
				R.layout.activity_sentence_category, this);
	}
}
