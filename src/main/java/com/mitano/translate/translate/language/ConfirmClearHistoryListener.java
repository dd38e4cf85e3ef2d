/*
 * Confirms the clear-history dialog by deleting the app-private database "history.db" and hiding
 * the history list, bottom bar and history layout.
 */
package com.mitano.translate.translate.language;

import android.content.DialogInterface;
import android.view.View;

class ConfirmClearHistoryListener implements DialogInterface.OnClickListener {
    final CharactersTranslateActivity activity;

    ConfirmClearHistoryListener(CharactersTranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteDatabase("history.db");
        activity.historyList.setVisibility(View.GONE);
        activity.bottomLayout.setVisibility(View.GONE);
        activity.historyLayout.setVisibility(View.GONE);
    }
}
