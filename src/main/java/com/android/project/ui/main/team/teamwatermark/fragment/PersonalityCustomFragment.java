/*
 * Shows the locally defined custom watermark items in a three-column grid, with no network
 * request. The list comes from WaterMarkDataUtil.getWaterMarkCustomizeData and is handed to the
 * adapter once, in initViewsAndEvents. A tap replaces the shared selected content with newly
 * created content and opens TeamWMEditActivity with the tapped item's tag and this fragment's
 * teamId.
 */
package com.android.project.ui.main.team.teamwatermark.fragment;

import android.os.Message;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.teamwatermark.TeamWMEditActivity;
import com.android.project.ui.main.team.teamwatermark.adapter.PersonalityCustomAdapter;
import com.android.project.ui.main.watermark.bean.WaterMarkItemBean;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.android.project.ui.main.watermark.util.WaterMarkDataUtil;

import java.util.List;

public class PersonalityCustomFragment extends BaseFragment {

    @BindView(R.id.fragment_personality_custiom_recycler)
    public RecyclerView recyclerView;

    public PersonalityCustomAdapter personalityCustomAdapter;

    /**
     * Read only when an item is tapped, so it needs to be set before the user can tap.
     */
    public String teamId;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_personality_custom;
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void subBusComming(EventCenter event) {
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    public void initViewsAndEvents() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        personalityCustomAdapter = new PersonalityCustomAdapter(getContext());
        recyclerView.setAdapter(personalityCustomAdapter);
        List<WaterMarkItemBean> list = WaterMarkDataUtil.getWaterMarkCustomizeData();
        // Data is set before the listener is attached. The listener reads
        // personalityCustomAdapter.data, so the click position indexes this same list.
        personalityCustomAdapter.setData(list);
        personalityCustomAdapter.setClickItemListener(new PersonalityCustomAdapter.ClickItemListener() {
            @Override
            public void clickItem(int position) {
                WMTeamDataUtil.instance().setSelectContent(WMTeamDataUtil.instance().getNewCreateContent());

                // Only the item's tag identifies which watermark to edit. No other field of the
                // item is passed on.
                TeamWMEditActivity.jump(getContext(), teamId, personalityCustomAdapter.data.get(position).tag);
            }
        });
    }
}
