/*
 * Shows the paged sentences of one category; the category id and title come in as the intent
 * extras "CATEGORY_ID" and "CATEGORY_TITLE". onCreate reads the language and the stored last
 * refresh time and binds SceneStandardAdapter to the sentences list. With a network it then calls
 * loadSentences, which posts categoryId, page and pageSize. SentenceListCallback appends the
 * returned sentences to the same list. Pull-to-refresh and load-more post RefreshTask and
 * LoadMoreTask to the handler. These reset or advance page, request again, and call finishRefresh.
 */
package com.mitano.translate.scene;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.mitano.translate.BaseActivity;
import com.mitano.translate.R;
import com.mitano.translate.scene.adapter.SceneStandardAdapter;
import com.mitano.translate.scene.view.XListView;
import com.mitano.translate.scene.view.XListViewCallbacks;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public class GreetingActivity extends BaseActivity implements XListViewCallbacks{
    private ImageView backButton;
    private TextView titleText;
    /**
     * Set by requestSentences, set back to null by SentenceListCallback when a request ends, and
     * cancelled in onDestroy while still set.
     */
    HttpHandler sentenceRequest;
    private XListView listView;
    private Handler handler;
    /**
     * The adapter, SentenceListCallback and RefreshTask all share this one list object; the
     * callback appends and RefreshTask clears.
     */
    List sentences = new ArrayList();
    SceneStandardAdapter adapter;

    private String lastRefreshTime;
    /**
     * Private preferences file "TIME"; the time string is kept under the key "time".
     */
    private SharedPreferences timePrefs;// LAST REFRESH TIME

    int language = 0;

    String categoryId;
    /**
     * Sent as pageIndex starting at 1: RefreshTask sets it back to 1 and LoadMoreTask adds 1
     * before each request.
     */
    int page = 1;
    int pageSize = 5;
    ProgressBar progressBar;

    /**
     * Returns false when there is no active network; otherwise returns whether the active network
     * reports itself available.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity.getActiveNetworkInfo() == null) {
            return false;
        } else
            return connectivity.getActiveNetworkInfo().isAvailable();
    }

    /**
     * Called by both tasks right after they start a request, so the pull indicators stop and the
     * time is saved before any response arrives.
     */
    final void finishRefresh() {
        // Complete refresh
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        lastRefreshTime = format.format(new Date());
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(lastRefreshTime);

        // Saves the time so the next onCreate can show it in the list header.
        SharedPreferences.Editor editor = timePrefs.edit();
        editor.putString("time", lastRefreshTime);
        editor.commit();
    }

    @Override
    protected void initViews() {
        progressBar = (ProgressBar) findViewById(R.id.progressbar_scene);
        backButton = (ImageView) findViewById(R.id.set_bar_left_iv);
        titleText = (TextView) findViewById(R.id.set_bar_tv);
        listView = (XListView) this.findViewById(R.id.xListView);
    }

    public void loadSentences(String categoryId) {
        requestSentences(categoryId, this);
    }

    /**
     * page and pageSize go out as strings; the progress bar shown here is hidden by
     * SentenceListCallback on success or failure.
     */
    protected void requestSentences(String categoryId, GreetingActivity instance) {

        HttpUtils http = new HttpUtils();

        RequestParams rp = new RequestParams();
        rp.addBodyParameter("categoryId", categoryId);
        rp.addBodyParameter("pageIndex", "" + page);
        rp.addBodyParameter("pageSize", "" + pageSize);
        progressBar.setVisibility(View.VISIBLE);
        // The request is asynchronous; its handle is kept so onDestroy can cancel it.
        sentenceRequest = http.send(HttpRequest.HttpMethod.POST,
                "http://translator-api.example/api/sentence/lists", rp,
                new SentenceListCallback(this));
    }

    @Override
    protected void initData() {

        backButton.setOnClickListener(this);
        titleText.setOnClickListener(this);
        progressBar.setOnClickListener(this);
    }

    @Override
    public void onRefresh() {
        // Even with a delay of 0, the task runs in a later message on the handler's thread, after
        // the list's callback has returned.
        handler.postDelayed(new RefreshTask(this), 0);
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new LoadMoreTask(this), 0);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is handled; clicks on the title and the progress bar reach this
        // method and do nothing.
        switch (v.getId()) {
        case R.id.set_bar_left_iv:
            Intent intent = new Intent();
            intent.setClass(GreetingActivity.this, SceneExampleActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            break;
        }
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scene_standard);
        initViews();
        initData();
        listView.setVerticalScrollBarEnabled(false);

        // Resets paging to the first page with five sentences per request.
        page = 1;
        pageSize = 5;

        try {
            timePrefs = this.getSharedPreferences("TIME", Context.MODE_PRIVATE);
            // With no stored time, lastRefreshTime is still null here and null goes to the list
            // header.
            lastRefreshTime = timePrefs.getString("time", lastRefreshTime);
            listView.setRefreshTime(lastRefreshTime);
        } catch (Exception e) {

        }


        try {
            SharedPreferences pref = getSharedPreferences("0",
                    Context.MODE_PRIVATE);
            language = pref.getInt("language", language);
        } catch (Exception e) {
            this.language = 0;
        }

        // setDividerHeight(0) hides the gaps between sentence rows.
        listView.setDividerHeight(0);

        Intent i = getIntent();
        // The "CATEGORY_ID" extra comes from SceneExampleActivity.onItemClick; if it is missing,
        // null is posted as categoryId.
        categoryId = i.getStringExtra("CATEGORY_ID");

        listView.setPullLoadEnable(true);
        adapter = new SceneStandardAdapter(this, sentences);
        listView.setAdapter(adapter);

        handler = new Handler();
        // Set only after the handler exists, because onRefresh and onLoadMore post to it.
        listView.setXListViewListener(this);

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // This new time is only kept in memory; it is saved only when finishRefresh runs.
        lastRefreshTime = format.format(new Date());

        // only request data from the server when there are no sentences yet
        if (sentences.size() <= 0) {
            if (isNetworkAvailable(this)) {
                loadSentences(categoryId);
            } else {
                // Languages other than 0 and 1 get no message.
                if (language == 0) {
                    Toast.makeText(this, "请检查网络连接", Toast.LENGTH_SHORT).show();
                } else if (language == 1) {
                    Toast.makeText(this, "Please check the network connection", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sentenceRequest != null) {
            // Stops a request that is still running when the activity goes away.
            sentenceRequest.cancel(true);
        }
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

        final Intent intent = getIntent();
        // The title is read from the intent on every resume.
        String title = intent.getStringExtra("CATEGORY_TITLE");
        titleText.setText(title);
    }
}
