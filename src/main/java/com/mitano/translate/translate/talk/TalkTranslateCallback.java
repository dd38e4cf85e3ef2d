/*
 * Handles the HTTP response for one translation request of query. On success it reads from, to and
 * an optional trans_result array, then stores rows through TalkDao. It stores query with each dst,
 * or with an empty translation when the array is missing or empty. It then hides the progress
 * view, reloads talkList from the database and posts message 10 to the handler. A malformed
 * response only hides the progress view, and a failed request also shows a toast in the chosen
 * language.
 */
package com.mitano.translate.translate.talk;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.mitano.translate.db.TalkDao;
import com.mitano.translate.model.TalkBean;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TalkTranslateCallback extends RequestCallBack<String> {
    final TalkTranslateActivity activity;
    /**
     * The text that was sent, stored as the source text in place of each result's src.
     */
    final String query;

    TalkTranslateCallback(TalkTranslateActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Log.i("++++-----++++", responseInfo.result);
        try {
            // A non-JSON body, or a missing from or to, throws JSONException and jumps to the
            // catch before anything is stored.
            JSONObject object = new JSONObject(responseInfo.result);
            String from = object.getString("from");
            String to = object.getString("to");
            System.out.println(object.getString("from"));
            System.out.println(object.getString("to"));
            // optJSONArray returns null instead of throwing when the key is absent, so that case
            // falls to the else branch.
            JSONArray array = object.optJSONArray("trans_result");
            if (array != null && array.length() > 0) {
                // Each element stores its own row with the same query as source, so two elements
                // insert query twice with two translations, and the list is reloaded after each
                // one.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonobject = array.getJSONObject(i);
                    String src = jsonobject.getString("src");
                    String dst = jsonobject.getString("dst");
                    Log.i("src", jsonobject.getString("src"));
                    Log.i("dst", jsonobject.getString("dst"));
                    activity.talkDao = new TalkDao(activity);
                    activity.talkDao.insertTalk(query, dst, from, to);
                    if (src != null) {

                        activity.progressView.setVisibility(View.GONE);

                    }
                    activity.talkBean = new TalkBean();
                    activity.talkBean.setTalkFromLanguage(src);
                    activity.talkBean.setTalkToLanguage(dst);
                    activity.talkList.add(activity.talkBean);
                    // After this clear the list holds exactly the database rows, in reverse cursor
                    // order because each row is prepended.
                    activity.talkList.clear();
                    Cursor cursor = activity.talkDao.queryTalk();
                    while (cursor.moveToNext()) {
                        activity.talkBean = new TalkBean();
                        activity.talkBean.setId(cursor.getString(cursor.getColumnIndex("_id")));
                        activity.talkBean.setTalkFromLanguage(cursor.getString(cursor.getColumnIndex("zh")));
                        activity.talkBean.setTalkToLanguage(cursor.getString(cursor.getColumnIndex("cn")));
                        activity.talkBean.setFromLanguage(cursor.getString(cursor.getColumnIndex("left")));
                        activity.talkBean.setToLanguage(cursor.getString(cursor.getColumnIndex("right")));
                        activity.talkList.add(0, activity.talkBean);
                    }
                    cursor.close();
                    activity.handler.sendEmptyMessage(10);
                    Log.i("clear——from", src);
                    Log.i("clear——to", dst);
                }
            } else {
                // With no results the query is still saved with an empty translation, so the
                // spoken text still appears in the list.
                String src = query;
                activity.talkDao = new TalkDao(activity);
                activity.talkDao.insertTalk(query, "", from, to);
                if (src != null) {
                    activity.progressView.setVisibility(View.GONE);
                }
                activity.talkBean = new TalkBean();
                activity.talkBean.setTalkFromLanguage(src);
                activity.talkBean.setTalkToLanguage("");
                activity.talkList.add(activity.talkBean);
                activity.talkList.clear();
                Cursor cursor = activity.talkDao.queryTalk();
                while (cursor.moveToNext()) {
                    activity.talkBean = new TalkBean();
                    activity.talkBean.setId(cursor.getString(cursor.getColumnIndex("_id")));
                    activity.talkBean.setTalkFromLanguage(cursor.getString(cursor.getColumnIndex("zh")));
                    activity.talkBean.setTalkToLanguage(cursor.getString(cursor.getColumnIndex("cn")));
                    activity.talkBean.setFromLanguage(cursor.getString(cursor.getColumnIndex("left")));
                    activity.talkBean.setToLanguage(cursor.getString(cursor.getColumnIndex("right")));
                    activity.talkList.add(0, activity.talkBean);
                }
                cursor.close();
                activity.handler.sendEmptyMessage(10);
            }
        } catch (JSONException e) {
            // A parse failure stores nothing and only hides the progress view.
            e.printStackTrace();

            activity.progressView.setVisibility(View.GONE);
        }
    }

    /**
     * A failed request hides the progress view and asks the user to check the network.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
        activity.progressView.setVisibility(View.GONE);
        // uiLanguage 1 selects English, and every other value, including 0, gets the Chinese text.
        Toast.makeText(activity, activity.uiLanguage == 1 ? "Please check the network connection"
                : "请检查网络连接", Toast.LENGTH_SHORT).show();
    }
}
