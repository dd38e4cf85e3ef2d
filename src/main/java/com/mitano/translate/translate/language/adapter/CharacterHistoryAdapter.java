/*
 * Adapts a list of CharactersBean history entries for a list view, with each row showing the
 * entry's zh text as title and its cn text as subtitle. A row is inflated from history_adapter
 * only when no recycled view is passed in. A HistoryViewHolder stored as the view's tag keeps the
 * two TextViews, so reused rows skip the lookups.
 */
package com.mitano.translate.translate.language.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mitano.translate.R;
import com.mitano.translate.model.CharactersBean;

import java.util.List;

public class CharacterHistoryAdapter extends BaseAdapter {

    private Context context;

    /**
     * Raw list kept by reference. Every element must be a CharactersBean, or the casts in getView
     * throw ClassCastException.
     */
    private List mList;

    public CharacterHistoryAdapter(Context context, List mList) {
        this.context = context;
        this.mList = mList;
    }

    public int getCount() {
        return mList.size();
    }

    public Object getItem(int position) {
        return mList.size();
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryViewHolder holder;
        if (convertView == null) {

            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.history_adapter, null);

            holder = new HistoryViewHolder();

            holder.title = (TextView) convertView.findViewById(R.id.history_tv1);
            holder.subtitle = (TextView) convertView.findViewById(R.id.history_tv2);

            convertView.setTag(holder);
        } else {
            holder = (HistoryViewHolder) convertView.getTag();
        }

        // Both texts are reset on every bind, so a recycled row never keeps the previous entry's
        // strings.
        holder.title.setText(((CharactersBean) mList.get(position)).getZh());
        holder.subtitle.setText(((CharactersBean) mList.get(position)).getCn());
        return convertView;
    }
}
