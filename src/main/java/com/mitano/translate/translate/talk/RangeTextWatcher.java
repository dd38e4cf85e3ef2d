package com.mitano.translate.translate.talk;

import android.preference.EditTextPreference;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

/**
 * 输入值超出 min..max 时提示并改回界内
 */
class RangeTextWatcher implements TextWatcher {
	final IatSettings activity;
	final EditTextPreference preference;
	final int min, max;

	RangeTextWatcher(IatSettings activity, EditTextPreference preference, int min, int max) {
		this.activity = activity;
		this.preference = preference;
		this.min = min;
		this.max = max;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (TextUtils.isEmpty(s)) {
			return;
		}
		int value = Integer.parseInt(s.toString());
		if (value < min || value > max) {
			Toast.makeText(activity, "超出有效值范围 " + min + "~" + max, Toast.LENGTH_SHORT).show();
			s.replace(0, s.length(), String.valueOf(value < min ? min : max));
		}
	}
}
