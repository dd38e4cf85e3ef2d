/*
 * Shows each TranslateResult in the shared list as one row with two of its texts and, when edit
 * mode is on, a pair of check icons that follow the record's checked flag. Rows are recycled
 * through a ViewHolder kept in the view's tag. The last holder bound is also stored in the holder
 * field, which the icon listeners read.
 */
package com.mitano.translate.collection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitano.translate.R;
import com.mitano.translate.model.TranslateResult;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class CollectionAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Package-visible so the icon listeners can read and flip the same records the rows show. The
	 * activity passes its own records list, so a row's position is an index into that list.
	 */
	List list;
	/**
	 * Zero hides both check icons and any other value shows them. setEditMode changes it, and the
	 * activity then refreshes the list.
	 */
	private int editMode;
	ViewHolder holder = null;
	private ArrayList holderArray = new ArrayList();

	public CollectionAdapter(Context context, List list) {
		this.context = context;
		this.list = list;

	}

	public CollectionAdapter(Context context, List list, int editMode) {
		this.context = context;
		this.list = list;
		this.editMode = editMode;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@SuppressWarnings("rawtypes")
	@Override
	public Object getItem(int position) {
		return list.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null convertView means there is no recycled row, so a row is inflated and its child
		// views are looked up once. A recycled row reuses the holder saved in its tag.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.collection_adapter, null);
			holder = new ViewHolder();
			holder.titleView = (TextView) convertView
					.findViewById(R.id.collection_adapter_tv1);
			holder.subtitleView = (TextView) convertView
					.findViewById(R.id.collection_adapter_tv2);
			holder.uncheckIcon = (ImageView) convertView
					.findViewById(R.id.collection_adapter_uncheck);
			holder.checkIcon = (ImageView) convertView
					.findViewById(R.id.collection_adapter_choose);
			convertView.setTag(holder);
			holderArray.add(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Every element must be a TranslateResult, or these casts throw when the row is bound.
		holder.titleView.setText(((TranslateResult) list.get(position))
				.getFromLanguage());
		holder.subtitleView.setText(((TranslateResult) list.get(position))
				.getRightLanguage());
		// Fresh listeners are installed on each bind with this row's position, because a recycled
		// view may have shown another position before.
		if (editMode != 0) {
			holder.uncheckIcon.setVisibility(View.VISIBLE);
			holder.uncheckIcon.setOnClickListener(new ItemCheckListener(this, position));
			holder.checkIcon.setOnClickListener(new ItemToggleListener(this, position));
		
			if (((TranslateResult) list.get(position)).isChecked() == true) {
				holder.uncheckIcon.setVisibility(View.GONE);
				holder.checkIcon.setVisibility(View.VISIBLE);
			} else {
				holder.uncheckIcon.setVisibility(View.VISIBLE);
				holder.checkIcon.setVisibility(View.GONE);
			}
		} else {
			holder.uncheckIcon.setVisibility(View.GONE);
			holder.checkIcon.setVisibility(View.GONE);
		}
		return convertView;
	}

	public void setEditMode(int editMode) {
		this.editMode = editMode;
	}

}
