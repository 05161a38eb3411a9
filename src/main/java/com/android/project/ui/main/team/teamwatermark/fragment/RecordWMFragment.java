/*
 * Lists the record-type team watermarks in a three-column grid, using local data from
 * WaterMarkDataUtil.getRecorTeamWMData rather than a server request. A tap resets the shared
 * selected content to newly created content and opens TeamWMEditActivity with teamId and the
 * tapped item's tag.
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
import com.android.project.ui.main.team.teamwatermark.adapter.TeamWMAdapter;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.android.project.ui.main.watermark.util.WaterMarkDataUtil;

public class RecordWMFragment extends BaseFragment {

    @BindView(R.id.fragment_recordwm_recycleView)
    public RecyclerView recycleView;

    public TeamWMAdapter teamWMAdapter;

    /**
     * Passed to the editor on each tap, so it must be assigned before items are tapped.
     */
    public String teamId;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_recordwm;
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
        recycleView.setLayoutManager(gridLayoutManager);
        teamWMAdapter = new TeamWMAdapter(getContext());
        recycleView.setAdapter(teamWMAdapter);
        teamWMAdapter.setData(WaterMarkDataUtil.getRecorTeamWMData());
        teamWMAdapter.setClickItemListener(new TeamWMAdapter.ClickItemListener() {
            @Override
            public void clickItem(int position) {
                // The reset happens before the jump, so the editor opens with the shared selection
                // already replaced.
                WMTeamDataUtil.instance().setSelectContent(WMTeamDataUtil.instance().getNewCreateContent());

                // The position indexes teamWMAdapter.data, which was filled from the local record
                // data just above.
                TeamWMEditActivity.jump(getContext(), teamId, teamWMAdapter.data.get(position).tag);
            }
        });
    }
}
