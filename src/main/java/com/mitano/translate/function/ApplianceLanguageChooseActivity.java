/*
 * Lets the user pick Chinese (0) or English (1) as the app language and saves the choice as the
 * int "language" in the private preferences file "0". GreetingActivity and SceneExampleActivity
 * read that same file and key to pick their texts. onCreate reads the stored value, highlights the
 * matching row through selectLanguage, and only then wires the click listeners. Tapping a row
 * calls selectLanguage again and sets the title. The back button returns to SettingActivity.
 * onResume replaces the title with the StringTable text for "SETHOME_TITLJ".
 */
package com.mitano.translate.function;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.translate.BaseActivity;
import com.mitano.translate.R;
import com.mitano.translate.strings.StringTable;
import com.mitano.translate.set.SettingActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * Lets the user choose the application language (Chinese or English) and
 * stores the choice in the preferences.
 */
public class ApplianceLanguageChooseActivity extends BaseActivity {
    // Interface declaration
    private TextView titleText;
    private ImageView backButton;
    private LinearLayout option1Layout, option2Layout;
    private ImageView option1Check, option2Check;

    // variate declaration
    boolean in1 = false;
    boolean in2 = false;
    /**
     * Defaults to 0 (Chinese), which stays in place when the stored value is missing or reading
     * the preferences throws.
     */
    int language = 0;

    /**
     * Assigned in onCreate before the first selectLanguage call, because selectLanguage writes the
     * choice through it.
     */
    private SharedPreferences preference;

    /**
     * Marks Chinese (0) or English (1) as selected and stores the choice.
     * 
     * @param choice the selected language
     */
    private void selectLanguage(int choice) {
        // hide the check icons
        option1Check.setVisibility(View.GONE);
        // Both rows are reset first, so at most one row ends up checked; a choice other than 0 or
        // 1 leaves both unchecked and stores nothing.
        option2Check.setVisibility(View.GONE);
        // chinese and english background
        option1Layout.setBackgroundResource(getResources().getColor(
                R.color.bg_trans));
        option2Layout.setBackgroundResource(getResources().getColor(
                R.color.bg_trans));
        // Chinese selected: store the language in the preferences
        if (choice == 0) {
            // The first row uses the top-of-list highlight and the second row the bottom-of-list
            // one.
            option1Layout.setBackgroundResource(R.drawable.list_top_choose);
            option1Check.setVisibility(View.VISIBLE);

            // store the language
            SharedPreferences.Editor editor = preference.edit();
            editor.putInt("language", 0);
            // commit writes synchronously, so a screen opened right after this reads the new
            // value.
            editor.commit();
        }
        // English selected: store the language in the preferences
        if (choice == 1) {
            option2Layout.setBackgroundResource(R.drawable.list_bottom_choose);
            option2Check.setVisibility(View.VISIBLE);

            // store the language
            SharedPreferences.Editor editor = preference.edit();
            editor.putInt("language", 1);
            editor.commit();
        }
    }

    @Override
    protected void initViews() {

        titleText = (TextView) findViewById(R.id.set_bar_tv);
        backButton = (ImageView) findViewById(R.id.set_bar_left_iv);

        option1Layout = (LinearLayout) findViewById(R.id.appliance_ll1);
        option2Layout = (LinearLayout) findViewById(R.id.appliance_ll2);

        option1Check = (ImageView) findViewById(R.id.appliance_iv1);
        option2Check = (ImageView) findViewById(R.id.appliance_iv2);

    }

    @Override
    protected void initData() {

        backButton.setOnClickListener(this);
        option1Layout.setOnClickListener(this);
        option2Layout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // Only the back case uses the intent.
        Intent intent = null;
        switch (v.getId()) {
        case R.id.appliance_ll1: // chinese support
            selectLanguage(0);
            // This literal title lasts only until the next onResume, which sets the StringTable
            // text instead.
            titleText.setText("应用语言选择");
            break;
        case R.id.appliance_ll2: // english support
            selectLanguage(1);
            titleText.setText("Application of language choice");
            break;
        case R.id.set_bar_left_iv: // return setting page
            intent = new Intent();
            intent.setClass(ApplianceLanguageChooseActivity.this,
                    SettingActivity.class);
            // If SettingActivity is already in the task, CLEAR_TOP finishes the activities above
            // it, this one included, instead of stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            break;

        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appliancelge_choose);
        initViews();

        // preference storage language
        try {
            preference = getSharedPreferences("0", Context.MODE_PRIVATE);
            // Exceptions are swallowed here, so language keeps its default of 0.
            language = preference.getInt("language", language);
        } catch (Exception e) {

        }

        // Runs after initViews because it touches the row views, and before initData, so setting
        // the stored choice does not go through onClick.
        selectLanguage(language);
        initData();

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
        String title = StringTable.getInstance().getText("SETHOME_TITLJ", this);
        titleText.setText(title);
    }

}
