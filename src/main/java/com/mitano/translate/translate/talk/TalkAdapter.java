/*
 * Backs a list of TalkBean conversation lines, showing each entry's source and target text with a
 * speaker icon, and owns an iFlytek SpeechSynthesizer. The four-argument constructor creates the
 * synthesizer and loads the voice name arrays, the com.iflytek.setting preferences and the stored
 * interface language. setParam then configures engine, voice and playback values from those
 * preferences. Synthesizer callbacks record progress and report completion through showTip, which
 * posts to the hosting Activity's UI thread. The owner must call onDestroy to stop and release the
 * synthesizer.
 */
package com.mitano.translate.translate.talk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mitano.translate.R;
import com.mitano.translate.model.TalkBean;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("UseSparseArrays")
public class TalkAdapter extends BaseAdapter {
    TalkBean bean;

    Context context;

    public List mList;

    /**
     * Filled only by init, with one false entry per list index; the four-argument constructor
     * leaves it null.
     */
    public Map isSelected;

    Toast mToast;

    String leftStr, rightStr;

    private String voicer = "xiaoyan";
    private String voiceStr = "henry";

    /**
     * Latest buffering and playback percentages, overwritten by each synthesizer progress
     * callback.
     */
    int mPercentForBuffering = 0;
    int mPercentForPlaying = 0;
    private String mEngineType = "cloud";

    static String TAG = "TtdDemo";

    TalkManager mInstaller;

    Dialog dialog;

