/*
 * Renders a list of likers as one run of tappable nicknames inside a TextView. setList stores the
 * list and calls notifyDataSetChanged, which builds a SpannableStringBuilder from at most the
 * first ten entries, wrapping each nickname in a ClickableSpan made by setClickableSpan. Tapping a
 * name passes that entry's CameraLikeInfo to the ClickLikeListener, which is read at tap time, so
 * it can be set before or after the list.
 */
package com.android.project.ui.main.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.pro.bean.team.CameraLikeInfo;
import com.android.project.util.Dimens;

import java.util.List;

@SuppressLint("AppCompatCustomView")
public class LikesView extends TextView {
    public List<CameraLikeInfo> list;
    public ClickLikeListener clickLikeListener;
    public LikesView(Context context) {
        this(context,null);
    }

    public LikesView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LikesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


    }

    private SpannableString setImageSpan() {
        SpannableString imgStr = new SpannableString(" ");
        return imgStr;
    }
    public void notifyDataSetChanged(){
        // A null or empty list returns without touching the view, so the names shown before stay
        // on screen.
        if(list !=null && list.size() > 0){
            SpannableStringBuilder spanStr=new SpannableStringBuilder();
            for (int index = 0; index < list.size(); index++) {
                // Only indices 0 to 9 are rendered; with 12 likes, entries 10 and 11 are dropped
                // with no marker that more exist.
                if (index > 9) {
                    break;
                }
                CameraLikeInfo bean = list.get(index);
                // A null nickname is replaced by an empty string on the bean itself, so the change
                // stays in the caller's list.
                if (bean.nickname == null) {
                    bean.nickname = "";
                }
                SpannableString ss = setClickableSpan(bean.nickname,bean);
                spanStr.append(ss);
                // Names are joined by " , " and the final rendered entry is followed by a single
                // space.
                if(index != list.size()-1 && index != 9) {
                    spanStr.append(" , ");
                }else{
                    spanStr.append(" ");
                }
            }
            setText(spanStr);
            setTextSize(Dimens.dpToPx(getContext(), 4.3f));
            setTextColor(BaseApplication.getColorByResId(R.color.back_blue));
            // LinkMovementMethod is what lets the ClickableSpans receive taps; size, colour and
            // movement method are reapplied on every rebuild.
            setMovementMethod(new LinkMovementMethod());

        }
    }
    public void setClickLikeListener(ClickLikeListener clickLikeListener){
        this.clickLikeListener = clickLikeListener;
    }

    /**
     * 设置部分文字点击事件
     * @param str
     * @param bean
     * @return
     */
    public SpannableString setClickableSpan(String str, final CameraLikeInfo bean) {
        SpannableString spanableInfo = new SpannableString(str);
        //设置高亮样式一
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if(clickLikeListener !=null)
                    clickLikeListener.clickItem(bean);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // This fixed colour applies to the names, while the " , " separators keep the
                // back_blue text colour set in notifyDataSetChanged.
                ds.setColor(Color.parseColor("#3865A8"));
                ds.setUnderlineText(false);    //去除超链接的下划线
            }
        };
        // The span covers the whole nickname, from 0 to its length, so any part of the name is
        // tappable.
        spanableInfo.setSpan(clickableSpan, 0, spanableInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;

    }
    public void setList(List<CameraLikeInfo> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public interface ClickLikeListener{
        void clickItem(CameraLikeInfo bean);
    }
}
