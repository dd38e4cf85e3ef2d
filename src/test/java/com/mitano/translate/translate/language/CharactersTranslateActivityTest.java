/*
 * Tests the text translation screen. It covers translating through the stub server, a newest-first
 * history that keeps one entry per text, and picking a language pair that persists across
 * restarts. It also covers deleting and clearing history, collecting a record once, speech, copy,
 * full-screen display, opening on a record from My collection, and going home. Helpers read the
 * activity kept in a field, and startWithHistory seeds rows four values at a time and waits for
 * the list to appear.
 */
package com.mitano.translate.translate.language;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitano.translate.HomeActivity;
import com.mitano.translate.R;
import com.mitano.translate.TestSupport;
import com.mitano.translate.db.CollectionDao;
import com.mitano.translate.db.HistoryDao;
import com.mitano.translate.dialog.*;
import com.mitano.translate.language.SourceLanguageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CharactersTranslateActivityTest {
	/**
	 * Replaced by every start call, so the helpers always act on the latest activity.
	 */
	CharactersTranslateActivity a;

	CharactersTranslateActivity start(Intent intent) throws Exception {
		a = Robolectric.buildActivity(CharactersTranslateActivity.class, intent).setup().get();
		return a;
	}

	CharactersTranslateActivity startWithHistory(String... rows) throws Exception {
		HistoryDao dao = new HistoryDao(RuntimeEnvironment.getApplication());
		// Each group of four is a text, its translation and two language codes. A row count that
		// is not a multiple of four runs past the array.
		for (int i = 0; i < rows.length; i += 4) dao.insertHistory(rows[i], rows[i + 1], rows[i + 2], rows[i + 3]);
		start(null);
		// With no rows given, the wait depends on history already in the database.
		TestSupport.idleUntil(() -> a.historyList.getVisibility() == View.VISIBLE);
		return a;
	}

	void click(int id) {
		a.findViewById(id).performClick();
	}

	String text(int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	String history() {
		StringBuilder sb = new StringBuilder();
		// Builds each row from the adapter and reads its first text, joining the texts with ; so
		// the order is checked as one string.
		for (int i = 0; i < a.historyList.getAdapter().getCount(); i++)
			sb.append(((TextView) a.historyList.getAdapter().getView(i, null, a.historyList).findViewById(R.id.history_tv1)).getText()).append(';');
		return sb.toString();
	}

	void translate(String q, String expected) throws Exception {
		((TextView) a.findViewById(R.id.characters_input)).setText(q);
		click(R.id.characters_go);
		// Waits for the server's answer, then checks that the source is echoed and the input panel
		// is hidden.
		TestSupport.idleUntil(() -> text(R.id.characters_dst).equals(expected));
		assertEquals(q, text(R.id.characters_src));
		assertEquals(View.GONE, a.inputLayout.getVisibility());
	}

	int icon(ImageView v) {
		// Reports which drawable resource an icon was created from; the tests use it to spot the
		// pressed collect icon.
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	Dialog latest() {
		return ShadowDialog.getLatestDialog();
	}

	void press(int button) {
		((AlertDialog) latest()).getButton(button).performClick();
		// Idling lets the button's dismissal and any posted list update finish before the next
		// assertion.
		shadowOf(a.getMainLooper()).idle();
	}

	@After
	public void closeDialogs() {
		// their timer threads would dismiss them in a later test's looper
		for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
	}

	@Test
	public void translatesTwoTextsListsThemNewestFirstOnce() throws Exception {
		TestSupport.startServer();
		start(null);
		assertEquals("文字翻译|中文|英语|取消|翻译|请输入要翻译的内容", text(R.id.title_bar_tv) + "|" + text(R.id.characters_left) + "|"
				+ text(R.id.characters_right) + "|" + text(R.id.characters_cancel) + "|" + text(R.id.characters_go) + "|" + a.inputView.getHint());
		translate("你好", "hello");
		assertEquals("你好;", history());
		// Tapping the panel reopens input holding the last source text, and cancel empties the
		// field.
		click(R.id.characters_panel);
		assertEquals(View.VISIBLE, a.inputLayout.getVisibility());
		assertEquals("你好", a.inputView.getText().toString());
		click(R.id.characters_cancel);
		assertEquals("", a.inputView.getText().toString());
		translate("谢谢", "thank you");
		assertEquals("谢谢;你好;", history());
		click(R.id.characters_panel);
		// Translating 你好 again neither duplicates nor moves it, so the list stays 谢谢;你好;.
		translate("你好", "hello");
		assertEquals("谢谢;你好;", history());

		click(R.id.characters_panel);
		// Offline, go must toast and keep the input panel open.
		shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		click(R.id.characters_go);
		assertEquals("请检查网络连接", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, a.inputLayout.getVisibility());
	}

	@Test
	public void languagePickChangesThePairAndIsKept() throws Exception {
		start(null);
		click(R.id.characters_right);
		Intent asked = shadowOf(a).getNextStartedActivity();
		assertEquals(SourceLanguageActivity.class.getName(), asked.getComponent().getClassName());
		// The picker is told which screen asked, the current right language en, the left language
		// zh, and which button was pressed.
		assertEquals("charactertranslateactivity|en|zh|btnrlanguage", asked.getStringExtra("ISCHARACTER") + "|"
				+ asked.getStringExtra("LANGUAGE_LASTKEY") + "|" + asked.getStringExtra("left") + "|" + asked.getStringExtra("btnright"));
		SourceLanguageActivity pick = Robolectric.buildActivity(SourceLanguageActivity.class, asked).setup().get();
		pick.findViewById(R.id.sourcelanguage_ll3).performClick();
		// The result intent is applied even with RESULT_CANCELED, and row ll3 turns the right side
		// into 法语.
		shadowOf(a).receiveResult(asked, Activity.RESULT_CANCELED, shadowOf(pick).getResultIntent());
		assertEquals("法语", text(R.id.characters_right));

		click(R.id.characters_left);
		asked = shadowOf(a).getNextStartedActivity();
		assertEquals("zh|fra|btnllanguage", asked.getStringExtra("LANGUAGE_LASTKEY") + "|"
				+ asked.getStringExtra("right") + "|" + asked.getStringExtra("btnleft"));
		shadowOf(a).receiveResult(asked, Activity.RESULT_CANCELED, null);
		assertEquals("中文", text(R.id.characters_left));

		// A new activity shows the same pair, so the choice is stored, not only shown on screen.
		start(null);
		assertEquals("中文|法语", text(R.id.characters_left) + "|" + text(R.id.characters_right));
	}

	@Test
	public void deletesOneHistoryEntryAndClearsAll() throws Exception {
		startWithHistory("一", "one", "zh", "en", "二", "two", "zh", "en", "三", "three", "zh", "en");
		assertEquals("三;二;一;", history());
		// The listener is called directly for position 1, which is 二 in the newest-first list,
		// with no row view.
		a.historyList.getOnItemLongClickListener().onItemLongClick(a.historyList, null, 1, 0);
		AlertDialog d = (AlertDialog) latest();
		assertEquals("删除|清空|取消", d.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "|"
				+ d.getButton(AlertDialog.BUTTON_NEUTRAL).getText() + "|" + d.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		// Negative cancels and leaves the list as it was, while positive then deletes only the
		// pressed row.
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("三;二;一;", history());
		a.historyList.getOnItemLongClickListener().onItemLongClick(a.historyList, null, 1, 0);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("三;一;", history());

		a.historyList.getOnItemLongClickListener().onItemLongClick(a.historyList, null, 0, 0);
		// Neutral clears everything, and an empty history hides both the list and the bottom bar.
		press(AlertDialog.BUTTON_NEUTRAL);
		assertEquals(View.GONE, a.historyList.getVisibility());
		assertEquals(View.GONE, a.bottomLayout.getVisibility());

		startWithHistory("一", "one", "zh", "en");
		assertEquals("一;", history());
		click(R.id.characters_clear);
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(View.VISIBLE, a.historyList.getVisibility());
		click(R.id.characters_clear);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(View.GONE, a.historyList.getVisibility());
		// Confirming the clear also empties the table, not just the view.
		assertEquals(0, new HistoryDao(a).queryHistory().getCount());
	}

	@Test
	public void collectsOnceThenSaysAlreadyCollected() throws Exception {
		startWithHistory("你好", "hello", "zh", "en");
		// Clicking a history row loads it into the result panel.
		a.historyList.performItemClick(null, 0, 0);
		assertEquals("你好|hello", text(R.id.characters_src) + "|" + text(R.id.characters_dst));
		click(R.id.characters_collect);
		assertTrue(latest() instanceof CollectSuccessDialog);
		// A successful collect switches the icon to its pressed drawable, and a second tap finds
		// the record and adds nothing.
		assertEquals(R.drawable.function_btn03_pressed, icon(a.collectIcon));
		click(R.id.characters_collect);
		assertTrue(latest() instanceof AlreadyCollectedDialog);
		android.database.Cursor c = new CollectionDao(a).queryCollections();
		assertTrue(c.moveToFirst());
		assertEquals(1, c.getCount());
		// Columns 1 to 4 hold the text, source language, target language and result.
		assertEquals("你好|zh|en|hello", c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3) + "|" + c.getString(4));

		// Restarting over the same history must still show the pressed icon, so the record is
		// looked up in the collection table.
		startWithHistory();
		a.historyList.performItemClick(null, 0, 0);
		assertEquals(R.drawable.function_btn03_pressed, icon(a.collectIcon));
	}

	@Test
	public void speaksCopiesAndShowsFullScreen() throws Exception {
		startWithHistory("hello", "你好", "en", "zh", "你好", "bonjour", "zh", "fra");
		// Newest first puts hello→你好 at row 1, and selecting it sets the pair to 英语|中文.
		a.historyList.performItemClick(null, 1, 0);
		assertEquals("英语|中文", text(R.id.characters_left) + "|" + text(R.id.characters_right));
		click(R.id.characters_sound);
		Dialog speech = latest();
		assertTrue(speech instanceof SpeechPlayDialog && speech.isShowing());
		// Idling runs the posted speech work, after which the dialog is gone and the log shows the
		// result text spoken with voice xiaoyan.
		shadowOf(a.getMainLooper()).idle();
		assertFalse(speech.isShowing());
		assertEquals("speak voice=xiaoyan text=你好", ShadowLog.getLogsForTag("SpeechSynthesizer").get(0).msg);

		click(R.id.characters_copy);
		assertTrue(latest() instanceof CopySuccessDialog);
		// Copy puts the translated text on the clipboard, not the source.
		assertEquals("你好", ((ClipboardManager) a.getSystemService(ClipboardManager.class)).getPrimaryClip().getItemAt(0).getText());

		click(R.id.characters_screen);
		assertEquals(View.VISIBLE, a.fullText.getVisibility());
		assertEquals("你好", text(R.id.characters_full));
		click(R.id.characters_full);
		assertEquals(View.GONE, a.fullText.getVisibility());

		a.historyList.performItemClick(null, 0, 0);
		// Row 0 is the zh→fra entry, and for it the sound bar is hidden.
		assertEquals(View.GONE, a.soundLayout.getVisibility());
	}

	@Test
	public void opensOnARecordFromMyCollection() throws Exception {
		new CollectionDao(RuntimeEnvironment.getApplication()).insertCollection("hello", "en", "zh", "你好", "1");
		// These are the extras My collection sends; they open the screen directly on the record
		// and skip input.
		Intent intent = new Intent().putExtra("ZH", "hello").putExtra("CN", "你好").putExtra("LeftLanguage", "en")
				.putExtra("RightLanguage", "zh").putExtra("mycollection", "YES");
		start(intent);
		assertEquals("hello|你好|英语|中文", text(R.id.characters_src) + "|" + text(R.id.characters_dst) + "|"
				+ text(R.id.characters_left) + "|" + text(R.id.characters_right));
		assertEquals(View.GONE, a.inputLayout.getVisibility());
		// The record is already collected, so the icon starts pressed and collecting again reports
		// that.
		assertEquals(R.drawable.function_btn03_pressed, icon(a.collectIcon));
		click(R.id.characters_collect);
		assertTrue(latest() instanceof AlreadyCollectedDialog);
	}

	@Test
	public void backArrowAndBackKeyGoHome() throws Exception {
		start(null);
		click(R.id.title_bar_left_iv);
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The arrow and the back key each queue a home intent, which are removed in turn; each
		// must carry exactly FLAG_ACTIVITY_CLEAR_TOP and no other flag.
		for (int i = 0; i < 2; i++) {
			Intent home = shadowOf(a).getNextStartedActivity();
			assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
			assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
		}
	}
}
