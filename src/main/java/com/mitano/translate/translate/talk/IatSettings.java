/*
 * Preference screen for dictation settings, built from R.xml.iat_setting and stored in the shared
 * preferences file "msm". The two endpoint preferences get a RangeTextWatcher with bounds 0 and
 * 10000 on their edit fields.
 */
package com.mitano.translate.translate.talk;

import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.Window;

import com.mitano.translate.R;

/**
 * 语音听写参数设置类
 *
 */
public class IatSettings extends PreferenceActivity implements
        Preference.OnPreferenceChangeListener {
    private EditTextPreference vadBosPreference;

    private EditTextPreference vadEosPreference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before any content is added, so it comes before
        // super.onCreate and the preference loading.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Naming the file before addPreferencesFromResource makes the loaded preferences read and
        // write "msm" instead of the default file.
        getPreferenceManager().setSharedPreferencesName("msm"); /* sp\msm.xml */
        addPreferencesFromResource(R.xml.iat_setting);

        vadBosPreference = (EditTextPreference) findPreference("iat_vadbos_preference");
        vadBosPreference.getEditText().addTextChangedListener(
                new RangeTextWatcher(this, vadBosPreference, 0, 10000));
        vadEosPreference = (EditTextPreference) findPreference("iat_vadeos_preference");
        vadEosPreference.getEditText().addTextChangedListener(
                new RangeTextWatcher(this, vadEosPreference, 0, 10000));
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return true;
    }
}
