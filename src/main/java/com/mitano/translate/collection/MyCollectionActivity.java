/*
 * Hosts the list of saved translations. onCreate builds the adapter over records and starts
 * LoadRecordsTask, whose message through CollectionHandler attaches the adapter once rows exist.
 * The title-bar label switches edit mode by sending 10 or 11, and in edit mode the delete icon
 * removes checked records. Several fields are package-visible because the loader, the handler and
 * the listeners read and write them directly.
 */
package com.mitano.translate.collection;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitano.translate.BaseActivity;
import com.mitano.translate.HomeActivity;
import com.mitano.translate.R;
import com.mitano.translate.db.CollectionDao;
import com.mitano.translate.model.TranslateResult;
import com.mitano.translate.strings.StringTable;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity implements
		OnItemLongClickListener {
	CollectionDao database;
	TranslateResult currentRecord;
	/**
	 * The one list that the adapter shows, LoadRecordsTask fills and the delete branch shrinks.
	 */
	List records = new ArrayList();
	ListView listView;
	CollectionAdapter adapter;
	private TextView titleView;
	private ImageView backIcon;
	private ImageView deleteIcon;
	
	private TextView rightText;
	private RelativeLayout bottomBar;
	private CollectionDao collectionDb;
	private LinearLayout itemLayout;

	 @SuppressLint("HandlerLeak")
	Handler handler = new CollectionHandler(this);

	private void initItemClickListener() {
		listView.setOnItemClickListener(new ItemClickListener(this));// opens a tapped record for translation
	}

	@Override
	protected void initViews() {
		backIcon = (ImageView) findViewById(R.id.title_bar_left_iv);
		titleView = (TextView) findViewById(R.id.title_bar_tv);
		rightText = (TextView) findViewById(R.id.title_bar_right_tv);
		listView = (ListView) findViewById(R.id.collection_listview);
		bottomBar = (RelativeLayout) findViewById(R.id.collection_l2);
		deleteIcon = (ImageView) findViewById(R.id.collection_delete);
		itemLayout = (LinearLayout) findViewById(R.id.linearLayout_collection_item);
	}

	@Override
	protected void initData() {
		backIcon.setOnClickListener(this);
		titleView.setOnClickListener(this);
		rightText.setOnClickListener(this);
		deleteIcon.setOnClickListener(this);
		listView.setOnItemLongClickListener(this);
	
	}

	@Override
	public void onClick(View v) {
		Intent backIntent = null;
		switch (v.getId()) {
		case R.id.title_bar_left_iv:
			backIntent = new Intent();
			backIntent.setClass(MyCollectionActivity.this, HomeActivity.class);
			backIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(backIntent);
			break;
		case R.id.title_bar_right_tv:
			// The mode is read from the label itself. Only these four labels change anything: the
			// Chinese pair must match exactly and the English pair ignores case. onResume sets the
			// label from the MY_COLLECTION_EDIT or MY_COLLECTION_FINISH entries.
			if (rightText.getText().toString().equals("编辑")) {
				rightText.setText("完成");
				deleteIcon.setVisibility(View.VISIBLE);
				bottomBar.setVisibility(View.VISIBLE);
				handler.sendEmptyMessage(10);
			} else if (rightText.getText().toString().equalsIgnoreCase("Edit")) {
				rightText.setText("Complete");
				deleteIcon.setVisibility(View.VISIBLE);
				bottomBar.setVisibility(View.VISIBLE);
				handler.sendEmptyMessage(10);
			} else if (rightText.getText().toString().equals("完成")) {
				rightText.setText("编辑");
				deleteIcon.setVisibility(View.GONE);
				bottomBar.setVisibility(View.GONE);
				handler.sendEmptyMessage(11);
			} else if (rightText.getText().toString().equalsIgnoreCase("Complete")) {
				rightText.setText("Edit");
				deleteIcon.setVisibility(View.GONE);
				bottomBar.setVisibility(View.GONE);
				handler.sendEmptyMessage(11);
			}
			break;
		case R.id.collection_delete:

			// Checked records are gathered first and removed afterwards, so the scan over records
			// never runs while the list is shrinking.
			List deleteList = new ArrayList();
			for (int i = 0; i < records.size(); i++) {
				if (((TranslateResult) records.get(i)).isChecked() == true) {
					deleteList.add(records.get(i));
				}
			}
			// Records leave the in-memory list only when the DAO returns nonzero. Message 2
			// rebinds the adapter in either case.
			if (collectionDb.deleteCollections(deleteList) != 0) {
				for (int i = 0; i < deleteList.size(); i++) {
					records.remove(deleteList.get(i));
				}
			}
			handler.sendEmptyMessage(2);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collection);
		// initViews must run first because initData attaches listeners to the views it looked up.
		initViews();
		initData();
		listView.setVerticalScrollBarEnabled(false);
		collectionDb = new CollectionDao(this);
		listView.setDividerHeight(0);
		bottomBar.setVisibility(View.GONE);
		// Edit mode starts at 1, but the loader's message 1 switches it to 0 once at least one
		// record exists.
		adapter = new CollectionAdapter(this, records, 1);
		new Thread(new LoadRecordsTask(this)).start();
		initItemClickListener();
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Intent backIntent = null;
		// Only the first press of back starts HomeActivity, not key repeats. CLEAR_TOP finishes
		// the activities above an existing HomeActivity in the task.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			backIntent = new Intent();
			backIntent.setClass(MyCollectionActivity.this, HomeActivity.class);
			backIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(backIntent);
		}
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Both labels are reloaded on every resume. This picks up a changed language, and the
		// right text keeps the label of the current mode.
		titleView.setText(StringTable.getInstance().getText("MY_COLLECTION",
				this));
		rightText.setText(StringTable.getInstance().getText(bottomBar.getVisibility() == View.VISIBLE
				? "MY_COLLECTION_FINISH" : "MY_COLLECTION_EDIT", this));
	}
}
