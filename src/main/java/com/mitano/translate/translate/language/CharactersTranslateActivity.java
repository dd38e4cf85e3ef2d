package com.mitano.translate.translate.language;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechSynthesizer;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.mitano.translate.BaseActivity;
import com.mitano.translate.HomeActivity;
import com.mitano.translate.R;
import com.mitano.translate.db.CollectionDao;
import com.mitano.translate.db.HistoryDao;
import com.mitano.translate.dialog.AlreadyCollectedDialog;
import com.mitano.translate.dialog.CollectSuccessDialog;
import com.mitano.translate.dialog.CopySuccessDialog;
import com.mitano.translate.dialog.SpeechPlayDialog;
import com.mitano.translate.language.SourceLanguageActivity;
import com.mitano.translate.model.CharactersBean;
import com.mitano.translate.scene.SceneExampleActivity;
import com.mitano.translate.strings.StringTable;
import com.mitano.translate.translate.language.adapter.CharacterHistoryAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 文字翻译
 */
public class CharactersTranslateActivity extends BaseActivity {
	static int selectedPosition;
	static String ttsTag = "CharactersTranslate";

	View bottomLayout, historyLayout, inputLayout, resultContainer, resultPanel, resultLayout;
	View soundLayout, copyLayout, collectionLayout, screenLayout;
	ImageView soundIcon, copyIcon, collectIcon, screenIcon;
	TextView leftLangBtn, rightLangBtn, resultText, resultEdit, fullText;
	EditText inputView;
	ListView historyList;
	CharacterHistoryAdapter historyAdapter;
	List<CharactersBean> historyItems = new ArrayList<CharactersBean>();
	CharactersBean recordStore;
	HistoryDao characterDb;
	CollectionDao collectionDb;
	SpeechPlayDialog dialog;
	SpeechSynthesizer mTts;
	Toast toast;
	Handler uiHandler = new CharactersHandler(this);
	SharedPreferences prefs;
	String prefsName = "characters", leftLangKey = "leftLanguage", rightLangKey = "rightLanguage";
	String leftLang = "zh", rightLang = "en";
	int langMode = 0;
	int bufferProgress, playProgress;

	@Override
	protected void initViews() {
		leftLangBtn = (TextView) findViewById(R.id.characters_left);
		rightLangBtn = (TextView) findViewById(R.id.characters_right);
		inputLayout = findViewById(R.id.characters_input_layout);
		inputView = (EditText) findViewById(R.id.characters_input);
		resultContainer = findViewById(R.id.characters_result);
		resultPanel = findViewById(R.id.characters_panel);
		resultText = (TextView) findViewById(R.id.characters_src);
		resultEdit = (TextView) findViewById(R.id.characters_dst);
		resultLayout = findViewById(R.id.characters_actions);
		soundLayout = findViewById(R.id.characters_sound);
		copyLayout = findViewById(R.id.characters_copy);
		collectionLayout = findViewById(R.id.characters_collect);
		screenLayout = findViewById(R.id.characters_screen);
		soundIcon = (ImageView) findViewById(R.id.characters_sound_iv);
		copyIcon = (ImageView) findViewById(R.id.characters_copy_iv);
		collectIcon = (ImageView) findViewById(R.id.characters_collect_iv);
		screenIcon = (ImageView) findViewById(R.id.characters_screen_iv);
		historyLayout = findViewById(R.id.characters_history);
		historyList = (ListView) findViewById(R.id.characters_list);
		bottomLayout = findViewById(R.id.characters_bottom);
		fullText = (TextView) findViewById(R.id.characters_full);
	}

