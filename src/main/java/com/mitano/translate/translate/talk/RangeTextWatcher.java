package com.mitano.translate.translate.talk;

import android.preference.EditTextPreference;
import android.text.Editable;
import android.text.TextWatcher;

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
	}
}
