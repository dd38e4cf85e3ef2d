package com.mitano.translate.scene.view;

/**
 * Callbacks of XListView: pull-down refresh and load-more.
 */
public interface XListViewCallbacks {
	void onRefresh();

	void onLoadMore();
}
