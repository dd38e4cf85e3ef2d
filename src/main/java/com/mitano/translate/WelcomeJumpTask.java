/*
 * Runnable that waits two seconds, then starts HomeActivity and finishes the welcome activity; if
 * the wait is interrupted, neither step happens and only the stack trace is printed.
 */
package com.mitano.translate;

import android.content.Intent;

/**
 * 欢迎界面跳转任务
 */
class WelcomeJumpTask implements Runnable {
	final WecomeActivity activity;
	WelcomeJumpTask(WecomeActivity activity){
		this.activity = activity;
	}
	@Override
	public void run() {
		try {
			Thread.sleep(2000);
			Intent  intent  =  new Intent ();
			intent.setClass(activity, HomeActivity.class);
			activity.startActivity(intent);
			activity.finish();// finish欢迎界面，跳转应用程序主页
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
