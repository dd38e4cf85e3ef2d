/*
 * Deletes the history entry at the static CharactersTranslateActivity.selectedPosition, which
 * HistoryItemLongClickListener sets on a long press. The adapter is refreshed directly, and the
 * header and bottom layouts are hidden once the list is empty.
 */
package com.mitano.translate.translate.language;

import android.content.DialogInterface;
import android.view.View;

/**
 * 删除历史记录单条
 */
class DeleteHistoryItemAdapterListener implements DialogInterface.OnClickListener {
	final CharactersTranslateActivity activity;
	DeleteHistoryItemAdapterListener(CharactersTranslateActivity activity) {this.activity = activity;}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		try{
			// The id is read before remove, because remove shifts later items into this index. An
			// index out of range throws here, before anything changes, and the catch swallows it.
			String id=activity.historyItems.get(CharactersTranslateActivity.selectedPosition).getId();
			activity.historyItems.remove(CharactersTranslateActivity.selectedPosition);
			activity.characterDb.deleteHistory(id);
			activity.historyAdapter.notifyDataSetChanged();
			if(activity.historyItems.size()<=0){
				activity.historyLayout.setVisibility(View.GONE);
				activity.bottomLayout.setVisibility(View.GONE);
			}
		}catch(Exception e){
			
		}
	}
}