	@Override
	protected void initData() {
		for (int id : new int[] { R.id.title_bar_left_iv, R.id.characters_left, R.id.characters_right,
				R.id.characters_cancel, R.id.characters_go, R.id.characters_panel, R.id.characters_sound,
				R.id.characters_copy, R.id.characters_collect, R.id.characters_screen, R.id.characters_full,
				R.id.characters_clear }) {
			findViewById(id).setOnClickListener(this);
		}
		historyList.setOnItemClickListener(new CharacterItemClickListener(this));
		historyList.setOnItemLongClickListener(new HistoryItemLongClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_characters);
		initViews();
		initData();
		prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
		leftLang = prefs.getString(leftLangKey, leftLang);
		rightLang = prefs.getString(rightLangKey, rightLang);
		toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
		mTts = SpeechSynthesizer.createSynthesizer(this, new SpeechInitListener(this));
		characterDb = new HistoryDao(this);
		historyAdapter = new CharacterHistoryAdapter(this, historyItems);
		// 从我的收藏进入：显示该条收藏的翻译结果
		Intent intent = getIntent();
		if ("YES".equals(intent.getStringExtra("mycollection"))) {
			leftLang = intent.getStringExtra("LeftLanguage");
			rightLang = intent.getStringExtra("RightLanguage");
			showResult(intent.getStringExtra("ZH"), intent.getStringExtra("CN"));
			collectIcon.setBackgroundResource(R.drawable.function_btn03_pressed);
		}
		new Thread(new LoadHistoryRunnable(this)).start();
	}

	/**
	 * 显示翻译结果，目标语言为中文或英文时才可朗读
	 */
	void showResult(String source, String translation) {
		boolean speak = rightLang.equalsIgnoreCase("zh") || rightLang.equalsIgnoreCase("en");
		soundLayout.setVisibility(speak ? View.VISIBLE : View.GONE);
		copyIcon.setBackgroundResource(speak ? R.drawable.image_copy_change : R.drawable.left);
		collectIcon.setBackgroundResource(speak ? R.drawable.image_collection_change : R.drawable.middle);
		screenIcon.setBackgroundResource(speak ? R.drawable.image_screen_change : R.drawable.right);
		resultText.setText(source);
		resultEdit.setText(translation);
		inputLayout.setVisibility(View.GONE);
		resultContainer.setVisibility(View.VISIBLE);
		resultPanel.setVisibility(View.VISIBLE);
		resultLayout.setVisibility(View.VISIBLE);
	}

	String text(String key) {
		return StringTable.getInstance().getText(key, this);
	}

	String languageName(String code) {
		String[] keys = { "F", "G", "GFA", "GDE", "GYIDALI", "JAPANESE", "HANYU", "PUTAOYA", "ELUOSI", "TAIGUO", "XIBANYA" };
		int i = Arrays.asList("zh", "en", "fra", "de", "it", "jp", "kor", "pt", "ru", "th", "spa").indexOf(code);
		return i < 0 ? code : text("CHARACTER_TRANSLAT" + keys[i]);
	}

	void showLanguages() {
		leftLangBtn.setText(languageName(leftLang));
		rightLangBtn.setText(languageName(rightLang));
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.title_bar_left_iv:
			intent.setClass(this, HomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		case R.id.characters_left:
		case R.id.characters_right:
			boolean left = v == leftLangBtn;
			intent.setClass(this, SourceLanguageActivity.class);
			intent.putExtra("ISCHARACTER", "charactertranslateactivity");
			intent.putExtra("LANGUAGE_LASTKEY", left ? leftLang : rightLang);
			intent.putExtra(left ? "right" : "left", left ? rightLang : leftLang);
			intent.putExtra(left ? "btnleft" : "btnright", left ? "btnllanguage" : "btnrlanguage");
			startActivityForResult(intent, left ? 1 : 2);
			break;
		case R.id.characters_cancel:
			inputView.setText("");
			break;
		case R.id.characters_go:
			if (!SceneExampleActivity.isNetworkAvailable(this)) {
				Toast.makeText(this, langMode == 1 ? "Please check the network connection" : "请检查网络连接",
						Toast.LENGTH_SHORT).show();
				break;
			}
			String q = inputView.getText().toString();
			showResult(q, "");
			RequestParams rp = new RequestParams();
			rp.addBodyParameter("q", q);
			rp.addBodyParameter("from", leftLang);
			rp.addBodyParameter("to", rightLang);
			new HttpUtils().send(HttpRequest.HttpMethod.POST, "http://translator-api.example/api/translate", rp,
					new TranslateResponseCallback(this, resultEdit));
			break;
		case R.id.characters_panel:
			// 回到输入框，可输入新的内容
			inputView.setText(resultText.getText());
			resultContainer.setVisibility(View.GONE);
			inputLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.characters_sound:
			mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
			mTts.setParameter(SpeechConstant.VOICE_NAME, rightLang.equalsIgnoreCase("en") ? "henry" : "xiaoyan");
			dialog = new SpeechPlayDialog(this, R.style.MyDialog, mTts);
			dialog.show();
			mTts.startSpeaking(resultEdit.getText().toString(), new SpeechSynthesizerListener(this));
			break;
		case R.id.characters_copy:
			((ClipboardManager) getSystemService(CLIPBOARD_SERVICE))
					.setPrimaryClip(ClipData.newPlainText(null, resultEdit.getText()));
			new CopySuccessDialog(this, R.style.MyDialog).show();
			break;
		case R.id.characters_collect:
			collect(resultText.getText().toString(), resultEdit.getText().toString());
			break;
		case R.id.characters_screen:
			fullText.setText(resultEdit.getText());
			fullText.setVisibility(View.VISIBLE);
			break;
		case R.id.characters_full:
			fullText.setVisibility(View.GONE);
			break;
		case R.id.characters_clear:
			new AlertDialog.Builder(this).setMessage(langMode == 1 ? "Clear the history?" : "清空历史记录？")
					.setPositiveButton(langMode == 1 ? "OK" : "确定", new ConfirmClearHistoryListener(this))
					.setNegativeButton(text("CHARACTER_TRANSLATH"), new NoActionDialogListener(this)).show();
			break;
		}
	}

