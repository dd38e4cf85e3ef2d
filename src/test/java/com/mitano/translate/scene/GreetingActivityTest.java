/*
 * Tests the greeting sentence list against the stub server. The first page loads five sentences,
 * tapping the footer appends five more and moves to page 2, and a pull-down refresh reloads page 1
 * and stamps the header with the saved time. Offline, a refresh must empty the list and notify the
 * adapter. Opening the screen or loading more while offline must toast a network message without
 * sending a request or skipping a page.
 */
package com.mitano.translate.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;


import com.mitano.translate.R;
import com.mitano.translate.TestSupport;
import com.mitano.translate.model.CharactersBean;
import com.mitano.translate.scene.view.XListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GreetingActivityTest {

	private GreetingActivity open() {
		// a user who pulls the list has touched the screen; out of touch mode the list selects its
		// first row and lays the empty header out of sight
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
		// The category id and title arrive as extras, and the title is what the bar shows.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), GreetingActivity.class)
				.putExtra("CATEGORY_ID", "1").putExtra("CATEGORY_TITLE", "问候");
		return Robolectric.buildActivity(GreetingActivity.class, i).setup().get();
	}

	// header (0) and footer (last) of the list, unwrapped from their boxes
	private static TextView part(XListView list, int position) {
		ListAdapter adapter = list.getAdapter();
		// Negative positions count back from the end. With one header, five rows and one footer
		// the count is 7, so -1 becomes 6, the footer.
		if (position < 0) position += adapter.getCount();
		return (TextView) ((ViewGroup) adapter.getView(position, null, list)).getChildAt(0);
	}

	private static String zh(GreetingActivity a, int i) {
		return ((CharactersBean) a.sentences.get(i)).getZh();
	}

	@Test
	public void sentencesLoadPageByPage() throws Exception {
		TestSupport.startServer();
		GreetingActivity a = open();
		XListView list = a.findViewById(R.id.xListView);
		TestSupport.idleUntil(() -> a.sentences.size() == 5);
		assertEquals("问候", ((TextView) a.findViewById(R.id.set_bar_tv)).getText().toString());
		View row = a.adapter.getView(0, null, list);
		assertEquals("你好！", ((TextView) row.findViewById(R.id.scene_item_zh)).getText().toString());
		assertEquals("Hello!", ((TextView) row.findViewById(R.id.scene_item_cn)).getText().toString());

		assertEquals(View.VISIBLE, part(list, -1).getVisibility());
		part(list, -1).performClick(); // footer: load more
		TestSupport.idleUntil(() -> a.sentences.size() == 10);
		assertEquals(2, a.page);
		assertEquals("你好！", zh(a, 0));

		// A down, a 590-pixel drag and an up, fed straight into the list's onTouchEvent, act as a
		// pull-to-refresh gesture.
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 600, 0));
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 600, 0));
		// The refresh must bring back exactly page 1, and the wait also requires sentenceRequest
		// to be cleared before the page number is read.
		TestSupport.idleUntil(() -> a.sentences.size() == 5 && a.sentenceRequest == null);
		assertEquals(1, a.page);
		assertEquals("你好！", zh(a, 0));
		String time = a.getSharedPreferences("TIME", Context.MODE_PRIVATE).getString("time", null);
		// The header text must end with the value stored under the key time in the TIME
		// preferences.
		assertTrue(part(list, 0).getText().toString().endsWith(time));
	}

	@Test
	public void offlineRefreshEmptiesTheShownList() throws Exception {
		TestSupport.startServer();
		GreetingActivity a = open();
		XListView list = a.findViewById(R.id.xListView);
		TestSupport.idleUntil(() -> a.sentences.size() == 5);
		// A one-element array lets the anonymous observer count calls, because a captured local
		// must be effectively final.
		int[] changes = { 0 };
		a.adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				changes[0]++;
			}
		});
		// With no active network, the refresh below runs offline.
		shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 600, 0));
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 600, 0));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("请检查网络连接", ShadowToast.getTextOfLatestToast());
		assertEquals(0, a.sentences.size());
		assertTrue("the list was not told that its rows are gone", changes[0] > 0);
	}

	@Test
	public void noNetworkGivesToastAndSendsNothing() throws Exception {
		Context c = RuntimeEnvironment.getApplication();
		// The network is cut before the screen opens, so the very first load toasts and never
		// creates a request.
		shadowOf(c.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		GreetingActivity a = open();
		assertEquals("请检查网络连接", ShadowToast.getTextOfLatestToast());
		assertNull(a.sentenceRequest);
		ShadowToast.reset();
		part(a.findViewById(R.id.xListView), -1).performClick();
		// ShadowToast.reset zeroed the count, so the wait looks only for the toast raised by
		// load-more.
		TestSupport.idleUntil(() -> ShadowToast.shownToastCount() == 1);
		assertEquals(1, a.page); // no page is skipped offline
		assertNull(a.sentenceRequest);

		// The category screen follows the same offline rule: a toast, a hidden spinner and no
		// categories.
		SceneExampleActivity s = Robolectric.buildActivity(SceneExampleActivity.class).setup().get();
		assertEquals("请检查网络连接", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, s.progressBar.getVisibility());
		// Sleeping and then idling gives any background work time to add categories before the
		// empty check.
		Thread.sleep(300);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(0, s.categories.size());
	}
}
