/*
 * Hosts the settings menu. onCreate binds the row layouts, title bar and captions and registers
 * this activity as their click listener. onResume then refreshes the title and three captions from
 * StringTable. The language row and the about row open their screens, and the about row passes the
 * version string that AboutActivity displays. The download and manage rows and the title text are
 * registered but have no case in onClick, so clicking them does nothing. Both the title-bar back
 * icon and the hardware back key start HomeActivity with FLAG_ACTIVITY_CLEAR_TOP instead of simply
 * finishing this screen.
 */
package com.mitano.translate.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.translate.BaseActivity;
import com.mitano.translate.HomeActivity;
import com.mitano.translate.R;
import com.mitano.translate.strings.StringTable;
import com.mitano.translate.function.ApplianceLanguageChooseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 设置页面
 * 
 */
public class SettingActivity extends BaseActivity {
	private ImageView backIv;
	private LinearLayout languageLayout, downloadLayout, manageLayout,
			aboutLayout;
	private TextView titleTv, appTv1, appTv2, appTv4;

	@Override
	protected void initViews() {
		languageLayout = (LinearLayout) findViewById(R.id.set_language);
		downloadLayout = (LinearLayout) findViewById(R.id.set_download);
		manageLayout = (LinearLayout) findViewById(R.id.set_manage);
		aboutLayout = (LinearLayout) findViewById(R.id.set_about);
		backIv = (ImageView) findViewById(R.id.title_bar_left_iv);
		titleTv = (TextView) findViewById(R.id.title_bar_tv);
		appTv1 = (TextView) findViewById(R.id.applaction_textview_tv1);
		appTv2 = (TextView) findViewById(R.id.applaction_textview_tv2);

		appTv4 = (TextView) findViewById(R.id.applaction_textview_tv4);

	}

	@Override
	protected void initData() {
		languageLayout.setOnClickListener(this);
		downloadLayout.setOnClickListener(this);
		manageLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		backIv.setOnClickListener(this);
		titleTv.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.set_language:
			Intent intentLanguage = new Intent();
			intentLanguage.setClass(this, ApplianceLanguageChooseActivity.class);
			// FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing instance of the
			// target in the task, so moving between these screens does not keep stacking them.
			intentLanguage.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intentLanguage);
			break;

		case R.id.set_about:
			Intent intentAbout = new Intent();
			intentAbout.setClass(this, AboutActivity.class);
			// AboutActivity reads the extra under the same "version" key and shows it as the app
			// version.
			intentAbout.putExtra("version", "1.0.0");
			intentAbout.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intentAbout);
			break;
		case R.id.title_bar_left_iv:
			Intent intentHome = new Intent();
			intentHome.setClass(this, HomeActivity.class);
			intentHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intentHome);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set);
		initViews();
		initData();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event (repeat count 0) opens HomeActivity, so holding the key does
		// not start it repeatedly. The back key is consumed; other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			Intent intentHome = new Intent();
			intentHome.setClass(this, HomeActivity.class);
			intentHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intentHome);
		}
		// Returning true for the back key, even on repeats, keeps the default back handling from
		// also finishing this activity.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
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
		// The texts are looked up on every resume, not only at creation, so a change in what
		// StringTable returns shows when the user comes back to this screen.
		titleTv.setText(StringTable.getInstance().getText("SETHOME_TITLE", this));
		appTv1.setText(StringTable.getInstance().getText("SETHOME_TITLJ", this));
		appTv2.setText(StringTable.getInstance().getText("SETHOME_TITLK", this));
		appTv4.setText(StringTable.getInstance().getText("SETHOME_TLTLK", this));
	}
}
