/*
 * Closes the copy notice when a message carrying its dismissCode arrives on the looper of the
 * thread that created the handler.
 */
package com.mitano.translate.dialog;

import android.os.Handler;
import android.os.Message;

class CopyDismissHandler extends Handler{

	final CopySuccessDialog cds;
	CopyDismissHandler(CopySuccessDialog cds){
		super();
		this.cds = cds;
	}

	public void handleMessage(Message msg){

		super.handleMessage(msg);
		if(msg.what == cds.dismissCode){
			cds.dismiss();
		}
	}
}
