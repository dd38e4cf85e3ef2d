/*
 * On a long press, stores the pressed index in the static selectedPosition, which the delete
 * listeners read later, then opens the activity's dialog. Returning true consumes the press, so no
 * regular item click follows it.
 */
package com.mitano.translate.translate.language;

import android.view.View;
import android.widget.AdapterView;

/**
 * 历史记录listView长按事件
 */
class HistoryItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final CharactersTranslateActivity activity;
	HistoryItemLongClickListener(CharactersTranslateActivity activity) {this.activity = activity;}
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		CharactersTranslateActivity.selectedPosition = position;//记录点击的item
		activity.showClearDialog();
		return true;
	}
}
