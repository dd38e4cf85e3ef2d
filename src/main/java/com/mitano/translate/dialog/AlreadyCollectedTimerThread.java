/*
 * Every 1000 ms while the dialog's running flag is set, sends a dismissCode message to the
 * dialog's handler, so the dismiss call runs on the handler's thread rather than here.
 */
package com.mitano.translate.dialog;

import android.os.Message;

class AlreadyCollectedTimerThread extends Thread
{
	final AlreadyCollectedDialog acd;
	AlreadyCollectedTimerThread(AlreadyCollectedDialog acd)
	{
		super();
		this.acd = acd;
	}

	@Override
	public void run()
	{
		super.run();
		while (acd.running)
		{
			try
			{
				Thread.sleep(1000);
				Message msg = acd.handler.obtainMessage();
				msg.what = acd.dismissCode;
				acd.handler.sendMessage(msg);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
	}
}
