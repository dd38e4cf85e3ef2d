/*
 * Refreshes the collection list on the thread that built the activity, and picks the adapter mode
 * from the message code. Code 2 rebinds after a delete and 10 turns edit mode on. Code 11 or any
 * other code, such as the 1 sent after loading, turns it off.
 */
package com.mitano.translate.collection;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

@SuppressLint("HandlerLeak")
class CollectionHandler extends Handler {
	final MyCollectionActivity activity;

	CollectionHandler(MyCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 2:
			activity.listView.setAdapter(activity.adapter);
			activity.adapter.notifyDataSetChanged();
			break;
		case 10:// enter edit mode
			activity.adapter.setEditMode(1);
			activity.listView.setAdapter(activity.adapter);
			activity.adapter.notifyDataSetChanged();
			break;
		case 11:// leave edit mode and show all the records
		default:
			// With no records the adapter is neither attached nor switched, and its mode stays as
			// it was.
			if (activity.records.size() > 0) {
				activity.adapter.setEditMode(0);
				activity.listView.setAdapter(activity.adapter);
				activity.adapter.notifyDataSetChanged();
			}
			break;
		}
	}
}
