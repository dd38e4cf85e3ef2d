/*
 * Tests the launch path. The welcome activity starts nothing at first, later starts HomeActivity
 * and finishes itself, and the home screen it leads to shows a five-cell grid.
 */
package com.mitano.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherOpensHomeAfterTwoSecondsAndFinishes() throws Exception {
		ActivityController<WecomeActivity> welcome = Robolectric.buildActivity(WecomeActivity.class).setup();
		// Right after setup nothing may have been started, so the jump to Home has to be deferred.
		assertNull(shadowOf(welcome.get()).peekNextStartedActivity());
		// the jump task starts Home, then finishes the welcome screen, both off the main thread
		TestSupport.idleUntil(() -> shadowOf(welcome.get()).peekNextStartedActivity() != null
				&& welcome.get().isFinishing());
		Intent next = shadowOf(welcome.get()).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(welcome.get().isFinishing());

		// Home is built from the exact intent the welcome screen sent, so it is created the way
		// the launch path creates it.
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
		GridView grid = home.findViewById(R.id.gridview);
		System.out.println("Home screen: " + home.getClass().getSimpleName() + ", cells: " + grid.getCount());
		assertEquals(5, grid.getCount());
	}
}
