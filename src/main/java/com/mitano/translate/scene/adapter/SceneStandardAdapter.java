package com.mitano.translate.scene.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mitano.translate.R;
import com.mitano.translate.model.CharactersBean;

import java.util.List;

/**
 * 情景例句列表：每行显示一句的中文 (getZh) 和英文 (getCn)。
 */
public class SceneStandardAdapter extends BaseAdapter {
	private Context context;
	private List list;

	public SceneStandardAdapter(Context context, List list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.scene_standard_item, parent, false);
		}
		CharactersBean bean = (CharactersBean) list.get(position);
		((TextView) convertView.findViewById(R.id.scene_item_zh)).setText(bean.getZh());
		((TextView) convertView.findViewById(R.id.scene_item_cn)).setText(bean.getCn());
		return convertView;
	}
}
