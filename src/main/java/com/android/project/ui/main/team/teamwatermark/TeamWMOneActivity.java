/*
 * Shows the current team's watermarks in a three-column grid and rebuilds the list on every
 * onResume. initData finds the current team, then its sync record, then its mark list. It turns
 * each mark into a WaterMarkItemBean by copying the matching built-in or custom template, or by
 * using a Brand or EmptyWM placeholder. It then fills in the team fields and sorts the items
 * newest first. A tap on an item stores it as the shared selection and opens the editor, and a tap
 * on the slot after the last item opens the template picker for the team.
 */
package com.android.project.ui.main.team.teamwatermark;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.bean.TeamMarkBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.bean.team.TeamSyncBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.datautil.TeamSyncDataUtil;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.ui.main.watermark.adapter.WMItemAdapter;
import com.android.project.ui.main.watermark.bean.WaterMarkItemBean;
import com.android.project.ui.main.watermark.util.SelectWMUtil;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.android.project.ui.main.watermark.util.WaterMarkDataUtil;
import com.android.project.util.TimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TeamWMOneActivity extends BaseActivity {
    /**
     * Both lists are reloaded in initData and searched by getWaterMarkItemBean, so they must be
     * loaded before any mark is converted.
     */
    public List<WaterMarkItemBean> allWMData;
    public List<WaterMarkItemBean> customizeWMData;

    @BindView(R.id.activity_teamwmone_recyclerView)
    public RecyclerView teamRecyclerView;

    public WMItemAdapter wmTeamAdapter;

    /**
     * When this is null, initData returns early and the adapter keeps whatever data it last had,
     * which is none on the first resume.
     */
    public TeamSyncBean.Content syncContent;
    public List<TeamMarkBean.Content> teamMarks;

    public static void jump(Context context) {
        Intent intent = new Intent(context, TeamWMOneActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_teamwmone;
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();


        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        teamRecyclerView.setLayoutManager(layoutManager);

        wmTeamAdapter = new WMItemAdapter(this, 4);
        teamRecyclerView.setAdapter(wmTeamAdapter);

        wmTeamAdapter.setClickItemListener(new WMItemAdapter.ClickItemListener() {
            @Override
            public void clickItem(int position) {
                // The slot after the last item opens the template picker
                if (position == wmTeamAdapter.data.size()) {
                    // With five items, positions 0 to 4 go to the else branch and position 5 lands
                    // here; the team id comes from the globally held current team.
                    TeamBean.Content team = TeamDataUtil.initance().content;
                    WaterMarkMouldActivity.jump(TeamWMOneActivity.this, team.id);
                } else {
                    WaterMarkItemBean bean = wmTeamAdapter.data.get(position);
                    // The selection is stored by team id and team watermark id, read back as a
                    // content object, and also set on WMTeamDataUtil, so the editor and later
                    // screens see the same selection.
                    SelectWMUtil.setSelectWMId(bean.teamId, bean.teamWMId);
                    TeamMarkBean.Content content = SelectWMUtil.getContent();
                    WMTeamDataUtil.instance().setSelectContent(content);
                    TeamWMEditActivity.jump(TeamWMOneActivity.this, content, bean.tag, true);
                }
            }
        });

    }

    @Override
    public void handleMessage(Message message) {

    }

    @Override
    public void subBusComming(EventCenter centerBus) {

    }

    @OnClick({ R.id.activity_teamwmone_closeImg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_teamwmone_closeImg:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume makes marks created in the picker or changed in the editor
        // appear when the user returns to this screen.
        initData();
    }

    private void initData() {
        allWMData = WaterMarkDataUtil.getWaterMarkAllData();
        customizeWMData = WaterMarkDataUtil.getWaterMarkCustomizeData();

        TeamBean.Content team = TeamDataUtil.initance().content;
        syncContent = TeamSyncDataUtil.instance().getOneTeamData(team.id);
        // Without sync data for the team, the marks are never fetched and the grid is left
        // unchanged.
        if (null == syncContent) {
            return;
        }

        wmTeamAdapter.setContent(syncContent);

        teamMarks = WMTeamDataUtil.instance().getTeamData(syncContent.id);
        List<WaterMarkItemBean> newBeanList = new ArrayList<>();
        // A null or empty mark list still reaches setData, with an empty list, which clears the
        // grid.
        if (null != teamMarks && teamMarks.size() > 0) {
            for (int index = 0; index < teamMarks.size(); index++) {
                TeamMarkBean.Content mark = teamMarks.get(index);
                WaterMarkItemBean bean = getWaterMarkItemBean(mark.watermarkCode);
                if (null == bean) {
                    // A mark whose code matches no template, including a null code, is kept as an
                    // EmptyWM placeholder rather than dropped.
                    bean = new WaterMarkItemBean();
                    bean.tag = "EmptyWM";
                }

                bean.teamId = mark.teamId;
                // Only Brand marks take their preview from the server record, because the Brand
                // bean from getWaterMarkItemBean has no drawable set.
                if ("Brand".equals(mark.watermarkCode)) {
                    bean.preview = mark.preview;
                }

                bean.teamWMId = mark.id;
                // The time string is turned into a long so the items can be sorted by it below.
                bean.createTime = TimeUtil.getLongtime(mark.createTime);
                bean.name = mark.title;
                bean.isSelected = false;
                newBeanList.add(bean);
            }

        }

        // Newest first
        Collections.sort(newBeanList, new Comparator<WaterMarkItemBean>() {
            @Override
            public int compare(WaterMarkItemBean o1, WaterMarkItemBean o2) {
                return Long.compare(o2.createTime, o1.createTime);
            }
        });

        wmTeamAdapter.setData(newBeanList);
    }

    /**
     * Returns a fresh bean for the given template code: Brand gets a bare editable bean, otherwise
     * the built-in list is searched before the custom list, so the built-in entry wins when both
     * share a tag. It returns null when no tag matches. Copying matters because initData then
     * writes team fields into the bean, which must not change the shared template lists.
     */
    private WaterMarkItemBean getWaterMarkItemBean(String tag) {
        if ("Brand".equals(tag)) {
            WaterMarkItemBean itemBean = new WaterMarkItemBean();
            itemBean.tag = tag;
            itemBean.isEnableEdit = true;
            return itemBean;
        }

        for (int index = 0; index < allWMData.size(); index++) {
            WaterMarkItemBean bean = allWMData.get(index);
            if (bean.tag.equals(tag)) {
                WaterMarkItemBean itemBean = new WaterMarkItemBean();
                itemBean.drawableID = bean.drawableID;
                itemBean.name = bean.name;
                itemBean.tag = bean.tag;
                itemBean.isEnableEdit = bean.isEnableEdit;
                itemBean.isSelected = bean.isSelected;
                itemBean.isAdd = bean.isAdd;
                itemBean.isTop = bean.isTop;
                return itemBean;
            }
        }

        for (int index = 0; index < customizeWMData.size(); index++) {
            WaterMarkItemBean bean = customizeWMData.get(index);
            if (bean.tag.equals(tag)) {
                WaterMarkItemBean itemBean = new WaterMarkItemBean();
                itemBean.drawableID = bean.drawableID;
                itemBean.name = bean.name;
                itemBean.tag = bean.tag;
                itemBean.isEnableEdit = bean.isEnableEdit;
                itemBean.isSelected = bean.isSelected;
                itemBean.isAdd = bean.isAdd;
                itemBean.isTop = bean.isTop;
                return itemBean;
            }
        }

        return null;
    }
}
