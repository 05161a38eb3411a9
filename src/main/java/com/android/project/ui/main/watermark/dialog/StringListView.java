/*
 * Shows a list of strings of one of three kinds (time, latitude/longitude or city) and reports the
 * tapped row. setType needs initViewsAndEvents to have run first. It stores the kind, sets the
 * list container height from a per-kind dimension and fills the adapter from SelectTimeUtil,
 * LatLngUtil or CityShowList. Time and coordinate sources are static fields of TimeView and
 * LatLngView. A row tap passes its position and the stored kind to the listener, then hides the
 * view. Tapping the empty area hides the view with no callback.
 */
package com.android.project.ui.main.watermark.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.ui.main.watermark.util.CityShowList;
import com.android.project.ui.main.watermark.util.LatLngUtil;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.view.recycler.BaseAdapter;
import com.android.project.view.recycler.BaseBizAdapter;
import com.android.project.view.recycler.MyRecyclerView;
import com.android.project.view.recycler.SimpleHolder;

import java.util.List;

public class StringListView extends BaseDialogView implements View.OnClickListener {

    public RelativeLayout rootRel;
    public MyRecyclerView myRecyclerView;
    public StringAdapter stringAdapter;
    public ClickListener listener;
    /**
     * Last list passed to setData; the adapter is filled from this same list.
     */
    public List<String> data;
    /**
     * Kind set by setType. It is echoed back to the listener so the caller knows which list the
     * position refers to.
     */
    public int type;
    public static final int STRINGLISTTYPE_TIME = 0;
    public static final int STRINGLISTTYPE_LATLNG = 1;
    public static final int STRINGLISTTYPE_CITY = 2;
    public int buildFragmentType;



    public StringListView(@NonNull Context context) {
        super(context);
    }

    public StringListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.view_string_list;
    }

    @Override
    public void initViewsAndEvents() {
        rootRel = (RelativeLayout) findViewById(R.id.view_stringlist_recyclerViewRel);
        myRecyclerView = (MyRecyclerView) findViewById(R.id.view_stringlist_recyclerView);
        findViewById(R.id.view_stringlist_emptyView).setOnClickListener(this);

        stringAdapter = new StringAdapter();
        myRecyclerView.setAdapter(stringAdapter);
        // Pull-to-refresh, load-more and a header row are all turned off for this list.
        myRecyclerView.setIsRefreshAble(false);
        myRecyclerView.setHasHeadView(false);
        myRecyclerView.setHasLoadMore(false);

        myRecyclerView.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Sends the position and the kind from the last setType before hiding, so the
                // listener can index the same source list.
                if (listener != null) {
                    listener.setContent(position, type);
                }
                setVisibility(GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.view_stringlist_emptyView:
                setVisibility(GONE);
                break;
        }
    }

    /**
     * timeType chooses which stored values feed the list. For the time kind, a timeType with no
     * case leaves the previous rows in place. For the latitude/longitude kind it falls to the
     * default case. A type other than the three constants keeps the current height and data,
     * though the params are still reapplied.
     */
    public void setType(int type, int timeType) {
        this.type = type;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootRel.getLayoutParams();
        switch (type) {
            case STRINGLISTTYPE_TIME:
                // getDimension returns pixels as a float and the cast truncates it; for example,
                // 300.75 becomes 300.
                layoutParams.height = (int) getResources().getDimension(R.dimen.view_stringlist_time_height);
                switch (timeType) {
                    case 3:
                        setData(SelectTimeUtil.getTimeList(TimeView.meetTime));
                        break;
                    case 1:
                        setData(SelectTimeUtil.getTimeList(TimeView.buildTime));
                        break;
                    case 2:
                        setData(SelectTimeUtil.getYuanDaoTimeList(TimeView.yuandaoTime));
                        break;
                    case 5:
                    // Codes 5, 7 and 8 share the list built without a stored time.
                    case 7:
                    case 8:
                        setData(SelectTimeUtil.getTimeList());
                        break;
                    case 0:
                        setData(SelectTimeUtil.getTimeList(TimeView.customTime));
                        break;
                    case 4:
                        setData(SelectTimeUtil.getTimeList(TimeView.pingtuTime));
                        break;
                }
                break;
            case STRINGLISTTYPE_LATLNG:
                layoutParams.height = (int) getResources().getDimension(R.dimen.view_stringlist_latlng_height);
                switch (timeType) {
                    case 3:
                        setData(LatLngUtil.getLatLngList(LatLngView.meetLatitude, LatLngView.meetLontitude));
                        break;
                    case 2:
                        setData(LatLngUtil.getLatLngList(LatLngView.yuandaoLatitude, LatLngView.yuandaoLontitude));
                        break;
                    case 1:
                        setData(LatLngUtil.getLatLngList(LatLngView.buildLatitude, LatLngView.buildLontitude));
                        break;
                    case 0:
                        setData(LatLngUtil.getLatLngList(LatLngView.customLatitude, LatLngView.customLontitude));
                        break;
                    default:
                        // Any timeType without its own case lands here and asks LatLngUtil for a
                        // list with null latitude and longitude.
                        setData(LatLngUtil.getLatLngList(null, null));
                        break;
                }
                break;
            case STRINGLISTTYPE_CITY:
                layoutParams.height = (int) getResources().getDimension(R.dimen.view_stringlist_city_height);
                setData(CityShowList.getCityShowList());
                break;
        }
        // Reassigning the params is what makes the new height take effect.
        rootRel.setLayoutParams(layoutParams);
    }

    /**
     * Replaces the adapter contents by clearing, adding all entries, then refreshing fully; each
     * entry is logged first. data must not be null, because size() is called on it immediately.
     */
    private void setData(List<String> data) {
        for (int i = 0; i < data.size(); i++) {
            Log.e("ceshi", "setData: data.get(i) == " + data.get(i));
        }
        this.data = data;
        stringAdapter.clear();
        stringAdapter.addAll(data);
        stringAdapter.notifyDataSetChanged();
    }

    public void setClickListener(ClickListener listener) {
        this.listener = listener;
    }

    public interface ClickListener {
        void setContent(int position, int type);
    }


    /**
     * Every row uses StringItemHoder, and no header holder is built, which matches the
     * setHasHeadView(false) call in initViewsAndEvents.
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
            // Inflates item_string against the parent so its layout params apply, but does not
            // attach it; attaching is left to the RecyclerView.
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