	/**
	 * 收藏：列与CharacterItemClickListener读取的一致（zh原文, cn源语言, left目标语言, right译文）
	 */
	void collect(String source, String translation) {
		collectionDb = new CollectionDao(this);
		Cursor cursor = collectionDb.queryCollections();
		boolean collected = false;
		while (cursor.moveToNext()) {
			collected |= source.equalsIgnoreCase(cursor.getString(cursor.getColumnIndex("zh")))
					&& leftLang.equalsIgnoreCase(cursor.getString(cursor.getColumnIndex("cn")))
					&& rightLang.equalsIgnoreCase(cursor.getString(cursor.getColumnIndex("left")))
					&& translation.equalsIgnoreCase(cursor.getString(cursor.getColumnIndex("right")));
		}
		cursor.close();
		if (collected) {
			new AlreadyCollectedDialog(this, R.style.MyDialog).show();
		} else {
			collectionDb.insertCollection(source, leftLang, rightLang, translation, "1");
			collectIcon.setBackgroundResource(R.drawable.function_btn03_pressed);
			new CollectSuccessDialog(this, R.style.MyDialog).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 选择语言后返回（SourceLanguageActivity以RESULT_CANCELED返回），未选择时data为null
		if (data == null) {
			return;
		}
		if (requestCode == 1) {
			leftLang = data.getStringExtra("LANGUAGE_RESULTKEY");
		} else {
			rightLang = data.getStringExtra("LANGUAGE_RESULTKEY");
		}
		prefs.edit().putString(leftLangKey, leftLang).putString(rightLangKey, rightLang).commit();
		showLanguages();
	}

	void showClearDialog() {
		new AlertDialog.Builder(this).setTitle(text("CHARACTER_TRANSLATJ"))
				.setPositiveButton(langMode == 1 ? "Delete" : "删除", new DeleteHistoryItemListener(this))
				.setNeutralButton(text("VOICE_TRANSLATECLEAR"), new ClearHistoryListener(this))
				.setNegativeButton(text("CHARACTER_TRANSLATH"), new IgnoreDialogListener(this)).show();
	}

	void showOnUiThread(String text) {
		runOnUiThread(new ShowToastRunnable(this, text));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			Intent intent = new Intent();
			intent.setClass(this, HomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		langMode = getSharedPreferences("0", MODE_PRIVATE).getInt("language", 0);
		((TextView) findViewById(R.id.title_bar_tv)).setText(text("CHARACTER_TRANSLATE"));
		((TextView) findViewById(R.id.characters_cancel)).setText(text("CHARACTER_TRANSLATH"));
		((TextView) findViewById(R.id.characters_go)).setText(text("CHARACTER_TRANSLATI"));
		((TextView) historyLayout).setText(text("CHARACTER_TRANSLATJ"));
		((TextView) findViewById(R.id.characters_clear)).setText(text("VOICE_TRANSLATECLEAR"));
		inputView.setHint(text("CHARACTER_TRANSLATK"));
		showLanguages();
	}
}
