package com.mitano.translate.translate.talk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.EditTextPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IatSettingsTest {
	static IatSettings open() {
		return Robolectric.buildActivity(IatSettings.class).setup().get();
	}

	/** Types into the field's dialog and closes it with the given button. */
	static void edit(IatSettings s, int position, String text, int button) {
		s.getListView().performItemClick(null, position, 0);
		EditTextPreference p = (EditTextPreference) s.getPreferenceScreen().getPreference(position);
		p.getEditText().setText(text);
		assertSummaryInUse(p);
		((AlertDialog) p.getDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertSummaryInUse(p);
	}

	static void assertSummaryInUse(EditTextPreference p) {
		CharSequence summary = p.getSummary();
		assertTrue("summary " + summary + " but stored " + p.getText(),
				summary == null || summary.toString().equals(p.getText()));
	}

	@Test
	public void vadValuesStayWithinZeroToTenThousand() {
		IatSettings s = open();
		EditTextPreference bos = (EditTextPreference) s.findPreference("iat_vadbos_preference");
		bos.getEditText().setText("3000");
		assertEquals(0, ShadowToast.shownToastCount());
		bos.getEditText().setText("20000");
		assertEquals("10000", bos.getEditText().getText().toString());
		assertEquals("超出有效值范围 0~10000", ShadowToast.getTextOfLatestToast());
		EditTextPreference eos = (EditTextPreference) s.findPreference("iat_vadeos_preference");
		eos.getEditText().setText("-5");
		assertEquals("0", eos.getEditText().getText().toString());
	}

	@Test
	public void summariesShowOnlyTheStoredValue() {
		IatSettings s = open();
		edit(s, 0, "3000", DialogInterface.BUTTON_NEGATIVE);
		assertEquals("4000", ((EditTextPreference) s.findPreference("iat_vadbos_preference")).getText());
		edit(s, 1, "500", DialogInterface.BUTTON_POSITIVE);
		IatSettings again = open();
		EditTextPreference eos = (EditTextPreference) again.findPreference("iat_vadeos_preference");
		assertEquals("500", eos.getText());
		assertSummaryInUse(eos);
		assertSummaryInUse((EditTextPreference) again.findPreference("iat_vadbos_preference"));
	}
}
