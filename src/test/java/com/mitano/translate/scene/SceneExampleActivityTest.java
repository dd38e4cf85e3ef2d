/*
 * Checks the scene category grid. It fills with five categories from the stub server and shows the
 * first category's title and image. Opening a cell passes its id and title to the sentence screen.
 * With the language preference set to 1, a new screen shows English titles.
 */
package com.mitano.translate.scene;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitano.translate.R;
import com.mitano.translate.TestSupport;
import com.mitano.translate.model.SentenceCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SceneExampleActivityTest {

	@Test
	public void categoryGridFillsFromServerAndOpensSentences() throws Exception {
		TestSupport.startServer();
		SceneExampleActivity a = Robolectric.buildActivity(SceneExampleActivity.class).setup().get();
		GridView grid = a.findViewById(R.id.scene_gridview);
		// Categories arrive asynchronously, so the grid count is polled until all five are in.
		TestSupport.idleUntil(() -> grid.getCount() == 5);
		assertEquals("情景例句", ((TextView) a.findViewById(R.id.title_bar_tv)).getText().toString());
		android.view.View cell = grid.getAdapter().getView(0, null, grid);
		assertEquals("问候", ((TextView) cell.findViewById(R.id.sencecategory_text)).getText().toString());
		// 5 categories: the first gets scene05, the last scene01
		ImageView image = cell.findViewById(R.id.sencecategory_image);
		assertEquals(R.drawable.scene05, shadowOf(image.getBackground()).getCreatedFromResId());

		// Clicking position 0 must send the first category's id 1 and its title as extras.
		grid.performItemClick(cell, 0, 0);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(GreetingActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("1", next.getStringExtra("CATEGORY_ID"));
		assertEquals("问候", next.getStringExtra("CATEGORY_TITLE"));

		// English UI: English screen and category titles
		a.getSharedPreferences("0", Context.MODE_PRIVATE).edit().putInt("language", 1).commit();
		// commit() writes the preference synchronously, so the activity built next starts with it
		// already set.
		SceneExampleActivity en = Robolectric.buildActivity(SceneExampleActivity.class).setup().get();
		TestSupport.idleUntil(() -> en.categories.size() == 5);
		assertEquals("Example sentences", ((TextView) en.findViewById(R.id.title_bar_tv)).getText().toString());
		// The category titles themselves come back in English, not only the fixed screen title.
		assertEquals("Greetings", ((SentenceCategory) en.categories.get(0)).getTitle());
	}
}
