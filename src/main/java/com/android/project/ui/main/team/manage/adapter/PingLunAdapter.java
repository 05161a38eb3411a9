/*
 * Renders the comment and reply lines for a picture, one CameraCommentInfo per row, in a single
 * colored TextView. onBindViewHolder builds the text from the nickname, the optional reply target
 * and the content, then colors the names and the body with two color resources through spans.
 * setData replaces the list, and tapping a line passes its index to the ClickListener set through
 * setViewClickListener.
 */
package com.android.project.ui.main.team.manage.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.pro.bean.team.CameraCommentInfo;
import com.android.project.ui.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PingLunAdapter extends BaseRecyclerAdapter {

    public Context mContext;
    public List<CameraCommentInfo> mData;
    public ClickListener clickListener;

    public PingLunAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        if (mData == null) {
            return 0;
        }
        return mData.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pinglun, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        CameraCommentInfo commentInfo = mData.get(position);
        String nickName = commentInfo.nickname;
        SpannableStringBuilder contentB;
        String str = "";
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(BaseApplication.getColorByResId(R.color.coclor_4374AC));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(BaseApplication.getColorByResId(R.color.coclor_4A4A4A));
        // type is matched case-insensitively, so "Comment" and "COMMENT" both take this branch.
        if (commentInfo.type.toLowerCase().equals("comment")) {  //评论
            str = nickName + "：" + commentInfo.content;
            myViewHolder.text.setText(str);

            contentB = new SpannableStringBuilder(str);
            try {
                // The nickname gets the first color and everything after the full-width colon gets
                // the second; the colon itself stays uncolored. For example, "Ann" and "hi" give
                // "Ann：hi" (length 6), with the first color on 0–3 and the second on 4–6.
                contentB.setSpan(colorSpan1, 0, nickName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentB.setSpan(colorSpan2, nickName.length() + 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {

            }
            // If setting a span throws, the exception is swallowed, and any spans already applied
            // are still shown.
            myViewHolder.text.setText(contentB);
        } else if (commentInfo.type.toLowerCase().equals("reply")) {  //回复
            String toName = commentInfo.replyNickname;
            // The text is the nickname, the two characters 回复, the target name, a full-width
            // colon, and then the content.
            str = nickName + "回复" + toName + "：" + commentInfo.content;
            myViewHolder.text.setText(str);

            contentB = new SpannableStringBuilder(str);
            try {
                // Fresh span objects are made for the first two ranges because setting the same
                // span object again on one Spannable moves it instead of adding a range.
                // colorSpan1 and colorSpan2 are each used only once further down.
                contentB.setSpan(new ForegroundColorSpan(BaseApplication.getColorByResId(R.color.coclor_4374AC)), 0, nickName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentB.setSpan(new ForegroundColorSpan(BaseApplication.getColorByResId(R.color.coclor_4A4A4A)), nickName.length(), nickName.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The first color covers the target name plus the colon after it. For example,
                // "Ann", "Bo" and "ok" give "Ann回复Bo：ok" (length 10): first color on 0–3, second
                // on 3–5, first on 5–8, second on 8–10.
                contentB.setSpan(colorSpan1, nickName.length() + 2, nickName.length() + 2 + toName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentB.setSpan(colorSpan2, nickName.length() + 2 + toName.length() + 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            myViewHolder.text.setText(contentB);
        }

        myViewHolder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.clickItem(position);
                }
            }
        });
    }

    public void setData(List<CameraCommentInfo> commentInfos) {
        mData.clear();
        if (commentInfos != null) {
            mData.addAll(commentInfos);
        }
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView text;

        public MyViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.item_pinglun_text);
        }
    }

    public void setViewClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void clickItem(int p);
    }

}
