/*
 * Home screen: shows a grid of five pictures taken from a Chinese or an English image set, chosen
 * by the saved language setting, and opens one module activity per tapped cell. onCreate reads the
 * language from preferences and attaches HomeGridAdapter, which reads displayImages straight from
 * this activity. onResume then picks the image set and refreshes the grid, so the cells are only
 * filled once onResume has run. Back presses open an exit dialog instead of closing the screen,
 * and pause and resume are reported to the Umeng analytics agent.
 */
package com.mitano.translate;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.GridView;
import android.widget.ImageView;

import com.mitano.translate.collection.MyCollectionActivity;
import com.mitano.translate.dialog.ExitConfirmDialog;
import com.mitano.translate.scene.SceneExampleActivity;
import com.mitano.translate.set.SettingActivity;
import com.mitano.translate.translate.language.CharactersTranslateActivity;
import com.mitano.translate.translate.talk.TalkTranslateActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 主页面
 */
public class HomeActivity extends Activity implements OnItemClickListener,
		OnItemLongClickListener {
	private ExitConfirmDialog exitDialog;// 返回对话框
	private GridView gridView;// 功能选择控件
	private HomeGridAdapter adapter;// 功能选择适配器
	private ImageView homeImageViewIv;// 主页背景图片
	private int[] chineseImages = { R.drawable.image_ch_iv1,
			R.drawable.image_ch_iv2, R.drawable.image_ch_iv3,
			R.drawable.image_ch_iv4, R.drawable.image_ch_iv5 };// 中文主页
	private int[] englishImages = { R.drawable.image_en_iv1,
			R.drawable.image_en_iv2, R.drawable.image_en_iv3,
			R.drawable.image_en_iv4, R.drawable.image_en_iv5 };// 英文主页
	/**
	 * Starts empty, so the adapter reports zero cells until onResume assigns chineseImages or
	 * englishImages; it is package-visible because HomeGridAdapter reads it directly.
	 */
	int[] displayImages = {};
	private ImageView homeImageView;
	/**
	 * 0 selects the Chinese set with homeImageView shown, and 1 selects the English set with
	 * homeImageViewIv shown; onResume ignores any other value and leaves displayImages as it was,
	 * which is empty on the first resume.
	 */
	private int language = 0; // 界面语言

	/**
	 * 绑定监听事件
	 */
	private void bindListeners() {
		gridView.setOnItemClickListener(this);
		gridView.setOnItemLongClickListener(this);
	}

	/**
	 * 跳转模块
	 * 
	 * @param clickPosition
	 * 
	 */
	private void openModule(int clickPosition) {
		// 语言模式
		if (clickPosition == 0) {
			// Positions 0 to 4 line up with the five images in each set, and any other position
			// starts nothing; with CLEAR_TOP, if the target activity is already in the task, the
			// activities above it are cleared.
			Intent intent = new Intent();
			intent.setClass(this, CharactersTranslateActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		// 对话模式
		else if (clickPosition == 1) {
			Intent intent = new Intent();
			intent.setClass(this, TalkTranslateActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		// 场景
		else if (clickPosition == 2) {
			Intent intent = new Intent();
			intent.setClass(this, SceneExampleActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		// 我的收藏
		else if (clickPosition == 3) {
			Intent intent = new Intent();
			intent.setClass(this, MyCollectionActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		// 设置
		else if (clickPosition == 4) {
			Intent intent = new Intent();
			intent.setClass(this, SettingActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
	}

	/**
	 * 绑定布局视图控件
	 */
	private void bindViews() {
		gridView = (GridView) findViewById(R.id.gridview);
		homeImageView = (ImageView) findViewById(R.id.home_imageview);
		homeImageViewIv = (ImageView) findViewById(R.id.home_imageview_iv);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to come before setContentView on the next line, because a window feature cannot be
		// requested once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 没有标题栏
		setContentView(R.layout.activity_home);
		bindViews();
		bindListeners();
		try {
			// 获取主页语言
			SharedPreferences saveSharedPreferences = getSharedPreferences("0",
					MODE_PRIVATE);
			// The current value 0 is the default when no language key has been saved, so on first
			// launch the Chinese set is used.
			language = saveSharedPreferences.getInt("language", language);
		} catch (Exception e) {
			// Any failure while reading the preference falls back to the Chinese set.
			language = 0;
		}
		// The adapter keeps this activity and reads displayImages on every call, so a set assigned
		// later in onResume shows up after notifyDataSetChanged.
		adapter = new HomeGridAdapter(HomeActivity.this, HomeActivity.this);
		gridView.setAdapter(adapter);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));// 去掉默认点击效果
	}

	/**
	 * GridView的点击事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The grid position is passed on unchanged, so the order of the images must match the
		// order of the branches in openModule.
		openModule(position);
	}

	/**
	 * GridView的长按事件
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Returning false reports the long press as not handled.
		return false;
	}

	/**
	 * 捕获手机返回按钮事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first event of a held back key opens a dialog, so repeat events while the key
		// stays down do not stack more dialogs.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			exitDialog = new ExitConfirmDialog(HomeActivity.this,
					R.style.MyDialog, HomeActivity.this);
			exitDialog.show();
		}
		// Every back key event returns true, repeats included, so the default back handling that
		// would finish this activity never runs; any other key goes to the superclass.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(HomeActivity.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (language == 0) {
			homeImageView.setVisibility(View.VISIBLE);
			homeImageViewIv.setVisibility(View.GONE);
			displayImages = chineseImages;
		} else if (language == 1) {
			homeImageView.setVisibility(View.GONE);
			homeImageViewIv.setVisibility(View.VISIBLE);
			displayImages = englishImages;
		}
		// The grid is reattached on every return to this screen so it rebuilds its cells from the
		// adapter, after the image set is picked.
		gridView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		MobclickAgent.onResume(this);
	}
}
