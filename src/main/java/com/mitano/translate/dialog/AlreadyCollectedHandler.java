package com.mitano.translate.dialog;

import android.os.Handler;
import android.os.Message;

/**
 * Runs on the looper of the thread that built the dialog, and dismisses the dialog when a
 * message's what equals its dismissCode.
 */
class AlreadyCollectedHandler extends Handler
{
	final AlreadyCollectedDialog acd;
	AlreadyCollectedHandler(AlreadyCollectedDialog acd)
	{
		super();
		this.acd = acd;
	}
	public void handleMessage(Message msg)
	{				
		super.handleMessage(msg);
		if (msg.what == acd.dismissCode){
			acd.dismiss();
		}
	}
}
