/*
 * Cycles through home appointment notices in a ViewFlipper, one inflated row per notice, and
 * reports taps with the row's position and data. init sets the flip interval, padding and in/out
 * animations; addNotice rebuilds all children from a list and keeps that list, and onClick maps a
 * tapped row back to it through the index stored as the view tag.
 */
package com.dravivan.seller.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dravivan.seller.R;
import com.dravivan.seller.jpush.model.entity.HomeAppointBean;

import java.util.List;

public class NoticeView extends ViewFlipper implements View.OnClickListener {

    private OnNoticeClickListener mOnNoticeClickListener;
    private List<HomeAppointBean.HomeAppointData> mNotices;
    private Context mContext;

    public interface OnNoticeClickListener {
        void onNoticeClick(int position, HomeAppointBean.HomeAppointData homeAppointData);
    }

    /**
     * This constructor runs init, so the context, interval, padding and animation are set, as
     * addNotice needs mContext.
     */
    public NoticeView(Context context) {
        super(context);
        init(context);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The context is stored first because dp2px and the animation loading both read mContext.
     */
    private void init(Context context) {
        mContext = context;
        // 5000 ms between flips; this only sets the pace and does not start flipping.
        setFlipInterval(5000);//设置循环播放间隔时间
        setPadding(dp2px(5), dp2px(5), dp2px(5), dp2px(5));//设置Padding
        setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.notice_in));//设置进入动画
        setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.notice_out));//设置退出动画
    }

    public void addNotice(List<HomeAppointBean.HomeAppointData> notices) {
        // The caller's list is kept as is, not copied, so onClick looks positions up in whatever
        // it holds at tap time; a null list throws on size().
        mNotices = notices;
        // Clearing old rows first makes each call replace the notices rather than append to them.
        removeAllViews();
        for (int i = 0; i < mNotices.size(); i++) {
            HomeAppointBean.HomeAppointData homeAppointData = notices.get(i);
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.view_home_appoint, null);
            // This index tag is what onClick casts back to int to find the notice.
            itemView.setTag(i);
            TextView txName = itemView.findViewById(R.id.tx_name);
            TextView txTime = itemView.findViewById(R.id.tx_time);
            TextView txService = itemView.findViewById(R.id.tx_service);
            // The placeholder notice text gets an empty service line instead of a clerk name; a
            // null name throws NullPointerException here.
            if (homeAppointData.getName().equals("暂无热点消息")){
                txName.setText(homeAppointData.getName());
                txService.setText("");
            }else{
                txName.setText(homeAppointData.getName());
                txService.setText(homeAppointData.getClerkName());
            }
            itemView.setOnClickListener(this);
            addView(itemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        HomeAppointBean.HomeAppointData homeAppointData = mNotices.get(position);
        if (mOnNoticeClickListener!=null){
            mOnNoticeClickListener.onNoticeClick(position,homeAppointData);
        }
    }

    public void setmOnNoticeClickListener(OnNoticeClickListener mOnNoticeClickListener) {
        this.mOnNoticeClickListener = mOnNoticeClickListener;
    }

    private int dp2px(float dpVal) {
        // Converts density-independent pixels to pixels and truncates; 5 dp at density 2.0 gives
        // 10 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, mContext.getResources().getDisplayMetrics());
    }
}
