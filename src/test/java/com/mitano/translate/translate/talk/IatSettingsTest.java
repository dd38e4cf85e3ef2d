package com.mitano.translate.translate.talk;

import static org.junit.Assert.assertEquals;

import android.preference.EditTextPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IatSettingsTest {
	@Test
	public void vadValuesStayWithinZeroToTenThousand() {
		IatSettings s = Robolectric.buildActivity(IatSettings.class).setup().get();
		EditTextPreference bos = (EditTextPreference) s.findPreference("iat_vadbos_preference");
		bos.getEditText().setText("3000");
		assertEquals("3000", bos.getSummary().toString());
		assertEquals(0, ShadowToast.shownToastCount());
		bos.getEditText().setText("20000");
		assertEquals("10000", bos.getEditText().getText().toString());
		assertEquals("10000", bos.getSummary().toString());
		assertEquals("超出有效值范围 0~10000", ShadowToast.getTextOfLatestToast());
		EditTextPreference eos = (EditTextPreference) s.findPreference("iat_vadeos_preference");
		eos.getEditText().setText("-5");
		assertEquals("0", eos.getEditText().getText().toString());
	}
}
