/*
 * Robolectric tests for the home screen. Each of the grid's five cells must start its own module
 * activity. The back key must open a confirmation dialog: its cancel button dismisses the dialog
 * and leaves the activity running, and its back button finishes the activity.
 */
package com.mitano.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.GridView;

import com.mitano.translate.collection.MyCollectionActivity;
import com.mitano.translate.scene.SceneExampleActivity;
import com.mitano.translate.set.SettingActivity;
import com.mitano.translate.translate.language.CharactersTranslateActivity;
import com.mitano.translate.translate.talk.TalkTranslateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	@Test
	public void eachCellOpensItsModule() {
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		GridView grid = home.findViewById(R.id.gridview);
		Class<?>[] modules = { CharactersTranslateActivity.class, TalkTranslateActivity.class,
				SceneExampleActivity.class, MyCollectionActivity.class, SettingActivity.class };
		for (int i = 0; i < modules.length; i++) {
			// Passing a null view still clicks position i, and getNextStartedActivity removes the
			// queued intent, so each pass checks only the activity this click started.
			grid.performItemClick(null, i, i);
			assertEquals(modules[i].getName(),
					shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void backKeyAsksBeforeLeaving() {
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Cancel must close the dialog and must not finish the home activity.
		dialog.findViewById(R.id.canclebtn).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(home.isFinishing());

		// A second back press builds a new dialog, so getLatestDialog is read again instead of
		// reusing the dismissed one.
		home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		ShadowDialog.getLatestDialog().findViewById(R.id.backbtn).performClick();
		assertTrue(home.isFinishing());
	}
}
