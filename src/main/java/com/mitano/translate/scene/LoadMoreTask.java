/*
 * Posted by GreetingActivity.onLoadMore. With a network it advances page by one and requests that
 * page, whose sentences SentenceListCallback appends. Without one it shows a message in the
 * current language. In both cases it then calls finishRefresh.
 */
package com.mitano.translate.scene;

import android.widget.Toast;

class LoadMoreTask implements Runnable {
	final GreetingActivity activity;

	LoadMoreTask(GreetingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// load the next page of the sentence list
		if (GreetingActivity.isNetworkAvailable(activity)) {
			activity.page += 1;
			activity.loadSentences(activity.categoryId);
		}else {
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
