/*
 * Shows the sentence categories in a grid. onCreate reads the language and, with a network, calls
 * loadCategories for pid "0", 100 items and page 1. It then creates the empty categories list and
 * the MySceneAdapter that reads it. CategoryListCallback fills that list and notifies the adapter.
 * A tapped cell opens GreetingActivity with its id and title. The back icon and the back key both
 * go to HomeActivity with CLEAR_TOP.
 */
package com.mitano.translate.scene;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.mitano.translate.BaseActivity;
import com.mitano.translate.HomeActivity;
import com.mitano.translate.R;
import com.mitano.translate.model.SentenceCategory;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * Shows the example-sentence categories in a grid, each with a scene picture.
 * Clicking a category opens its sentences.
 */
public class SceneExampleActivity extends BaseActivity implements
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    private TextView titleText;
    private ImageView leftButton, rightButton;

    private GridView gridView;
    /**
     * Created in onCreate and handed to MySceneAdapter, whose constructor assigns the same list
     * back; CategoryListCallback appends to it and onItemClick reads it by position.
     */
    ArrayList categories;
    MySceneAdapter adapter;
    /**
     * Read once in onCreate; it picks the category titles in CategoryListCallback and the title
     * and messages here.
     */
    int language = 0;
    ProgressBar progressBar;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity.getActiveNetworkInfo() == null) {
            return false;
        } else
            return connectivity.getActiveNetworkInfo().isAvailable();
    }

    @Override
    protected void initViews() {
        titleText = (TextView) findViewById(R.id.title_bar_tv);
        gridView = (GridView) this.findViewById(R.id.scene_gridview);
        leftButton = (ImageView) findViewById(R.id.title_bar_left_iv);
        rightButton = (ImageView) findViewById(R.id.title_bar_right_iv);
        progressBar = (ProgressBar) findViewById(R.id.progressbar_scenecatery);
    }

    /**
     * All values are posted as string body fields; CategoryListCallback handles the response
     * asynchronously.
     */
    protected void loadCategories(String pid, String pageSize, String pageIndex) {
        HttpUtils http = new HttpUtils();

        RequestParams rp = new RequestParams();
        rp.addBodyParameter("pid", pid);
        rp.addBodyParameter("pageSize", pageSize);
        rp.addBodyParameter("pageIndex", pageIndex);
        // The returned handle is not kept, so this request is never cancelled.
        http.send(HttpRequest.HttpMethod.POST,
                "http://translator-api.example/api/sentenceCategory/lists", rp,
                new CategoryListCallback(SceneExampleActivity.this));
    }

    @Override
    protected void initData() {
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        gridView.setOnItemClickListener(this);
        gridView.setOnItemLongClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
        case R.id.title_bar_left_iv:
            Intent intent = new Intent();
            intent.setClass(SceneExampleActivity.this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            break;
        }
    }

    /**
     * Listed from scene10 down to scene01. MySceneAdapter gives index 0 to every cell except the
     * last ten, which take position minus (count minus 10). With 12 categories the bound is 2, so
     * positions 0 to 2 get scene10 and position 11 gets index 9, scene01. With 4 categories the
     * bound is -6, so position 0 gets index 6, scene04.
     */
    int[] sceneImages =
        { R.drawable.scene10, R.drawable.scene09, R.drawable.scene08,
                R.drawable.scene07, R.drawable.scene06, R.drawable.scene05,
                R.drawable.scene04, R.drawable.scene03, R.drawable.scene02,
                R.drawable.scene01 };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene);
        initViews();
        initData();

        try {
            SharedPreferences pref = getSharedPreferences("0",
                    Context.MODE_PRIVATE);
            language = pref.getInt("language", language);
        } catch (Exception e) {
            this.language = 0;
        }


        // The request goes out before the categories list is created at the end of onCreate;
        // CategoryListCallback writes to that list when the response comes in.
        if (isNetworkAvailable(this)) {
            loadCategories("0", "100", "1");
        } else {
            if (language == 0) {
                Toast.makeText(this, "请检查网络连接", Toast.LENGTH_SHORT).show();
                // The progress bar is hidden only for language 0 or 1; for any other value it
                // stays visible and no message is shown.
                progressBar.setVisibility(View.GONE);
            } else if (language == 1) {
                Toast.makeText(this, "Please check the network connection",
                        Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }
        }


        // A new empty list each time the activity is created, so the grid starts empty until the
        // callback appends.
        categories = new ArrayList();
        adapter = new MySceneAdapter(this, this, categories);
        gridView.setAdapter(adapter);
        // A transparent selector stops a tapped cell from showing the default highlight.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT)); // transparent selector
    }

    // Opens the sentences of the clicked category
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position,
            long id) {
        // Adapter positions match list indexes, because getCount returns categories.size().
        String categoryId = ((SentenceCategory) categories.get(position))
                .getId();
        String categoryTitle = ((SentenceCategory) categories.get(position))
                .getTitle();
        Intent intent = new Intent();
        intent.setClass(this, GreetingActivity.class);
        intent.putExtra("CATEGORY_ID", categoryId);
        intent.putExtra("CATEGORY_TITLE", categoryTitle);
        // GreetingActivity reads these two extras in onCreate and onResume.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    // Long-press events
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
            int position, long id) {
        // Reports the long press as not handled.
        return false;
    }

    // Back key processing method
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // A repeat count of 0 means only the first key-down of a held back key starts
        // HomeActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            intent.setClass(SceneExampleActivity.this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // Returns false for every key without calling super.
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

        // The title language is the one read in onCreate; a change made elsewhere shows only after
        // the activity is created again.
        if (language == 0) {
            titleText.setText("情景例句");
        } else if (language == 1) {
            titleText.setText("Example sentences");
        }
    }

}
