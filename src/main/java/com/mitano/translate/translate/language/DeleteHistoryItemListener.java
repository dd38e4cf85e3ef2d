/*
 * Same deletion as DeleteHistoryItemAdapterListener, except that the list is refreshed by posting
 * uiHandler message 10 instead of notifying the adapter directly.
 */
package com.mitano.translate.translate.language;

import android.content.DialogInterface;
import android.view.View;

/**
 * 删除单条记录的操作
 */
class DeleteHistoryItemListener implements DialogInterface.OnClickListener {
	final CharactersTranslateActivity activity;
	DeleteHistoryItemListener(CharactersTranslateActivity activity) {this.activity = activity;}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		try{
			String id=activity.historyItems.get(CharactersTranslateActivity.selectedPosition).getId();
			activity.historyItems.remove(CharactersTranslateActivity.selectedPosition);
			activity.characterDb.deleteHistory(id);
			// CharactersHandler only acts on this message while items remain, so the check below
			// handles the case where the last entry was removed.
			activity.uiHandler.sendEmptyMessage(10);
			if(activity.historyItems.size()<=0){
				activity.historyLayout.setVisibility(View.GONE);
				activity.bottomLayout.setVisibility(View.GONE);
			}
			
		}catch(Exception e){
			
		}
	}
}
