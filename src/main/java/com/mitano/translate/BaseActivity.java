/*
 * Abstract base for activities: onCreate removes the title bar, which only works if a subclass
 * calls super.onCreate before setContentView; subclasses supply initViews and initData, and
 * onClick does nothing here.
 */
package com.mitano.translate;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;

/**
 * Activity基类
 * 
 */
public abstract class BaseActivity extends Activity implements OnClickListener {
	protected abstract void initViews();

	protected abstract void initData();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 没有标题栏
	}
	
	@Override
	public void onClick(View v) {
		
	}
	
}
