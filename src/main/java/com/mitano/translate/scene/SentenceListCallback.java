/*
 * Receives the sentence-page response started by GreetingActivity.requestSentences. It hides the
 * progress bar and clears activity.sentenceRequest on both success and failure. On success it
 * parses the "data" object's "list" array. For each entry it stores the "chinese" text through
 * setZh and the "english" text through setCn in a CharactersBean. Each bean is appended to
 * activity.sentences, so load-more pages add up; RefreshTask clears the list before it reloads.
 */
package com.mitano.translate.scene;

import android.util.Log;
import android.view.View;

import com.mitano.translate.model.CharactersBean;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SentenceListCallback extends RequestCallBack {

	final GreetingActivity activity;

	SentenceListCallback(GreetingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error,
			String msg) {
		activity.progressBar.setVisibility(View.GONE);
		// Clearing the handle means onDestroy has nothing left to cancel.
		activity.sentenceRequest = null;
	}

	@Override
	public void onSuccess(ResponseInfo responseInfo) {
		//  处理string 
		Log.i("++++++++", (String) responseInfo.result);
		activity.progressBar.setVisibility(View.GONE);
		// 循环 取出数据
		try {
			JSONObject OBJ = new JSONObject((String) responseInfo.result);
			String success = OBJ.getString("success");
			String msg = OBJ.getString("msg");
			String data = OBJ.getString("data");
			System.out.println(success);
			System.out.println(msg);
			JSONObject object = new JSONObject(data);
			String total = object.getString("total");
			String pageSize = object.getString("pageSize");
			String pageIndex = object.getString("pageIndex");
			JSONArray array = object.getJSONArray("list");
			// An empty page appends nothing and skips the notify, so the rows already shown stay.
			if(array.length()>0){
				for (int i = 0; i < array.length(); i++) {
					JSONObject object2 = array.getJSONObject(i);
					String id = object2.getString("id");
					String categoryId = object2.getString("category_id");
					String cn = object2.getString("chinese");
					String zh = object2.getString("english");
					String order = object2.getString("order");
					String createDate = object2.getString("create_date");
					String modifyDate = object2.getString("modify_date");
					// 循环添加到list集合
					CharactersBean charactersBean = new CharactersBean();
					// cn holds the "chinese" field and zh the "english" field.
					charactersBean.setZh(cn);
					charactersBean.setCn(zh);
					activity.sentences.add(charactersBean);
				}
				//通知更改
				activity.adapter.notifyDataSetChanged();
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		// 原先的数据
		Log.i("----------后台数据-------", (String) responseInfo.result);
		// Runs after the parse whether or not a JSONException was caught.
		activity.sentenceRequest = null;
	}

}
