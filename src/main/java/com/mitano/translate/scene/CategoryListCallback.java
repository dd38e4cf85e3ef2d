/*
 * Receives the category-list response started by SceneExampleActivity.loadCategories. It hides the
 * activity's progress bar on success and on failure. On success it parses a JSON object with
 * "success", "msg" and "data". From "data" it reads the "list" array and turns each entry into a
 * SentenceCategory holding the id, the "icon_path" URL and the title in the activity's language.
 * Each category is appended to activity.categories, and the grid adapter is notified once after
 * the loop.
 */
package com.mitano.translate.scene;

import android.util.Log;
import android.view.View;

import com.mitano.translate.model.SentenceCategory;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CategoryListCallback extends RequestCallBack {

	final SceneExampleActivity activity;

	CategoryListCallback(SceneExampleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// A failed request only hides the progress bar; the category list and the grid stay as
		// they were.
		activity.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onSuccess(final ResponseInfo responseInfo) {
		// 处理string
		activity.progressBar.setVisibility(View.GONE);
		Log.i("++++++++", (String) responseInfo.result);
		// 循环 取出数据
		try {
			// getString throws JSONException for any missing key; the catch below ends parsing,
			// and any categories added before that point stay in the list without a notify.
			JSONObject OBJ = new JSONObject((String) responseInfo.result);
			String success = OBJ.getString("success");
			String msg = OBJ.getString("msg");
			// getString returns a nested object as its JSON text, which is why it is parsed again
			// on the next line.
			String data = OBJ.getString("data");
			System.out.println(success);
			System.out.println(msg);
			JSONObject object = new JSONObject(data);
			String total = object.getString("total");
			String pageSize = object.getString("pageSize");
			String pageIndex = object.getString("pageIndex");
			JSONArray array = object.getJSONArray("list");
			// An empty list adds nothing and skips the notify.
			if (array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject object2 = array.getJSONObject(i);
					String id = object2.getString("id");
					String pId = object2.getString("pid");
					String cn = object2.getString("title"); // Chinese
					String icon = object2.getString("icon");
					String order = object2.getString("order");
					String iconUrl = object2.getString("icon_path");
					String createDate = object2.getString("create_date");
					String modifyDate = object2.getString("modify_date");
					String title_en = object2.getString("titleen");

					// 循环添加到list集合
					SentenceCategory sc = new SentenceCategory();
					sc.setId(id);
					sc.setPicture(iconUrl);
					// A language other than 0 or 1 leaves the title unset.
					if (activity.language == 0) {
						sc.setTitle(cn); // chinese title
					}
					if (activity.language == 1) {
						sc.setTitle(title_en);  // english title
					}
					// Appended in server order; onItemClick reads categories by the same position
					// the grid shows.
					activity.categories.add(sc);
				}
				// 通知更改
				activity.adapter.notifyDataSetChanged();
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		// 原先的数据
		Log.i("----------后台数据-------", (String) responseInfo.result);
	}
}
