/*
 * Attached by CollectionAdapter.getView to one row's unchecked icon with that row's position. A
 * click flips the record's checked flag, swaps the icons on the adapter's holder field, and calls
 * notifyDataSetChanged so that getView redraws the visible rows from their flags.
 */
package com.mitano.translate.collection;

import android.view.View;
import android.view.View.OnClickListener;

import com.mitano.translate.model.TranslateResult;

// toggles the checked state when the unchecked icon is clicked
class ItemCheckListener implements OnClickListener {
	final CollectionAdapter adapter;
	final int position;

	ItemCheckListener(CollectionAdapter adapter, int position) {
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
