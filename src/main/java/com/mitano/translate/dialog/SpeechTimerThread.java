/*
 * While the playback dialog's running flag is set, sleeps 3000 ms and then sends a dismissCode
 * message, which the handler uses to close the dialog and stop speech.
 */
package com.mitano.translate.dialog;

import android.os.Message;

class SpeechTimerThread extends Thread
{
	final SpeechPlayDialog spd;
	SpeechTimerThread(SpeechPlayDialog spd)
	{
		super();
		this.spd = spd;
	}

	@Override
	public void run()
	{
		super.run();
		while (spd.running)
		{
			try
			{
				Thread.sleep(3000);
				Message msg = spd.handler.obtainMessage();
				msg.what = spd.dismissCode;
				spd.handler.sendMessage(msg);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
	}
}
