package com.mitano.translate.translate.language;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mitano.translate.BaseActivity;
import com.mitano.translate.db.CollectionDao;
import com.mitano.translate.db.HistoryDao;
import com.mitano.translate.dialog.SpeechPlayDialog;
import com.mitano.translate.model.CharactersBean;
import com.mitano.translate.translate.language.adapter.CharacterHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字翻译
 */
public class CharactersTranslateActivity extends BaseActivity {
	static int counter;
	static String ttsTag = "CharactersTranslate";

	View bottomLayout, historyLayout, inputLayout, resultContainer, resultPanel, resultLayout;
	View soundLayout, copyLayout, collectionLayout, screenLayout;
	ImageView soundIcon, copyIcon, collectIcon, screenIcon;
	TextView leftLangBtn, rightLangBtn, resultText, resultEdit;
	EditText inputView;
	ListView historyList;
	CharacterHistoryAdapter historyAdapter;
	List<CharactersBean> historyItems = new ArrayList<CharactersBean>();
	CharactersBean recordStore;
	HistoryDao characterDb;
	CollectionDao translateDb;
	SpeechPlayDialog dialog;
	Toast toast;
	Handler uiHandler = new CharactersHandler(this);
	SharedPreferences prefs;
	String prefsName = "language", leftLangKey = "leftLanguage", rightLangKey = "rightLanguage";
	String leftLang = "zh", rightLang = "en";
	int langMode = 0;
	int pendingA, pendingB;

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

	void showClearDialog() {
	}

	void showOnUiThread(String text) {
	}
}
