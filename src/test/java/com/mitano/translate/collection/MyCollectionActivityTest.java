/*
 * Drives the favourites screen from start to finish. Two records inserted through CollectionDao
 * must be listed newest first. Edit mode must show the check icons and the delete bar, and
 * deleting a checked row must remove it from both the list and the database. Tapping a row must
 * open the text translator on that record, and back must lead home.
 */
package com.mitano.translate.collection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mitano.translate.HomeActivity;
import com.mitano.translate.R;
import com.mitano.translate.TestSupport;
import com.mitano.translate.db.CollectionDao;
import com.mitano.translate.translate.language.CharactersTranslateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {
	/**
	 * Assigned once the activity is built; row and tap read this list's children.
	 */
	ListView list;

	/** Title/subtitle, then the visibility of the uncheck and check icons (0 shown, 8 gone). */
	String row(int i) {
		View r = list.getChildAt(i);
		return text(r, R.id.collection_adapter_tv1) + "/" + text(r, R.id.collection_adapter_tv2) + " "
				+ r.findViewById(R.id.collection_adapter_uncheck).getVisibility()
				+ r.findViewById(R.id.collection_adapter_choose).getVisibility();
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	void tap(int row, int id) {
		list.getChildAt(row).findViewById(id).performClick();
		// Idling the main looper lets any posted list refresh run before the next assertion.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void listsNewestFirstDeletesCheckedAndOpensRecord() throws Exception {
		CollectionDao dao = new CollectionDao(RuntimeEnvironment.getApplication());
		dao.insertCollection("你好", "zh", "en", "Hello", "1");
		dao.insertCollection("谢谢", "zh", "en", "Thanks", "1");
		MyCollectionActivity a = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
		list = a.findViewById(R.id.collection_listview);
		// Rows arrive asynchronously, so the test waits until both are laid out before reading the
		// list's children.
		TestSupport.idleUntil(() -> list.getChildCount() == 2);
		View root = a.getWindow().getDecorView(), edit = a.findViewById(R.id.title_bar_right_tv);
		assertEquals("我的收藏 编辑 8", text(root, R.id.title_bar_tv) + " " + text(root, R.id.title_bar_right_tv)
				+ " " + a.findViewById(R.id.collection_delete).getVisibility());
		// The second insert is listed first, and outside edit mode both icons are gone (8).
		assertEquals("谢谢/Thanks 88 你好/Hello 88", row(0) + " " + row(1));

		edit.performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("完成 0 0", text(root, R.id.title_bar_right_tv) + " "
				+ a.findViewById(R.id.collection_l2).getVisibility() + " " + a.findViewById(R.id.collection_delete).getVisibility());
		// Tapping the uncheck icon marks a row: the uncheck icon goes and the check icon shows, so
		// both rows end up as 80.
		tap(0, R.id.collection_adapter_uncheck);
		tap(1, R.id.collection_adapter_uncheck);
		assertEquals("谢谢/Thanks 80 你好/Hello 80", row(0) + " " + row(1));
		// Tapping the check icon on row 0 unmarks it (08) and leaves only 你好 marked.
		tap(0, R.id.collection_adapter_choose);
		assertEquals("谢谢/Thanks 08 你好/Hello 80", row(0) + " " + row(1));
		a.findViewById(R.id.collection_delete).performClick();
		ShadowLooper.idleMainLooper();
		// Only the marked row is removed, and the remaining row keeps its unmarked edit-mode
		// icons.
		assertEquals(1, list.getChildCount());
		assertEquals("谢谢/Thanks 08", row(0));
		Cursor c = dao.queryCollections();
		c.moveToFirst();
		// Column 1 of the cursor holds the source text, so the table now holds only 谢谢.
		assertEquals("1 谢谢", c.getCount() + " " + c.getString(1));
		c.close();

		edit.performClick();
		ShadowLooper.idleMainLooper();
		// Leaving edit mode hides the collection_l2 area and both icons again.
		assertEquals("编辑 8 谢谢/Thanks 88", text(root, R.id.title_bar_right_tv) + " "
				+ a.findViewById(R.id.collection_l2).getVisibility() + " " + row(0));

		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(CharactersTranslateActivity.class.getName(), i.getComponent().getClassName());
		// The record travels as extras: both texts, both language codes and a mycollection flag
		// set to YES.
		assertEquals("谢谢 Thanks zh en YES", i.getStringExtra("ZH") + " " + i.getStringExtra("CN") + " "
				+ i.getStringExtra("LeftLanguage") + " " + i.getStringExtra("RightLanguage") + " " + i.getStringExtra("mycollection"));

		// Back sent through dispatchKeyEvent must start HomeActivity.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
