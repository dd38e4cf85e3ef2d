/*
 * Does the same flip as ItemCheckListener, but on a row's checked icon, so a click on either icon
 * reverses that row's checked flag. After notifyDataSetChanged, getView sets each visible row's
 * icons from isChecked.
 */
package com.mitano.translate.collection;

import android.view.View;
import android.view.View.OnClickListener;

import com.mitano.translate.model.TranslateResult;

class ItemToggleListener implements OnClickListener {
	final CollectionAdapter adapter;
	final int position;

	ItemToggleListener(CollectionAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (((TranslateResult) adapter.list.get(position)).isChecked() == true) {
			((TranslateResult) adapter.list.get(position)).setChecked(false);
			adapter.holder.uncheckIcon.setVisibility(View.VISIBLE);
			adapter.holder.checkIcon.setVisibility(View.GONE);
			adapter.notifyDataSetChanged();

		} else {
			((TranslateResult) adapter.list.get(position)).setChecked(true);
			adapter.holder.uncheckIcon.setVisibility(View.GONE);
			adapter.holder.checkIcon.setVisibility(View.VISIBLE);
			adapter.notifyDataSetChanged();
		}
	}
}
