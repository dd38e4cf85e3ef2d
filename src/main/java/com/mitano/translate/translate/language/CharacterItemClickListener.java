/*
 * Restores a tapped translation history entry as the current result in
 * CharactersTranslateActivity. It reads the entry's texts and language codes and copies the codes
 * into the activity's leftLang and rightLang. It then switches which action areas and icons show,
 * labels the two language buttons, and marks the collect icon when a matching saved collection
 * exists. Finally it shows the result panel in place of the input area and stores both codes in
 * shared preferences. All state is in the activity's package-visible fields, which this listener
 * reads and writes directly.
 */
package com.mitano.translate.translate.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.mitano.translate.R;
import com.mitano.translate.db.CollectionDao;
import com.mitano.translate.model.TranslateResult;

/**
 * Holds no state of its own beyond the activity, so one instance can serve every row of the
 * history list.
 */
class CharacterItemClickListener implements AdapterView.OnItemClickListener {
    final CharactersTranslateActivity activity;

    CharacterItemClickListener(CharactersTranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The position must be a valid index into activity.historyItems, since every read below
        // indexes that list.
        activity.resultLayout.setVisibility(View.VISIBLE);

        // These final locals keep the tapped entry's texts and codes for the collection match
        // further down, while the two assignments after them also make the codes the activity's
        // current pair.
        final String leftText = activity.historyItems.get(position).getZh();
        final String rightText = activity.historyItems.get(position).getCn();
        final String leftLang = activity.historyItems.get(position).getFromLanguage();
        final String rightLang = activity.historyItems.get(position).getToLanguage();
        activity.leftLang = activity.historyItems.get(position).getFromLanguage();
        activity.rightLang = activity.historyItems.get(position).getToLanguage();

        // A target of zh or en, in any case, shows all five action areas with the change icons.
        // Any other target hides the sound area and switches copy, collect and screen to the left,
        // middle and right drawables; for example, a target of "jp" hides sound and gives copy the
        // left drawable.
        if (activity.rightLang.equalsIgnoreCase("zh")
                || activity.rightLang.equalsIgnoreCase("en")) {
            activity.soundLayout.setVisibility(View.VISIBLE);
            activity.collectionLayout.setVisibility(View.VISIBLE);
            activity.copyLayout.setVisibility(View.VISIBLE);
            activity.screenLayout.setVisibility(View.VISIBLE);
            activity.historyLayout.setVisibility(View.VISIBLE);

            activity.soundIcon
                    .setBackgroundResource(R.drawable.image_sound_change);
            activity.copyIcon
                    .setBackgroundResource(R.drawable.image_copy_change);
            activity.collectIcon
                    .setBackgroundResource(R.drawable.image_collection_change);
            activity.screenIcon
                    .setBackgroundResource(R.drawable.image_screen_change);
        } else {
            activity.soundLayout.setVisibility(View.GONE);

            activity.copyLayout.setVisibility(View.VISIBLE);
            activity.collectionLayout.setVisibility(View.VISIBLE);
            activity.screenLayout.setVisibility(View.VISIBLE);
            activity.historyLayout.setVisibility(View.VISIBLE);

            activity.copyIcon.setBackgroundResource(R.drawable.left);
            activity.collectIcon.setBackgroundResource(R.drawable.middle);
            activity.screenIcon.setBackgroundResource(R.drawable.right);

        }

        // langMode 0 gives Chinese-script labels and 1 gives English labels. Any other mode, or a
        // code outside the eleven listed, leaves the button text as it was. Matching ignores case,
        // so leftLang "FRA" in mode 1 sets "French".
        try {
            if (activity.langMode == 0) {
                if (activity.leftLang.equalsIgnoreCase("zh")) {
                    activity.leftLangBtn.setText("中文");
                } else if (activity.leftLang.equalsIgnoreCase("en")) {
                    activity.leftLangBtn.setText("英语");
                } else if (activity.leftLang.equalsIgnoreCase("fra")) {
                    activity.leftLangBtn.setText("法语");
                } else if (activity.leftLang.equalsIgnoreCase("de")) {
                    activity.leftLangBtn.setText("德语");
                } else if (activity.leftLang.equalsIgnoreCase("it")) {
                    activity.leftLangBtn.setText("意大利语");
                } else if (activity.leftLang.equalsIgnoreCase("jp")) {
                    activity.leftLangBtn.setText("日语");
                } else if (activity.leftLang.equalsIgnoreCase("kor")) {
                    activity.leftLangBtn.setText("韩语");
                } else if (activity.leftLang.equalsIgnoreCase("pt")) {
                    activity.leftLangBtn.setText("葡萄牙语");
                } else if (activity.leftLang.equalsIgnoreCase("ru")) {
                    activity.leftLangBtn.setText("俄语");
                } else if (activity.leftLang.equalsIgnoreCase("th")) {
                    activity.leftLangBtn.setText("泰语");
                } else if (activity.leftLang.equalsIgnoreCase("spa")) {
                    activity.leftLangBtn.setText("西班牙");
                }
                if (activity.rightLang.equalsIgnoreCase("zh")) {
                    activity.rightLangBtn.setText("中文");
                } else if (activity.rightLang.equalsIgnoreCase("en")) {
                    activity.rightLangBtn.setText("英语");
                } else if (activity.rightLang.equalsIgnoreCase("fra")) {
                    activity.rightLangBtn.setText("法语");
                } else if (activity.rightLang.equalsIgnoreCase("de")) {
                    activity.rightLangBtn.setText("德语");
                } else if (activity.rightLang.equalsIgnoreCase("it")) {
                    activity.rightLangBtn.setText("意大利语");
                } else if (activity.rightLang.equalsIgnoreCase("jp")) {
                    activity.rightLangBtn.setText("日语");
                } else if (activity.rightLang.equalsIgnoreCase("kor")) {
                    activity.rightLangBtn.setText("韩语");
                } else if (activity.rightLang.equalsIgnoreCase("pt")) {
                    activity.rightLangBtn.setText("葡萄牙语");
                } else if (activity.rightLang.equalsIgnoreCase("ru")) {
                    activity.rightLangBtn.setText("俄语");
                } else if (activity.rightLang.equalsIgnoreCase("th")) {
                    activity.rightLangBtn.setText("泰语");
                } else if (activity.rightLang.equalsIgnoreCase("spa")) {
                    activity.rightLangBtn.setText("西班牙");
                }
            }
            // Mirrors the mode 0 table with English names, checking the left code and then the
            // right code independently.
            if (activity.langMode == 1) {
                if (activity.leftLang.equalsIgnoreCase("zh")) {
                    activity.leftLangBtn.setText("Chinese");
                } else if (activity.leftLang.equalsIgnoreCase("en")) {
                    activity.leftLangBtn.setText("English");
                } else if (activity.leftLang.equalsIgnoreCase("fra")) {
                    activity.leftLangBtn.setText("French");
                } else if (activity.leftLang.equalsIgnoreCase("de")) {
                    activity.leftLangBtn.setText("German");
                } else if (activity.leftLang.equalsIgnoreCase("it")) {
                    activity.leftLangBtn.setText("Italian");
                } else if (activity.leftLang.equalsIgnoreCase("jp")) {
                    activity.leftLangBtn.setText("Japanese");
                } else if (activity.leftLang.equalsIgnoreCase("kor")) {
                    activity.leftLangBtn.setText("Korean");
                } else if (activity.leftLang.equalsIgnoreCase("pt")) {
                    activity.leftLangBtn.setText("Portugal");
                } else if (activity.leftLang.equalsIgnoreCase("ru")) {
                    activity.leftLangBtn.setText("Russia");
                } else if (activity.leftLang.equalsIgnoreCase("th")) {
                    activity.leftLangBtn.setText("Thailand");
                } else if (activity.leftLang.equalsIgnoreCase("spa")) {
                    activity.leftLangBtn.setText("Spanish");
                }
                if (activity.rightLang.equalsIgnoreCase("zh")) {
                    activity.rightLangBtn.setText("Chinese");
                } else if (activity.rightLang.equalsIgnoreCase("en")) {
                    activity.rightLangBtn.setText("English");
                } else if (activity.rightLang.equalsIgnoreCase("fra")) {
                    activity.rightLangBtn.setText("French");
                } else if (activity.rightLang.equalsIgnoreCase("de")) {
                    activity.rightLangBtn.setText("German");
                } else if (activity.rightLang.equalsIgnoreCase("it")) {
                    activity.rightLangBtn.setText("Italian");
                } else if (activity.rightLang.equalsIgnoreCase("jp")) {
                    activity.rightLangBtn.setText("Japanese");
                } else if (activity.rightLang.equalsIgnoreCase("kor")) {
                    activity.rightLangBtn.setText("Korean");
                } else if (activity.rightLang.equalsIgnoreCase("pt")) {
                    activity.rightLangBtn.setText("Portugal");
                } else if (activity.rightLang.equalsIgnoreCase("ru")) {
                    activity.rightLangBtn.setText("Russia");
                } else if (activity.rightLang.equalsIgnoreCase("th")) {
                    activity.rightLangBtn.setText("Thailand");
                } else if (activity.rightLang.equalsIgnoreCase("spa")) {
                    activity.rightLangBtn.setText("Spanish");
                }
            }
        } catch (Exception e) {
        }

        // A new CollectionDao is made on every click and kept in the activity. The cursor is
        // scanned row by row, and once any row matches, the pressed icon stays set; later rows
        // cannot undo it.
        try {
            activity.collectionDb = new CollectionDao(activity);
            Cursor result = activity.collectionDb.queryCollections();

            TranslateResult collectionResult = new TranslateResult();

            // mark the collect icon when this entry is already stored as a collection
            while (result.moveToNext()) {
                // Each row's columns are copied into one reused TranslateResult: "zh" into
                // fromLanguage, "left" into leftLanguage, "right" into rightLanguage and "cn" into
                // toLanguage.
                collectionResult.setFromLanguage(result.getString(result.getColumnIndex("zh")));
                collectionResult.setLeftLanguage(result.getString(result.getColumnIndex("left")));
                collectionResult.setRightLanguage(result.getString(result.getColumnIndex("right")));
                collectionResult.setToLanguage(result.getString(result.getColumnIndex("cn")));
                // The match pairs fields crosswise: rightLang against the "left" column, leftLang
                // against "cn", leftText against "zh" and rightText against "right". Each
                // comparison ignores case, and all four must agree.
                if (rightLang.equalsIgnoreCase(collectionResult.getLeftLanguage())
                        && leftLang.equalsIgnoreCase(collectionResult.getToLanguage())
                        && leftText.equalsIgnoreCase(collectionResult.getFromLanguage())
                        && rightText.equalsIgnoreCase(collectionResult.getRightLanguage())) {
                    activity.collectIcon
                            .setBackgroundResource(R.drawable.function_btn03_pressed);
                }
            }
            result.close();

        } catch (Exception e) {
        }

        // Swaps the input area for the result views, so the restored entry appears as a finished
        // translation: the source text goes into resultText and the translation into the editable
        // resultEdit.
        activity.resultContainer.setVisibility(View.VISIBLE);
        activity.resultPanel.setVisibility(View.VISIBLE);
        activity.inputLayout.setVisibility(View.GONE);
        activity.historyLayout.setVisibility(View.VISIBLE);

        activity.resultText.setText(leftText);
        activity.resultEdit.setText(rightText);

        // Saves the restored pair under the activity's key names. commit writes synchronously on
        // the UI thread, and any exception is ignored, so the on-screen state changes even if
        // saving does not.
        try {
            activity.prefs = activity.getSharedPreferences(activity.prefsName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putString(activity.rightLangKey, activity.rightLang);
            editor.putString(activity.leftLangKey, activity.leftLang);
            editor.commit();
        } catch (Exception e) {
        }
    }
}
