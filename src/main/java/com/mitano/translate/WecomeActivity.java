package com.mitano.translate;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * 欢迎界面：显示欢迎页，由WelcomeJumpTask在新线程中延时跳转到主页
 */
public class WecomeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 没有标题栏
		setContentView(R.layout.activity_welcome);
		new Thread(new WelcomeJumpTask(this)).start();
	}
}
