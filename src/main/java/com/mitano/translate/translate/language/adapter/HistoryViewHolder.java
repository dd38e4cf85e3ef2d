/*
 * Caches a history row's two TextViews so recycled rows skip lookups.
 */
package com.mitano.translate.translate.language.adapter;

import android.widget.TextView;

class HistoryViewHolder {
    TextView title;
    TextView subtitle;
}
