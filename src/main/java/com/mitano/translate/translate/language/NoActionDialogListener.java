/*
 * Dialog button handler with an empty body, so this choice performs no action.
 */
package com.mitano.translate.translate.language;

import android.content.DialogInterface;

/**
 * 不执行操作对话框保留
 */
class NoActionDialogListener implements DialogInterface.OnClickListener {
	final CharactersTranslateActivity activity;

	NoActionDialogListener(CharactersTranslateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
