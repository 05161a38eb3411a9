/*
 * Shows a list of strings, either time options or date formats, and reports which row was tapped.
 * show stores the listener, makes the view visible, sets the container height from a dimension for
 * the chosen type and fills the adapter from SelectTimeUtil. A row tap passes its position to the
 * listener and hides the view, while tapping the empty area only hides it. initViewsAndEvents must
 * run before show, since show uses rootRel and the adapter.
 */
package com.android.project.ui.main.watermark.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.view.recycler.BaseAdapter;
import com.android.project.view.recycler.BaseBizAdapter;
import com.android.project.view.recycler.MyRecyclerView;
import com.android.project.view.recycler.SimpleHolder;

import java.util.List;

public class TimeListView extends BaseDialogView implements View.OnClickListener {

    public RelativeLayout rootRel;
    public MyRecyclerView myRecyclerView;
    public StringAdapter stringAdapter;
    public ClickListener listener;
    public static final int STRINGLISTTYPE_TIMESHOW = 0;
    public static final int STRINGLISTTYPE_TIMEFORMAT = 1;


    public TimeListView(@NonNull Context context) {
        super(context);
    }

    public TimeListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.view_time_list;
    }

    @Override
    public void initViewsAndEvents() {
        rootRel = (RelativeLayout) findViewById(R.id.view_timelist_recyclerViewRel);
        myRecyclerView = (MyRecyclerView) findViewById(R.id.view_timelist_recyclerView);
        findViewById(R.id.view_timelist_emptyView).setOnClickListener(this);

        stringAdapter = new StringAdapter();
        myRecyclerView.setAdapter(stringAdapter);
        // Pull-to-refresh, load-more and a header row are all disabled on this list.
        myRecyclerView.setIsRefreshAble(false);
        myRecyclerView.setHasHeadView(false);
        myRecyclerView.setHasLoadMore(false);

        myRecyclerView.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the position is reported, so the caller must remember which list it asked
                // show to build.
                if (listener != null) {
                    listener.setContent(position);
                }
                setVisibility(GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.view_timelist_emptyView:
                setVisibility(GONE);
                break;
        }
    }

    /**
     * An unknown type keeps the previous height and rows, though the layout params are still
     * reapplied below.
     */
    public void show(int type,int timeType,ClickListener listener) {
        this.listener=listener;
        setVisibility(VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootRel.getLayoutParams();
        switch (type) {
            case STRINGLISTTYPE_TIMESHOW:
                layoutParams.height = (int) getResources().getDimension(R.dimen.view_stringlist_time_height);
                // timeType is passed straight to SelectTimeUtil.getTimeList to choose which times
                // are listed.
                setData(SelectTimeUtil.getTimeList(timeType));
                break;
            case STRINGLISTTYPE_TIMEFORMAT:
                // Date formats get their own height dimension, separate from the time list.
                layoutParams.height = (int) getResources().getDimension(R.dimen.view_stringlist_timefomate_height);
                setData(SelectTimeUtil.getDateFormats());
                break;
        }
        // Reapplying the params makes the view lay out again with the height set above.
        rootRel.setLayoutParams(layoutParams);
    }

    /**
     * Clears before adding so each show replaces the rows from an earlier call, then refreshes
     * every row.
     */
    private void setData(List<String> data) {
        stringAdapter.clear();
        stringAdapter.addAll(data);
        stringAdapter.notifyDataSetChanged();
    }


    public interface ClickListener {
        void setContent(int position);
    }


    /**
     * Every row is a StringItemHoder showing one string, and no header holder is made.
     */
    public class StringAdapter extends BaseBizAdapter<String, SimpleHolder> {

        @Override
        public SimpleHolder onCreateItemViewHolder(ViewGroup parent) {
            return new StringItemHoder(parent);
        }

        @Override
        public void onBindItemViewHolder(SimpleHolder holder, int position) {
            ((StringItemHoder) holder).setData(getItem(position));
        }

        @Override
        public SimpleHolder onCreateHeadViewHolder(ViewGroup parent) {
            return null;
        }
    }

    public class StringItemHoder extends SimpleHolder {

        public TextView textView;

        public StringItemHoder(ViewGroup parent) {
            // Inflates item_string with the parent for its layout params but without attaching it;
            // the RecyclerView attaches the row itself.
            this(parent.getContext(), LayoutInflater.from(parent.getContext()).inflate(R.layout.item_string, parent, false));
        }

        public StringItemHoder(Context context, View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.item_string_text);
        }

        public void setData(String str) {
            textView.setText(str);
        }
    }


}