    private String[] cloudVoicersEntries;
    private String[] cloudVoicersValue;
    private SharedPreferences mSharedPreferences;
    SpeechSynthesizer mTts;
    /**
     * Interface language read in the constructor; it stays 0 when the stored value is missing or
     * reading fails.
     */
    int curLanguage = 0;

    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            // Any non-success init code is shown as a tip with the code appended.
            if (code != ErrorCode.SUCCESS) {
                showTip("初始化失败,错误码：" + code);
            } else {
                // 初始化成功，之后可以调用startSpeaking方法
            }
        }
    };

    SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {

        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
            mPercentForBuffering = percent;
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            mPercentForPlaying = percent;
        }

        @Override
        public void onCompleted(SpeechError error) {
            // A null error means synthesis finished normally; otherwise the error's plain
            // description is shown.
            if (null == error) {
                showTip("完成语音合成。");
            } else {
                showTip(error.getPlainDescription(true));
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    /**
     * Leaves mTts and mSharedPreferences null, so setParam and onDestroy only work on an adapter
     * built with the four-argument constructor.
     */
    public TalkAdapter(Context context) {
        this.context = context;
        init();
    }

    public TalkAdapter(Context context, ArrayList list,
                       String leftStr, String rightStr) {
        this.context = context;
        this.mList = list;
        this.leftStr = leftStr;
        this.rightStr = rightStr;
        mTts = SpeechSynthesizer.createSynthesizer(context, mTtsInitListener);

        // 云端发音人名称列表
        cloudVoicersEntries = context.getResources().getStringArray(
                R.array.voicer_cloud_entries);
        cloudVoicersValue = context.getResources().getStringArray(
                R.array.voicer_cloud_values);
        mSharedPreferences = context.getSharedPreferences(
                "com.iflytek.setting", Context.MODE_PRIVATE);
        // The context is cast to Activity here and in runOnUiThread, so it must be an Activity.
        mInstaller = new TalkManager((Activity) context);

        try {
            // Reads key "language" from the preferences file named "0", falling back to the
            // current value 0.
            int language = context.getSharedPreferences("0",
                    Context.MODE_PRIVATE).getInt("language",
                    curLanguage);
            curLanguage = language;
        } catch (Exception e) {
            curLanguage = 0;
        }
    }

    /**
     * 检查网络是否可用
     *
     * @param context
     * @return
     */
    public static boolean inNetWork(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives false; otherwise the active network's availability is returned.
        return connectivity.getActiveNetworkInfo() == null ? false
                : connectivity.getActiveNetworkInfo().isAvailable();
    }

    private void init() {
        mList = new ArrayList();
        for (int i = 0; i < mList.size(); i++) {
            mList.add(bean);
        }

        isSelected = new HashMap();
        for (int i = 0; i < mList.size(); i++) {
            isSelected.put(i, false);
        }
    }

    private void runOnUiThread(Runnable runnable) {
        ((Activity) context).runOnUiThread(runnable);
    }

    @SuppressLint("ShowToast")
    final void setParam(String language) {

        // 设置参数
        if (mEngineType.equals("cloud")) {
            // In the cloud branch, zh selects voicer and en selects voiceStr, and any other code
            // leaves the voice name as previously set. The local branch clears the voice name
            // instead.
            mTts.setParameter(SpeechConstant.ENGINE_TYPE,
                    SpeechConstant.TYPE_CLOUD);
            try {
                if (language.equalsIgnoreCase("zh")) {
                    mTts.setParameter(SpeechConstant.VOICE_NAME, voicer);
                }
                if (language.equalsIgnoreCase("en")) {
                    mTts.setParameter(SpeechConstant.VOICE_NAME, voiceStr);
                }
            } catch (Exception e) {
            }
        } else {
            mTts.setParameter(SpeechConstant.ENGINE_TYPE,
                    SpeechConstant.TYPE_LOCAL);
            mTts.setParameter(SpeechConstant.VOICE_NAME, "");

        }
        // Speed, pitch and volume fall back to "50" and stream type to "3" when a preference is
        // absent; all are passed as strings.
        mTts.setParameter(SpeechConstant.SPEED,
                mSharedPreferences.getString("speed_preference", "50"));
        mTts.setParameter(SpeechConstant.PITCH,
                mSharedPreferences.getString("pitch_preference", "50"));
        mTts.setParameter(SpeechConstant.VOLUME,
                mSharedPreferences.getString("volume_preference", "50"));
        mTts.setParameter(SpeechConstant.STREAM_TYPE,
                mSharedPreferences.getString("stream_preference", "3"));

    }

    /**
     * TipRunnable carries the message so that it runs on the Activity's UI thread.
     */
    final void showTip(final String str) {
        runOnUiThread(new TipRunnable(this, str));
    }

    /**
     * Removes every element equal to any member of the collection; the list view only reflects
     * this after notifyDataSetChanged.
     */
    public void delItem(Collection collection) {
        mList.removeAll(collection);
    }

    public int getCount() {
        Log.i("", mList.size() + "");
        return mList.size();
    }

    public Object getItem(int position) {
        return mList.size();
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        TalkViewHolder holder;
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.talk_adapter, null);

            holder = new TalkViewHolder(this);

            holder.chinese = (TextView) convertView
                    .findViewById(R.id.talk_adapter_chinese);
            holder.english = (TextView) convertView
                    .findViewById(R.id.talk_adapter_english);

            holder.sounds = (ImageView) convertView
                    .findViewById(R.id.talk_sounds);

            convertView.setTag(holder);

        } else {
            holder = (TalkViewHolder) convertView.getTag();
        }

        // The source text goes into the chinese view and the target text into the english view,
        // whatever the actual languages are.
        holder.chinese.setText(((TalkBean) mList.get(position)).getTalkFromLanguage());
        holder.english.setText(((TalkBean) mList.get(position)).getTalkToLanguage());
        // A fresh listener is attached on each bind, so a recycled row's icon always refers to its
        // current position.
        holder.sounds
                .setOnClickListener(new TalkSoundClickListener(this, position));

        return convertView;
    }

    /**
     * Stops any speech before releasing the synthesizer. This is not a lifecycle callback, so the
     * owner must call it.
     */
    protected void onDestroy() {
        mTts.stopSpeaking();
        mTts.destroy();
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show up in the adapter.
     */
    public void setData(List list) {
        this.mList = list;
    }
}
