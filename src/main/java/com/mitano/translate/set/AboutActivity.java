/*
 * Shows the about screen. onCreate inflates the layout, binds the views and wires the back icon.
 * It then fills three labels using the language code stored in preferences, and shows the version
 * passed in the starting Intent. onResume runs after onCreate and again on every return to the
 * screen; it sets the title and two captions from StringTable. The back icon starts
 * SettingActivity with FLAG_ACTIVITY_CLEAR_TOP, which clears any activities above an existing
 * SettingActivity in the task.
 */
package com.mitano.translate.set;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitano.translate.BaseActivity;
import com.mitano.translate.R;
import com.mitano.translate.strings.StringTable;
import com.umeng.analytics.MobclickAgent;

/**
 * 关于页面
 * 
 */
public class AboutActivity extends BaseActivity {
	private TextView titleTv, appVersionTv, versionTv, intentAddressTv,
			copyrightTv, voiceTechTv, engineTv;
	private ImageView backIv;
	/**
	 * Display language code read in onCreate. 0 selects the Chinese texts and 1 the English ones.
	 */
	int language = 0;

	@Override
	protected void initViews() {
		titleTv = (TextView) findViewById(R.id.set_bar_tv);
		backIv = (ImageView) findViewById(R.id.set_bar_left_iv);
		versionTv = (TextView) findViewById(R.id.about_textview_version);
		intentAddressTv = (TextView) findViewById(R.id.about_textview_intentaddress);
		appVersionTv = (TextView) findViewById(R.id.about_version_tv);
		copyrightTv = (TextView) findViewById(R.id.about_version_tv1);
		voiceTechTv = (TextView) findViewById(R.id.about_xunfeitalk_tv1);
		engineTv = (TextView) findViewById(R.id.about_baidu_tv);

	}

	@Override
	protected void initData() {
		backIv.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.set_bar_left_iv:
			Intent intent = new Intent();
			intent.setClass(this, SettingActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		initViews();
		initData();
		try {
			// The field's current value 0 is passed as the default, so a missing key keeps the
			// Chinese texts; an exception while reading also falls back to 0.
			SharedPreferences sPreferences = getSharedPreferences("0",
					MODE_PRIVATE);
			language = sPreferences.getInt("language", language);

		} catch (Exception e) {
			language = 0;
		}
		// A stored value other than 0 or 1 leaves the three labels with whatever text the layout
		// defines.
		if (language == 0) {
			copyrightTv.setText("样例软件   版权所有");
			voiceTechTv.setText("语音技术由科大讯飞提供");
			engineTv.setText("翻译引擎由百度提供");
		} else if (language == 1) {
			copyrightTv.setText("Samplesoft All Right Reserved");
			voiceTechTv.setText("Voice technology offered by iFLYTEK");
			engineTv.setText("Translation engine provided by Baidu");
		}

		// SettingActivity passes "1.0.0" under this key. A starter that omits the extra gives null
		// here.
		String version = getIntent().getStringExtra("version");
		appVersionTv.setText(version);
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
		titleTv.setText(StringTable.getInstance().getText("ABOUT", this));
		versionTv.setText(StringTable.getInstance().getText("ABOUT_VERSION",
				this));
		intentAddressTv.setText(StringTable.getInstance().getText(
				"ABOUT_ADDRESS", this));

	}
}
