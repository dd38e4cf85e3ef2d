/*
 * Walks the settings screen through both language choices. Picking English in the language picker
 * must turn the settings, favourites and picker texts English after a resume, and picking Chinese
 * must turn them back. The about page shows the version, and each back arrow leads to its parent
 * screen.
 */
package com.mitano.translate.set;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mitano.translate.HomeActivity;
import com.mitano.translate.R;
import com.mitano.translate.collection.MyCollectionActivity;
import com.mitano.translate.function.ApplianceLanguageChooseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	static String texts(Activity a, int... ids) {
		StringBuilder sb = new StringBuilder();
		for (int id : ids) {
			View v = a.findViewById(id);
			// A text view adds its text and any other view adds its visibility number, each
			// followed by |, so one string records several views.
			sb.append(v instanceof TextView ? ((TextView) v).getText() + "|" : v.getVisibility() + "|");
		}
		return sb.toString();
	}

	static Intent started(Activity a, int id) {
		a.findViewById(id).performClick();
		// Returns the intent the click queued and removes it from the shadow, so the next call
		// sees only newer starts.
		return shadowOf(a).getNextStartedActivity();
	}

	/** My collection's title and Edit label, then the label after a tap on it. */
	static String collection() {
		Activity c = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
		String before = texts(c, R.id.title_bar_tv, R.id.title_bar_right_tv);
		// The click comes before the second read, so the result ends with the label shown in edit
		// mode.
		c.findViewById(R.id.title_bar_right_tv).performClick();
		return before + texts(c, R.id.title_bar_right_tv);
	}

	/** Picks a language in the picker opened from Settings' language row. */
	static ApplianceLanguageChooseActivity pick(SettingActivity s, int row) {
		Intent i = started(s, R.id.set_language);
		assertEquals(ApplianceLanguageChooseActivity.class.getName(), i.getComponent().getClassName());
		ApplianceLanguageChooseActivity p = Robolectric.buildActivity(ApplianceLanguageChooseActivity.class, i).setup().get();
		p.findViewById(row).performClick();
		return p;
	}

	@Test
	public void languageChoiceTurnsTextsAndAboutShowsVersion() {
		ActivityController<SettingActivity> sc = Robolectric.buildActivity(SettingActivity.class).setup();
		SettingActivity s = sc.get();
		int[] setIds = { R.id.title_bar_tv, R.id.applaction_textview_tv1, R.id.applaction_textview_tv2, R.id.applaction_textview_tv4 };
		assertEquals("设置|应用语言选择|离线语言下载|关于中华翻译|", texts(s, setIds));

		ApplianceLanguageChooseActivity p = pick(s, R.id.appliance_ll2);
		// The tick moves to the second row: iv1 is gone and iv2 is visible.
		assertEquals("8|0|", texts(p, R.id.appliance_iv1, R.id.appliance_iv2));
		assertEquals(SettingActivity.class.getName(), started(p, R.id.set_bar_left_iv).getComponent().getClassName());
		// Settings is paused and resumed before its texts are read again, as happens when
		// returning from the picker.
		sc.pause().resume();
		assertEquals("Settings|Application language setting|Offline package download|About China Translator|", texts(s, setIds));
		assertEquals("My favorites|Edit|Complete|", collection());
		// A picker opened without an intent still marks the saved choice and shows its English
		// title.
		p = Robolectric.buildActivity(ApplianceLanguageChooseActivity.class).setup().get();
		assertEquals("Application language setting|8|0|", texts(p, R.id.set_bar_tv, R.id.appliance_iv1, R.id.appliance_iv2));

		Intent i = started(s, R.id.set_about);
		Activity about = Robolectric.buildActivity(AboutActivity.class, i).setup().get();
		assertEquals("About|Version:|1.0.0|Samplesoft All Right Reserved|", texts(about,
				R.id.set_bar_tv, R.id.about_textview_version, R.id.about_version_tv, R.id.about_version_tv1));
		assertEquals(SettingActivity.class.getName(), started(about, R.id.set_bar_left_iv).getComponent().getClassName());

		p = pick(s, R.id.appliance_ll1);
		// Choosing the first row moves the tick back to iv1.
		assertEquals("0|8|", texts(p, R.id.appliance_iv1, R.id.appliance_iv2));
		sc.pause().resume();
		assertEquals("设置|应用语言选择|离线语言下载|关于中华翻译|", texts(s, setIds));
		assertEquals("我的收藏|编辑|完成|", collection());
		// The back arrow in the Settings title bar leads home.
		assertEquals(HomeActivity.class.getName(), started(s, R.id.title_bar_left_iv).getComponent().getClassName());
	}
}
