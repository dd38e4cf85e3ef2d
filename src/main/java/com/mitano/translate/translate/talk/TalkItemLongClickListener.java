/*
 * Starts a drag-to-delete gesture on a long-pressed talk row. It records the row, builds a
 * floating copy showing both texts, vibrates and reveals the delete area. It then marks the row
 * selected, takes the item out of talkList and posts message 10 to the handler, and
 * TalkTouchListener finishes the drag.
 */
package com.mitano.translate.translate.talk;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.mitano.translate.R;
import com.mitano.translate.model.TalkBean;

class TalkItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final TalkTranslateActivity activity;
    TalkItemLongClickListener(TalkTranslateActivity activity) { this.activity = activity; }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        activity.selectedPosition = position;
        activity.selectedItemView = view;
        activity.dragView = activity.getLayoutInflater().inflate(R.layout.talk_adapter,
                null);
        activity.dragChineseText = (TextView) activity.dragView.findViewById(R.id.talk_adapter_chinese);
        activity.dragChineseText.setText(((TalkBean) activity.talkAdapter.mList.get(position)).getTalkFromLanguage());
        activity.dragEnglishText = (TextView) activity.dragView.findViewById(R.id.talk_adapter_english);
        activity.dragEnglishText.setText(((TalkBean) activity.talkAdapter.mList.get(position)).getTalkToLanguage());

        activity.showDragView();

        activity.vibrator.vibrate(20);
        // The delete area animates in only on the first long press, and later presses keep it
        // visible without animating.
        if (!activity.deleteViewShown) {
            activity.deleteView.setVisibility(View.VISIBLE);

            activity.deleteView.startAnimation(activity.deleteViewAnimation);
        }
        activity.deleteViewShown = true;
        try {
            // selectedCount grows only when the row was not already flagged, and an index past
            // selectedFlags throws and leaves the count unchanged.
            boolean search = activity.selectedFlags[position];

            if (!search) {

                activity.selectedCount++;

            }
        } catch (Exception e) {
        }


        try {
            activity.talkAdapter.isSelected.put(position, true);
            activity.selectedFlags[position] = true;
        } catch (Exception e) {
        }
        // Kept in selectedTalk so its id is still available when the drag is dropped on the delete
        // area.
        activity.selectedTalk = activity.talkList.get(position);
        activity.talkList.remove(position);
        activity.handler.sendEmptyMessage(10);
        return true;
    }
}
