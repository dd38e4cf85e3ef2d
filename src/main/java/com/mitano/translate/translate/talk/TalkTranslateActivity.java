package com.mitano.translate.translate.talk;

import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ListView;
import android.widget.TextView;

import com.mitano.translate.BaseActivity;
import com.mitano.translate.db.TalkDao;
import com.mitano.translate.model.TalkBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 对话翻译
 */
public class TalkTranslateActivity extends BaseActivity {
	static String TAG = "TalkTranslateActivity";

	View bottomLayout, deleteView, progressView, dragView, selectedItemView;
	Animation deleteViewAnimation;
	boolean deleteViewShown;
	int downX, downY;
	TextView dragChineseText, dragEnglishText;
	Handler handler;
	String recognizedText = "";
	boolean speechEnded;
	String sourceLanguage = "zh";
	int selectedCount, selectedPosition;
	boolean[] selectedFlags;
	TalkBean selectedTalk, talkBean;
	TalkAdapter talkAdapter;
	TalkDao talkDao;
	List<TalkBean> talkList = new ArrayList<TalkBean>();
	ListView talkListView;
	int uiLanguage;
	Vibrator vibrator;

	@Override
	protected void initViews() {
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	int dpToPx(int dp) {
		return dp;
	}

	void showDragView() {
	}

	void moveDragView(int x, int y) {
	}

	void removeDragView() {
	}

	void showMessage(String text) {
	}

	void translate(String text, String from, String to, TalkTranslateActivity activity) {
	}
}
