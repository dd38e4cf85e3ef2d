/*
 * Dialog button handler with an empty body, so the cancel choice changes no history data or views.
 */
package com.mitano.translate.translate.language;

import android.content.DialogInterface;

/**
 * 对话框取消，不执行操作
 */
class IgnoreDialogListener implements DialogInterface.OnClickListener {
	final CharactersTranslateActivity activity;
	IgnoreDialogListener(CharactersTranslateActivity activity) {this.activity = activity;}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {}
}
