/*
 * Dismisses the dialog on a dismissCode message. For any message it receives, it also tells the
 * synthesizer to stop speaking.
 */
package com.mitano.translate.dialog;

import android.os.Handler;
import android.os.Message;

class SpeechHandler extends Handler
{
	final SpeechPlayDialog spd;
	SpeechHandler(SpeechPlayDialog spd)
	{
		super();
		this.spd = spd;
	}
	
	public void handleMessage(Message msg)
	{				
		super.handleMessage(msg);
		if (msg.what == spd.dismissCode){
			spd.dismiss();
		}
		spd.mTts.stopSpeaking();
	}
}
