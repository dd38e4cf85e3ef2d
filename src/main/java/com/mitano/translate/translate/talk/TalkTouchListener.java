/*
 * Handles touches on the talk list while a drag view exists. Down and move hide the bottom bar and
 * keep the delete area shown, and move shifts the drag view by its offset from the recorded press
 * point. Up removes the drag view, deletes selectedTalk from the database if released low enough,
 * then rebuilds talkList from the database and posts message 10. Returning false lets the list
 * still handle every event.
 */
package com.mitano.translate.translate.talk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.mitano.translate.R;
import com.mitano.translate.db.TalkDao;
import com.mitano.translate.model.TalkBean;

class TalkTouchListener implements View.OnTouchListener {
    final TalkTranslateActivity activity;
    TalkTouchListener(TalkTranslateActivity activity) { this.activity = activity; }

    @SuppressLint("NewApi")
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // With no drag view, only the press-origin and empty-list steps below run.
        if (activity.dragView != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    activity.deleteView.setVisibility(View.VISIBLE);
                    activity.bottomLayout.setVisibility(View.GONE);
                    break;
                case MotionEvent.ACTION_MOVE:
                    activity.deleteView.setVisibility(View.VISIBLE);
                    activity.bottomLayout.setVisibility(View.GONE);
                    // The offset is measured from the downX/downY stored by the latest
                    // ACTION_DOWN.
                    activity.moveDragView((int) event.getX() - activity.downX, (int) event.getY() - activity.downY);
                    if ((int) event.getX() > 0 && (int) event.getX() < 320 && (int) event.getY() > 760) {
                    }
                    System.out.println(event.getX() + "==" + event.getY());
                    break;
                case MotionEvent.ACTION_UP:
                    activity.removeDragView();
                    activity.deleteView.setVisibility(View.GONE);
                    activity.bottomLayout.setVisibility(View.VISIBLE);
                    activity.selectedItemView.setBackgroundResource(activity.getResources().getColor(
                            R.color.bg_trans));
                    WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                    wm.getDefaultDisplay().getWidth();
                    // The delete line is the screen height minus 154dp minus the delete view's
                    // height. On a 1920px screen at 3x density with a 150px delete view, that
                    // gives 1920 - 462 - 150 = 1308, so a release at y >= 1308 deletes the row.
                    int height = wm.getDefaultDisplay().getHeight() - activity.dpToPx(154);
                    float height1 = activity.deleteView.getHeight();
                    Log.i("movedel", event.getY() + " " + activity.talkListView.getY() + " " + (height - height1) + " " + activity.selectedPosition);

                    if (event.getY() >= height - height1) {// 松手位置落在删除区域时删除该条记录
                        activity.talkDao = new TalkDao(activity);
                        String id = activity.selectedTalk.getId();
                        activity.talkDao.deleteTalk(id);


                    }

                    // The list is reloaded on every release, so the row removed on long press
                    // comes back unless it was deleted. Each row is inserted at index 0, which
                    // reverses the cursor's order.
                    activity.talkDao = new TalkDao(activity);
                    activity.talkList.clear();
                    Cursor cursor = activity.talkDao.queryTalk();
                    while (cursor.moveToNext()) {
                        activity.talkBean = new TalkBean();
                        activity.talkBean.setId(cursor.getString(cursor.getColumnIndex("_id")));
                        activity.talkBean.setTalkFromLanguage(cursor.getString(cursor.getColumnIndex("zh")));
                        activity.talkBean.setTalkToLanguage(cursor.getString(cursor.getColumnIndex("cn")));
                        activity.talkBean.setFromLanguage(cursor.getString(cursor.getColumnIndex("left")));
                        activity.talkBean.setToLanguage(cursor.getString(cursor.getColumnIndex("right")));
                        activity.talkList.add(0, activity.talkBean);
                    }
                    cursor.close();
                    activity.handler.sendEmptyMessage(10);

            }
        }


        // The press origin is recorded even without a drag view, so it is ready when a long press
        // starts one.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.downX = (int) event.getX();
            activity.downY = (int) event.getY();
        }
        // An empty list always shows the bottom bar, whatever the drag state.
        if (activity.talkList.size() <= 0) {
            activity.bottomLayout.setVisibility(View.VISIBLE);
        }
        return false;
    }

}
