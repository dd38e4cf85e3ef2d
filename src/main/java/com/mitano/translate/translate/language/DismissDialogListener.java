/*
 * Does nothing when clicked. Choosing this button therefore leaves only the dialog's own closing
 * behaviour.
 */
package com.mitano.translate.translate.language;

import android.content.DialogInterface;

/**
 * 关闭对话框
 */
class DismissDialogListener implements DialogInterface.OnClickListener {
	final CharactersTranslateActivity activity;
	DismissDialogListener(CharactersTranslateActivity activity) {this.activity = activity;}
	@Override
	public void onClick(DialogInterface dialog, int which) {}
}
