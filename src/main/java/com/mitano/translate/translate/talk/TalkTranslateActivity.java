package com.mitano.translate.translate.talk;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechRecognizer;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.mitano.translate.BaseActivity;
import com.mitano.translate.R;
import com.mitano.translate.db.TalkDao;
import com.mitano.translate.dialog.SoundsHintDialog;
import com.mitano.translate.language.SourceLanguageActivity;
import com.mitano.translate.model.TalkBean;
import com.mitano.translate.strings.StringTable;
import com.mitano.translate.util.DisplayUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 对话翻译：按住左右语言按钮说话，松手后识别结果译成另一边的语言并列出
 */
public class TalkTranslateActivity extends BaseActivity implements View.OnTouchListener {
	static String TAG = "TalkTranslateActivity";

	View bottomLayout, deleteView, progressView, dragView, selectedItemView;
	Animation deleteViewAnimation;
	boolean deleteViewShown;
	int downX, downY;
	TextView dragChineseText, dragEnglishText;
	TextView titleText, clearText, settingText, leftLanguageText, rightLanguageText, leftButton, rightButton;
	String recognizedText = "";
	boolean speechEnded;
	String sourceLanguage = "zh";
	String leftLanguage = "zh", rightLanguage = "en";
	int selectedCount, selectedPosition;
	boolean[] selectedFlags;
	TalkBean selectedTalk, talkBean;
	TalkAdapter talkAdapter;
	TalkDao talkDao;
	ArrayList<TalkBean> talkList = new ArrayList<TalkBean>();
	ListView talkListView;
	int uiLanguage;
	Vibrator vibrator;
	SpeechRecognizer mIat;
	SoundsHintDialog hintDialog;
	// 10：对话列表有变化，刷新
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 10) {
				talkAdapter.notifyDataSetChanged();
			}
		}
	};

	@Override
	protected void initViews() {
		titleText = (TextView) findViewById(R.id.title_bar_tv);
		clearText = (TextView) findViewById(R.id.title_bar_right_tv);
		settingText = (TextView) findViewById(R.id.talk_setting);
		talkListView = (ListView) findViewById(R.id.talk_listview);
		progressView = findViewById(R.id.talk_progress);
		deleteView = findViewById(R.id.talk_delete);
		bottomLayout = findViewById(R.id.talk_bottom);
		leftLanguageText = (TextView) findViewById(R.id.talk_left_language);
		rightLanguageText = (TextView) findViewById(R.id.talk_right_language);
		leftButton = (TextView) findViewById(R.id.talk_left_btn);
		rightButton = (TextView) findViewById(R.id.talk_right_btn);
	}

	@Override
	protected void initData() {
		clearText.setOnClickListener(this);
		settingText.setOnClickListener(this);
		leftLanguageText.setOnClickListener(this);
		rightLanguageText.setOnClickListener(this);
		leftButton.setOnTouchListener(this);
		rightButton.setOnTouchListener(this);
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		deleteViewAnimation = new AlphaAnimation(0, 1);
		deleteViewAnimation.setDuration(300);
		mIat = SpeechRecognizer.createRecognizer(this, new SpeechInitListener(this));
		// 读出保存的对话记录，最新的在最前
		talkDao = new TalkDao(this);
		Cursor cursor = talkDao.queryTalk();
		while (cursor.moveToNext()) {
			talkBean = new TalkBean();
			talkBean.setId(cursor.getString(cursor.getColumnIndex("_id")));
			talkBean.setTalkFromLanguage(cursor.getString(cursor.getColumnIndex("zh")));
			talkBean.setTalkToLanguage(cursor.getString(cursor.getColumnIndex("cn")));
			talkBean.setFromLanguage(cursor.getString(cursor.getColumnIndex("left")));
			talkBean.setToLanguage(cursor.getString(cursor.getColumnIndex("right")));
			talkList.add(0, talkBean);
		}
		cursor.close();
		selectedFlags = new boolean[talkList.size()];
		talkAdapter = new TalkAdapter(this, talkList, leftLanguage, rightLanguage);
		talkListView.setAdapter(talkAdapter);
		talkListView.setOnItemLongClickListener(new TalkItemLongClickListener(this));
		talkListView.setOnTouchListener(new TalkTouchListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_talk);
		initViews();
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		uiLanguage = getSharedPreferences("0", MODE_PRIVATE).getInt("language", 0);
		titleText.setText(StringTable.getInstance().getText("VOICE_TRANSLATE", this));
		clearText.setText(StringTable.getInstance().getText("VOICE_TRANSLATECLEAR", this));
		settingText.setText(StringTable.getInstance().getText("SETHOME_TITLE", this));
		showLanguages();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		talkAdapter.onDestroy();
		mIat.cancel();
		mIat.destroy();
	}

	String languageLabel(String code) {
		return StringTable.getInstance().getText("zh".equals(code) ? "CHARACTER_TRANSLATF" : "CHARACTER_TRANSLATG", this);
	}

	void showLanguages() {
		leftLanguageText.setText(languageLabel(leftLanguage));
		leftButton.setText(languageLabel(leftLanguage));
		rightLanguageText.setText(languageLabel(rightLanguage));
		rightButton.setText(languageLabel(rightLanguage));
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this, SourceLanguageActivity.class);
		intent.putExtra("ISCHARACTER", "talktranslateactivity");
		switch (v.getId()) {
		case R.id.title_bar_right_tv:
			for (TalkBean bean : talkList) {
				talkDao.deleteTalk(bean.getId());
			}
			talkList.clear();
			handler.sendEmptyMessage(10);
			break;
		case R.id.talk_setting:
			startActivity(new Intent(this, IatSettings.class));
			break;
		case R.id.talk_left_language:
			intent.putExtra("talkright", rightLanguage);
			intent.putExtra("LANGUAGE_LASTKEY", leftLanguage);
			intent.putExtra("btnleft", "btnllanguage");
			startActivityForResult(intent, 1);
			break;
		case R.id.talk_right_language:
			intent.putExtra("talkleft", leftLanguage);
			intent.putExtra("LANGUAGE_LASTKEY", rightLanguage);
			intent.putExtra("btnright", "btnrlanguage");
			startActivityForResult(intent, 2);
			break;
		}
	}

	// 选语言页面以 RESULT_CANCELED 带回 LANGUAGE_RESULTKEY，返回键则不带数据
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null && data.getStringExtra("LANGUAGE_RESULTKEY") != null) {
			if (requestCode == 1) {
				leftLanguage = data.getStringExtra("LANGUAGE_RESULTKEY");
			} else {
				rightLanguage = data.getStringExtra("LANGUAGE_RESULTKEY");
			}
			showLanguages();
		}
	}

	// 按住说话，松手识别
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			sourceLanguage = v == leftButton ? leftLanguage : rightLanguage;
			hintDialog = new SoundsHintDialog(this, R.style.MyDialog, languageLabel(sourceLanguage));
			hintDialog.show();
			mIat.setParameter(SpeechConstant.LANGUAGE, "en".equals(sourceLanguage) ? "en_us" : "zh_cn");
			mIat.setParameter(SpeechConstant.RESULT_TYPE, "json");
			// 前后端点来自 IatSettings 写入的 "msm"
			mIat.setParameter(SpeechConstant.VAD_BOS, getSharedPreferences("msm", MODE_PRIVATE).getString("iat_vadbos_preference", "4000"));
			mIat.setParameter(SpeechConstant.VAD_EOS, getSharedPreferences("msm", MODE_PRIVATE).getString("iat_vadeos_preference", "1000"));
			mIat.startListening(new SpeechRecognizerListener(this));
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			hintDialog.dismiss();
			progressView.setVisibility(View.VISIBLE);
			mIat.stopListening();
		}
		return false;
	}

	int dpToPx(int dp) {
		return DisplayUtil.dip2px(this, dp);
	}

	// 长按的那一行浮在窗口上，随手指移动
	void showDragView() {
		int[] location = new int[2];
		selectedItemView.getLocationInWindow(location);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		params.topMargin = location[1];
		dragView.setBackgroundResource(R.color.divider);
		((ViewGroup) getWindow().getDecorView()).addView(dragView, params);
	}

	void moveDragView(int x, int y) {
		dragView.setTranslationX(x);
		dragView.setTranslationY(y);
	}

	void removeDragView() {
		((ViewGroup) dragView.getParent()).removeView(dragView);
		dragView = null;
	}

	void showMessage(String text) {
		runOnUiThread(new NoSpeechToastRunnable(this, text));
	}

	void translate(String text, String from, String to, TalkTranslateActivity activity) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("q", text);
		params.addBodyParameter("from", from);
		params.addBodyParameter("to", to);
		new HttpUtils().send(HttpRequest.HttpMethod.POST, "http://translator-api.example/api/translate", params,
				new TalkTranslateCallback(activity, text));
	}
}
