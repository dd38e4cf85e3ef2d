/*
 * Turns a tap on a saved record into an Intent that carries four of its texts and a marker extra,
 * then starts the translation screen with it.
 */
package com.mitano.translate.collection;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.mitano.translate.model.TranslateResult;
import com.mitano.translate.translate.language.CharactersTranslateActivity;

// for go to the CharactersTranslateActivity on click some item
class ItemClickListener implements OnItemClickListener {
	final MyCollectionActivity activity;

	ItemClickListener(MyCollectionActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		// position indexes activity.records directly, which lines up with the rows because the
		// adapter was built on that same list.
		String fromLanguage = ((TranslateResult) activity.records.get(position)).getFromLanguage();
		String toLanguage = ((TranslateResult) activity.records.get(position)).getRightLanguage();
		// The extras are filled as written: the from text under ZH, the right text under CN, the
		// to text under LeftLanguage and the left text under RightLanguage. The receiver must read
		// the same names.
		String left = ((TranslateResult) activity.records.get(position)).getToLanguage();
		String right = ((TranslateResult) activity.records.get(position)).getLeftLanguage();
		intent.putExtra("ZH", fromLanguage);
		intent.putExtra("CN", toLanguage);
		intent.putExtra("LeftLanguage", left);
		intent.putExtra("RightLanguage", right);
		intent.putExtra("mycollection", "YES");
		intent.setClass(activity, CharactersTranslateActivity.class);
		activity.startActivity(intent);
	}
}
