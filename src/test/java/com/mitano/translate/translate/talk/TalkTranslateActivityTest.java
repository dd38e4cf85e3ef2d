package com.mitano.translate.translate.talk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.iflytek.cloud.SpeechRecognizer;
import com.mitano.translate.R;
import com.mitano.translate.TestSupport;
import com.mitano.translate.db.TalkDao;
import com.mitano.translate.dialog.SpeechPlayDialog;
import com.mitano.translate.language.SourceLanguageActivity;

import java.net.ServerSocket;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TalkTranslateActivityTest {
	static void touch(View v, int action, float y) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, y, 0));
	}

	static void say(View button, String text) {
		SpeechRecognizer.setHeardText(text);
		touch(button, MotionEvent.ACTION_DOWN, 5);
		touch(button, MotionEvent.ACTION_UP, 5);
	}

	static TalkTranslateActivity open() {
		TalkTranslateActivity a = Robolectric.buildActivity(TalkTranslateActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	static String row(TalkTranslateActivity a, int i) {
		View r = a.talkListView.getChildAt(i);
		return ((TextView) r.findViewById(R.id.talk_adapter_chinese)).getText() + "/"
				+ ((TextView) r.findViewById(R.id.talk_adapter_english)).getText();
	}

	static int stored() {
		Cursor c = new TalkDao(RuntimeEnvironment.getApplication()).queryTalk();
		int n = c.getCount();
		c.close();
		return n;
	}

	static String lastLog(String tag) {
		String text = null;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			text = item.msg;
		}
		return text;
	}

	@Test
	public void speakingTwiceListsBothTranslationsNewestFirst() throws Exception {
		TestSupport.startServer();
		TalkTranslateActivity a = open();
		assertEquals("语音翻译", a.titleText.getText().toString());
		assertEquals("中文", a.leftButton.getText().toString());
		SpeechRecognizer.setHeardText("你好");
		touch(a.leftButton, MotionEvent.ACTION_DOWN, 5);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		touch(a.leftButton, MotionEvent.ACTION_UP, 5);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(View.VISIBLE, a.progressView.getVisibility());
		TestSupport.idleUntil(() -> a.talkList.size() == 1);
		say(a.rightButton, "thank you");
		TestSupport.idleUntil(() -> a.talkList.size() == 2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("thank you/谢谢", row(a, 0));
		assertEquals("你好/hello", row(a, 1));
		assertEquals(View.GONE, a.progressView.getVisibility());
		assertEquals("thank you/谢谢", row(open(), 0));
	}

	@Test
	public void failedTranslationHidesProgressAndToasts() throws Exception {
		TalkTranslateActivity a = open();
		String port = System.getProperty("http.proxyPort");
		int closed;
		try (ServerSocket s = new ServerSocket(0)) {
			closed = s.getLocalPort();
		}
		System.setProperty("http.proxyPort", String.valueOf(closed));
		try {
			say(a.leftButton, "你好");
			assertEquals(View.VISIBLE, a.progressView.getVisibility());
			TestSupport.idleUntil(() -> a.progressView.getVisibility() == View.GONE);
		} finally {
			System.setProperty("http.proxyPort", port);
		}
		assertEquals("请检查网络连接", ShadowToast.getTextOfLatestToast());
		assertEquals(0, a.talkList.size());
	}

	@Test
	public void oneChangeRefreshesTheListOnce() {
		new TalkDao(RuntimeEnvironment.getApplication()).insertTalk("你好", "hello", "zh", "en");
		TalkTranslateActivity a = open();
		int[] changes = { 0 };
		a.talkAdapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				changes[0]++;
			}
		});
		a.handler.sendEmptyMessage(10);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals("你好/hello", row(a, 0));
		assertEquals(1, changes[0]);
	}

	@Test
	public void emptySpeechToastsInUiLanguageAndStoresNothing() {
		RuntimeEnvironment.getApplication().getSharedPreferences("0", 0).edit().putInt("language", 1).commit();
		TalkTranslateActivity a = open();
		assertEquals("Voice translation", a.titleText.getText().toString());
		assertEquals("English", a.rightButton.getText().toString());
		say(a.rightButton, "");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("It looks like you did not speak, oh", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, a.progressView.getVisibility());
		assertEquals(0, a.talkList.size());
		assertEquals(0, stored());
	}

	@Test
	public void speakerSpeaksRowTranslationInItsVoice() throws Exception {
		TalkDao dao = new TalkDao(RuntimeEnvironment.getApplication());
		dao.insertTalk("你好", "hello", "zh", "en");
		dao.insertTalk("thank you", "谢谢", "en", "zh");
		TalkTranslateActivity a = open();
		a.talkListView.getChildAt(1).findViewById(R.id.talk_sounds).performClick();
		assertEquals("speak voice=henry text=hello", lastLog("SpeechSynthesizer"));
		assertTrue(ShadowDialog.getLatestDialog() instanceof SpeechPlayDialog);
		long opened = System.nanoTime();
		a.talkListView.getChildAt(0).findViewById(R.id.talk_sounds).performClick();
		assertEquals("speak voice=xiaoyan text=谢谢", lastLog("SpeechSynthesizer"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("完成语音合成。", ShadowToast.getTextOfLatestToast());
		Dialog play = ShadowDialog.getLatestDialog();
		assertTrue(play.isShowing());
		TestSupport.idleUntil(() -> !play.isShowing());
		assertTrue(System.nanoTime() - opened > 2_500_000_000L);

		shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		ShadowLog.clear();
		a.talkListView.getChildAt(1).findViewById(R.id.talk_sounds).performClick();
		assertEquals("请检查网络连接", ShadowToast.getTextOfLatestToast());
		assertNull(lastLog("SpeechSynthesizer"));
	}

	void drag(TalkTranslateActivity a, float dropY) {
		touch(a.talkListView, MotionEvent.ACTION_DOWN, 10);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNotNull(a.dragView);
		touch(a.talkListView, MotionEvent.ACTION_MOVE, dropY);
		assertEquals(View.VISIBLE, a.deleteView.getVisibility());
		touch(a.talkListView, MotionEvent.ACTION_UP, dropY);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(a.dragView);
		assertEquals(View.GONE, a.deleteView.getVisibility());
	}

	@Test
	public void dropOnDeleteAreaDeletesRowElsewhereKeepsItAndClearEmptiesAll() {
		TalkDao dao = new TalkDao(RuntimeEnvironment.getApplication());
		dao.insertTalk("你好", "hello", "zh", "en");
		dao.insertTalk("thank you", "谢谢", "en", "zh");
		TalkTranslateActivity a = open();
		drag(a, 40);
		assertEquals(2, a.talkList.size());
		assertEquals("thank you/谢谢", row(a, 0));
		drag(a, 440);
		assertEquals(1, a.talkList.size());
		assertEquals(1, stored());
		assertEquals("你好/hello", row(a, 0));

		a.clearText.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, a.talkListView.getChildCount());
		assertEquals(0, stored());
	}

	@Test
	public void recognizerTakesVadValuesFromMsmPreferences() {
		TalkTranslateActivity a = open();
		say(a.leftButton, "");
		assertEquals("listen language=zh_cn result_type=json vad_bos=4000 vad_eos=1000", lastLog("SpeechRecognizer"));

		a.settingText.performClick();
		Intent settings = shadowOf(a).getNextStartedActivity();
		assertEquals(IatSettings.class.getName(), settings.getComponent().getClassName());
		IatSettings s = Robolectric.buildActivity(IatSettings.class, settings).setup().get();
		((EditTextPreference) s.findPreference("iat_vadbos_preference")).setText("3000");
		((EditTextPreference) s.findPreference("iat_vadeos_preference")).setText("500");
		say(a.rightButton, "");
		assertEquals("listen language=en_us result_type=json vad_bos=3000 vad_eos=500", lastLog("SpeechRecognizer"));
	}

	@Test
	public void languageLabelsOpenPickerInTalkModeAndTakeItsAnswer() {
		TalkTranslateActivity a = open();
		a.leftLanguageText.performClick();
		Intent pick = shadowOf(a).getNextStartedActivity();
		assertEquals(SourceLanguageActivity.class.getName(), pick.getComponent().getClassName());
		assertEquals("talktranslateactivity", pick.getStringExtra("ISCHARACTER"));
		assertEquals("en", pick.getStringExtra("talkright"));
		assertEquals("zh", pick.getStringExtra("LANGUAGE_LASTKEY"));
		assertEquals("btnllanguage", pick.getStringExtra("btnleft"));
		SourceLanguageActivity s = Robolectric.buildActivity(SourceLanguageActivity.class, pick).setup().get();
		s.findViewById(R.id.sourcelanguage_ll1).performClick();
		assertEquals("zh", shadowOf(s).getResultIntent().getStringExtra("LANGUAGE_RESULTKEY"));
		shadowOf(a).receiveResult(pick, Activity.RESULT_CANCELED,
				new Intent().putExtra("LANGUAGE_RESULTKEY", "en"));
		assertEquals("英语", a.leftLanguageText.getText().toString());

		a.rightLanguageText.performClick();
		pick = shadowOf(a).getNextStartedActivity();
		assertEquals("en", pick.getStringExtra("talkleft"));
		assertEquals("btnrlanguage", pick.getStringExtra("btnright"));
		shadowOf(a).receiveResult(pick, Activity.RESULT_CANCELED, null);
		shadowOf(a).receiveResult(pick, Activity.RESULT_CANCELED,
				new Intent().putExtra("LANGUAGE_RESULTKEY", "zh"));
		assertEquals("中文", a.rightLanguageText.getText().toString());
		say(a.rightButton, "");
		assertTrue(lastLog("SpeechRecognizer").contains("language=zh_cn"));
	}

	@Test
	public void parserJoinsFirstCandidateOfEveryWord() {
		assertEquals("how are you", SpeechJsonParser.parseResult(
				"{\"ws\":[{\"cw\":[{\"w\":\"how \"},{\"w\":\"who \"}]},{\"cw\":[{\"w\":\"are \"}]},{\"cw\":[{\"w\":\"you\"}]}]}"));
	}
}
