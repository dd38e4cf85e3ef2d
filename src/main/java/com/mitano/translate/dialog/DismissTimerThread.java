/*
 * While the collect-success dialog's running flag is true, waits 1000 ms and then sends
 * dismissCode to its handler. The loop stops once dismiss has cleared the flag.
 */
package com.mitano.translate.dialog;

import android.os.Message;

class DismissTimerThread extends Thread
{
	final CollectSuccessDialog cds;
	DismissTimerThread(CollectSuccessDialog cds)
	{
		super();
		this.cds = cds;
	}

	@Override
	public void run()
	{
		super.run();
		while (cds.running)
		{
			try
			{
				Thread.sleep(1000);
				Message msg = cds.handler.obtainMessage();
				msg.what = cds.dismissCode;
				cds.handler.sendMessage(msg);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
	}
}
