package com.mitano.translate.translate.talk;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.mitano.translate.R;
import com.mitano.translate.dialog.SpeechPlayDialog;
import com.mitano.translate.model.TalkBean;

/**
 * 播放该行的译文，发音人按译文的语言选
 */
class TalkSoundClickListener implements View.OnClickListener {
	final TalkAdapter adapter;
	final int position;

	TalkSoundClickListener(TalkAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (!TalkAdapter.inNetWork(adapter.context)) {
			Toast.makeText(adapter.context, adapter.curLanguage == 1 ? "Please check the network connection"
					: "请检查网络连接", Toast.LENGTH_SHORT).show();
			return;
		}
		TalkBean bean = (TalkBean) adapter.mList.get(position);
		adapter.setParam(bean.getToLanguage());
		adapter.mTts.startSpeaking(bean.getTalkToLanguage(), adapter.mTtsListener);
		adapter.dialog = new SpeechPlayDialog((Activity) adapter.context, R.style.MyDialog, adapter.mTts);
		adapter.dialog.show();
	}
}
