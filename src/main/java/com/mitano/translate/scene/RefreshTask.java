/*
 * Posted by GreetingActivity.onRefresh. It empties the sentence list and redraws it. With a
 * network it then requests page 1 again; without one it shows a message. In both cases it then
 * calls finishRefresh.
 */
package com.mitano.translate.scene;

import android.widget.Toast;

class RefreshTask implements Runnable {
	final GreetingActivity activity;

	RefreshTask(GreetingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// refresh sentence list
				activity.sentences.clear();
				// The list is cleared before the network check, so without a network the screen
				// stays empty.
				activity.adapter.notifyDataSetChanged();
				if (GreetingActivity.isNetworkAvailable(activity)) {
					activity.page = 1;
					activity.loadSentences(activity.categoryId); // refresh sentence list
				}else{
					if (activity.language == 0) {
						Toast.makeText(activity, "请检查网络连接", Toast.LENGTH_SHORT).show();
					} else if (activity.language == 1) {
						Toast.makeText(activity, "Please check the network connection",
								Toast.LENGTH_SHORT).show();
					}
				}
				// end
				activity.finishRefresh();
	}
}
