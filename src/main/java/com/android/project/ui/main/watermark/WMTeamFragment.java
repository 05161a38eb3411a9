/*
 * Shows a team's watermarks in a three-column grid and lets the user pick one. setData takes a
 * team sync record and fetches that team's marks from WMTeamDataUtil. It turns each mark into a
 * WaterMarkItemBean by matching its watermark code against the local built-in and custom lists,
 * sorts the items newest first and hands them to the adapter, while refreshWM replays the last
 * record. A tap on a grid item stores the selection in SelectWMUtil, re-marks the highlighted item
 * and tells the parent WaterMarkFragment which watermark is current. The fragment must be a child
 * of WaterMarkFragment, since several paths cast getParentFragment to it.
 */
package com.android.project.ui.main.watermark;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.bean.TeamMarkBean;
import com.android.project.pro.bean.team.TeamSyncBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.teamwatermark.WaterMarkMouldActivity;
import com.android.project.ui.main.watermark.adapter.WMItemAdapter;
import com.android.project.ui.main.watermark.bean.WaterMarkItemBean;
import com.android.project.ui.main.watermark.util.SelectWMUtil;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.android.project.ui.main.watermark.util.WaterMarkDataUtil;
import com.android.project.util.DialogUtil;
import com.android.project.util.TimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WMTeamFragment extends BaseFragment implements WMItemAdapter.ClickListener {

    @BindView(R.id.fragment_watermark_teamitem_teamRecyclerView)
    public RecyclerView teamRecyclerView;
    @BindView(R.id.fragment_watermark_teamitem_teamEmptyLinear)
    public LinearLayout teamEmptyLinear;
    @BindView(R.id.fragment_watermark_teamitem_wmemptyLinear)
    public View wmemptyLinear;
    @BindView(R.id.fragment_watermark_teamitem_progressRel)
    public RelativeLayout progressRel;

    public static final String TAG = "WaterMarkItemFragment";

    /**
     * Created in initViewsAndEvents; setData and setEmptyWaterMark do nothing while it is null,
     * but showEmptyTeamWM reads its data directly, so showEmptyTeam must only be called after
     * views are initialised.
     */
    public WMItemAdapter wmTeamAdapter;

    /**
     * Local watermark catalogues loaded once in initViewsAndEvents; getWaterMarkItemBean searches
     * allWMData first, so a tag present in both lists resolves to the allWMData entry.
     */
    public List<WaterMarkItemBean> customizeWMData;//自定义水印
    public List<WaterMarkItemBean> allWMData;//所有水印

    /**
     * Marks of the team last passed to setData, as returned by WMTeamDataUtil; setData treats null
     * or empty as no marks.
     */
    public List<TeamMarkBean.Content> teamMarks;
    /**
     * Last record given to setData, kept even when the adapter is not ready so refreshWM can apply
     * it later.
     */
    public TeamSyncBean.Content syncContent;

    @Override
    public void initViewsAndEvents() {
        allWMData = WaterMarkDataUtil.getWaterMarkAllData();
        customizeWMData = WaterMarkDataUtil.getWaterMarkCustomizeData();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        teamRecyclerView.setLayoutManager(gridLayoutManager);

        // The adapter reports two kinds of events: setListener routes to click below, which
        // forwards the tag to the parent, while the item listener handles selection.
        wmTeamAdapter = new WMItemAdapter(getContext(), 2);
        wmTeamAdapter.setListener(this);
        teamRecyclerView.setAdapter(wmTeamAdapter);

        wmTeamAdapter.setClickItemListener(new WMItemAdapter.ClickItemListener() {
            @Override
            public void clickItem(int pos) {
                WaterMarkItemBean bean = wmTeamAdapter.data.get(pos);
                // setData gives this tag to placeholder items for codes with no local match; they
                // cannot be selected, and the dialog is shown instead.
                if(bean.tag.equals("EmptyWM")){
                    DialogUtil.showVersionUpdateDilaog(getActivity());
                    return;
                }
                // The new id must be stored before showEditData, which highlights items by
                // comparing each teamWMId with the stored id.
                SelectWMUtil.setSelectWMId(bean.teamId,bean.teamWMId);
                showEditData();
                // Content is read back from SelectWMUtil after the id change and shared with
                // WMTeamDataUtil before the parent is told the new tag.
                TeamMarkBean.Content content = SelectWMUtil.getContent();
                WMTeamDataUtil.instance().setSelectContent(content);
                setCurrentWaterMark(bean.tag);
            }
        });
    }

    /**
     * 显示编辑的数据
     */
    private int showEditData(){
        // Clears isSelected on every item except those whose teamWMId equals the stored id; pos is
        // the last matching index and stays 0 when none matches or the id is null, e.g. ids
        // [a,b,c] with b stored give pos 1.
        int pos = 0;
        if(wmTeamAdapter!=null){
            String selectId = SelectWMUtil.getSelectWMId();
            for(int i=0 ; i<wmTeamAdapter.data.size() ; i++){
                WaterMarkItemBean bean = wmTeamAdapter.data.get(i);
                if(selectId!=null&&selectId.equals(bean.teamWMId)){
                     pos = i;
                    bean.isSelected = true;
                }else{
                    bean.isSelected = false;
                }
            }
            wmTeamAdapter.notifyDataSetChanged();
        }
        return pos;
    }

    private WaterMarkItemBean getWaterMarkItemBean(String tag) {
        // Brand marks get a bare bean with only tag and edit flag; setData later fills preview,
        // name and ids from the team mark.
        if ("Brand".equals(tag)) {
            WaterMarkItemBean bean = new WaterMarkItemBean();
            bean.tag = tag;
            bean.isEnableEdit = true;
            return bean;
        }

        // Returns a new bean with the matched entry's display fields copied, so setData can set
        // teamId, name and selection without altering the shared catalogue lists; returns null
        // when neither list has the tag.
        for (WaterMarkItemBean temp : allWMData) {
            if (temp.tag.equals(tag)) {
                WaterMarkItemBean bean = new WaterMarkItemBean();
                bean.drawableID = temp.drawableID;
                bean.name = temp.name;
                bean.tag = temp.tag;
                bean.isEnableEdit = temp.isEnableEdit;
                bean.isSelected = temp.isSelected;
                bean.isAdd = temp.isAdd;
                bean.isTop = temp.isTop;
                return bean;
            }
        }

        for (WaterMarkItemBean temp : customizeWMData) {
            if (temp.tag.equals(tag)) {
                WaterMarkItemBean bean = new WaterMarkItemBean();
                bean.drawableID = temp.drawableID;
                bean.name = temp.name;
                bean.tag = temp.tag;
                bean.isEnableEdit = temp.isEnableEdit;
                bean.isSelected = temp.isSelected;
                bean.isAdd = temp.isAdd;
                bean.isTop = temp.isTop;
                return bean;
            }
        }
        return null;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void subBusComming(EventCenter center) {

    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_watermark_teamitem;
    }


    @OnClick({R.id.fragment_watermark_teamitem_inviteBtn, R.id.fragment_watermark_teamitem_newWMBtn, R.id.fragment_watermark_teamitem_teamBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_watermark_teamitem_inviteBtn:
                break;
            case R.id.fragment_watermark_teamitem_newWMBtn:
                WaterMarkMouldActivity.jump(getContext(),syncContent.id);
                break;
            case R.id.fragment_watermark_teamitem_teamBtn:
                // Without login, the host's login is shown if the host is MainActivity or
                // LocalEditActivity; a logged-in user gets MainActivity's showCameraOrTeam(1,0),
                // and other hosts get nothing.
                if(!UserInfo.getInstance().isLogin()){
                    if(getActivity() instanceof MainActivity){
                        ((MainActivity) getActivity()).showLogin();
                    }else if(getActivity() instanceof LocalEditActivity){
                        ((LocalEditActivity) getActivity()).showLogin();
                    }
                }else if(getActivity() instanceof MainActivity){
                    ((MainActivity) getActivity()).showCameraOrTeam(1,0);
                }
                break;
        }
    }

    /**
     * Casts the parent, so a parent that is not a WaterMarkFragment throws ClassCastException
     * here.
     */
    @Override
    public void click(WaterMarkItemBean bean) {
        ((WaterMarkFragment) getParentFragment()).clickWaterMarkItem(bean.tag);
    }

    private WaterMarkFragment getWaterMarkFragment() {
        return (WaterMarkFragment) getParentFragment();
    }

    private void setCurrentWaterMark(String tag) {
        getWaterMarkFragment().setCurrentWaterMark(tag);
    }

    /**
     * 刷新水印
     */
    public void refreshWM(){
        // Does nothing until setData has received a record at least once.
        if(syncContent!=null){
            setData(syncContent);
        }
    }

    /**
     * 设置水印
     */
    public void setData(TeamSyncBean.Content content) {
        syncContent = content;
        // Before initViewsAndEvents the content is only stored; refreshWM can rebuild the grid
        // later.
        if (wmTeamAdapter == null) {
            return;
        }
        wmTeamAdapter.setContent(syncContent);

        teamMarks = WMTeamDataUtil.instance().getTeamData(syncContent.id);

        List<WaterMarkItemBean> data = new ArrayList<>();
        if (teamMarks != null && teamMarks.size() > 0) {
            String selectTeamMarkId = SelectWMUtil.getSelectWMId();
            for(int i=0 ; i<teamMarks.size() ; i++){
                TeamMarkBean.Content mark = teamMarks.get(i);
                WaterMarkItemBean bean = getWaterMarkItemBean(mark.watermarkCode);
                // Codes with no local entry still get an item, tagged EmptyWM, so the grid lists
                // every team mark.
                if(bean==null){
                    bean = new WaterMarkItemBean();
                    bean.tag = "EmptyWM";
                }
                bean.teamId = mark.teamId;
                if("Brand".equals(mark.watermarkCode)){
                    bean.preview = mark.preview;
                }

                bean.teamWMId = mark.id;
                bean.createTime = TimeUtil.getLongtime(mark.createTime);
                bean.name = mark.title;
                // Re-stores the selection with this mark's team and id and makes its tag the
                // parent's current watermark, so a reload keeps the chosen mark active.
                if(selectTeamMarkId!=null&&selectTeamMarkId.equals(bean.teamWMId)){
                    bean.isSelected = true;
                    SelectWMUtil.setSelectWMId(mark.teamId,mark.id);
                    setCurrentWaterMark(bean.tag);
                }else {
                    bean.isSelected = false;
                }
                data.add(bean);
            }
        }
        // 按创建时间倒序
        Collections.sort(data, new Comparator<WaterMarkItemBean>() {
            @Override
            public int compare(WaterMarkItemBean o1, WaterMarkItemBean o2) {
                // Arguments are reversed for descending order: an item with createTime 200 sorts
                // before one with 100, because compare(100-item, 200-item) returns 1.
                return Long.compare(o2.createTime, o1.createTime);
            }
        });
        wmTeamAdapter.setData(data);
        // Runs after the adapter has the new list, since it chooses the empty view by the
        // adapter's item count.
        showEmptyTeamWM();
    }

    /**
     * 设置水印
     */
    public void setEmptyWaterMark() {
        if (wmTeamAdapter != null) {
            wmTeamAdapter.setEmpty();
        }
    }

    public void showEmptyTeam(boolean isEmpty) {
        // false shows only teamEmptyLinear; true defers to showEmptyTeamWM, which picks between
        // the grid and wmemptyLinear.
        if(!isEmpty){
            teamRecyclerView.setVisibility(View.GONE);
            wmemptyLinear.setVisibility(View.GONE);
            teamEmptyLinear.setVisibility(View.VISIBLE);
        }else{
            showEmptyTeamWM();
        }
    }

    private void showEmptyTeamWM(){
        teamEmptyLinear.setVisibility(View.GONE);
        // Zero adapter items shows wmemptyLinear instead of the grid; teamEmptyLinear is hidden in
        // both cases.
        if(wmTeamAdapter.data.size()==0){
            wmemptyLinear.setVisibility(View.VISIBLE);
            teamRecyclerView.setVisibility(View.GONE);
        }else{
            wmemptyLinear.setVisibility(View.GONE);
            teamRecyclerView.setVisibility(View.VISIBLE);
        }
    }
}
