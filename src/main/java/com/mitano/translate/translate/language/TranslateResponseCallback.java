/*
 * Handles the HTTP reply to a translation request. On failure it shows a network toast in the
 * language given by activity.langMode. On success it parses the JSON, shows each dst in
 * resultView, and stores the pair in the history database when the source and target codes differ,
 * unless an equal row already exists. It then reloads activity.historyItems from the database,
 * newest first, and sends message 10 so CharactersHandler refreshes the list. JSON errors are
 * printed and otherwise ignored.
 */
package com.mitano.translate.translate.language;

import android.database.Cursor;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.mitano.translate.model.CharactersBean;
import com.mitano.translate.db.HistoryDao;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 翻译结果回调
 */
class TranslateResponseCallback extends RequestCallBack {

	final TextView resultView;
	final CharactersTranslateActivity activity;
	
	TranslateResponseCallback(CharactersTranslateActivity activity,TextView resultView) {
		this.activity = activity;
		this.resultView = resultView;
	}
	@Override
	public void onFailure(HttpException error, String msg) {
		// langMode 1 selects the English message; any other value selects the Chinese one.
		Toast.makeText(activity, activity.langMode == 1 ? "Please check the network connection" : "请检查网络连接",
				Toast.LENGTH_SHORT).show();
	}
	@Override
	public void onSuccess(ResponseInfo responseInfo) {
		Log.i("++++++++", (String) responseInfo.result);
		try {
			JSONObject result = new JSONObject((String) responseInfo.result);
			// The reply must carry from, to and a trans_result array whose entries hold src and
			// dst. A missing key throws JSONException, which stops all further processing.
			String from = result.getString("from");
			String to = result.getString("to");
			JSONArray transResultArr = result.getJSONArray("trans_result");

			if (transResultArr.length() > 0) {
				for (int i = 0; i < transResultArr.length(); i++) {
					JSONObject transResultObj = transResultArr.getJSONObject(i);

					String src = transResultObj.getString("src");
					String dst = transResultObj.getString("dst");

					// With several entries, each dst overwrites the previous one. For example, two
					// entries leave the second dst on screen.
					resultView.setText(dst);
					// Equal language codes, compared ignoring case, skip history entirely; only
					// the text shown above is kept.
					if(from.equalsIgnoreCase(to)){
					}else{
						activity.characterDb = new HistoryDao(activity);
						activity.recordStore = new CharactersBean();
						activity.recordStore.setZh(src);
						activity.recordStore.setCn(dst);
						activity.historyItems.add( activity.recordStore);
			
							HistoryDao historyDao = new HistoryDao(activity);
							CharactersBean existing = new CharactersBean();
							Cursor existCursor = activity.characterDb.queryHistory();
							boolean exists = false;
							// Duplicate check compares each stored row, ignoring case, with the
							// src, dst, from and to that the insert below would store.
							while (existCursor.moveToNext()) {
								existing = new CharactersBean();
								existing.setCn(existCursor.getString(existCursor.getColumnIndex("cn")));
								existing.setZh(existCursor.getString(existCursor.getColumnIndex("zh")));
								existing.setFromLanguage(existCursor.getString(existCursor.getColumnIndex("left")));
								existing.setToLanguage(existCursor.getString(existCursor.getColumnIndex("right")));
								if (existing.getZh().equalsIgnoreCase(src) && existing.getCn().equalsIgnoreCase(dst)
										&& existing.getFromLanguage().equalsIgnoreCase(from) && existing.getToLanguage().equalsIgnoreCase(to)) {
									exists = true;
								}
							}
							// Insert only when no stored row matched all four fields, so repeating
							// the same translation keeps a single row.
							if (exists == false) {
								historyDao.insertHistory(src, dst, from, to);
							}
							existCursor.close();
							activity.historyItems.clear();
							Cursor historyCursor = activity.characterDb.queryHistory();
							while (historyCursor.moveToNext()) {
								CharactersBean recordHistory = new CharactersBean();
								recordHistory.setId(historyCursor
										.getString(historyCursor.getColumnIndex("_id")));
								recordHistory
										.setZh(historyCursor.getString(historyCursor
												.getColumnIndex("zh")));
								recordHistory
										.setCn(historyCursor.getString(historyCursor
												.getColumnIndex("cn")));
								recordHistory.setFromLanguage(historyCursor
										.getString(historyCursor.getColumnIndex("left")));
								recordHistory.setToLanguage(historyCursor
										.getString(historyCursor.getColumnIndex("right")));
								// Inserting each row at index 0 reverses the query order, giving
								// the same newest-first layout that LoadHistoryRunnable produces
								// with Collections.reverse.
								activity.historyItems.add(0, recordHistory);
							}
							historyCursor.close();
							// The list was cleared and refilled above, so the handler rebinds the
							// adapter to the fresh contents.
							activity.uiHandler.sendEmptyMessage(10);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
