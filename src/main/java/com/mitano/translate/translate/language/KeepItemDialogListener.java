/*
 * Dialog button handler with an empty body, so choosing to keep the item leaves the list and
 * database as they are.
 */
package com.mitano.translate.translate.language;

import android.content.DialogInterface;

/**
 * 对话框保留，不执行操作
 */
class KeepItemDialogListener implements DialogInterface.OnClickListener {
	final CharactersTranslateActivity activity;
	KeepItemDialogListener(CharactersTranslateActivity activity) {this.activity = activity;}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {}
}
