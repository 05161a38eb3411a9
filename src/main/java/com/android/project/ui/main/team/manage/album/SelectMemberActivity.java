/*
 * Shows a searchable member list, and the type extra decides what the user can do with it. They
 * can pick members for a new album, view an album's members, or pick members to add to or remove
 * from an album. Members come from DataHolder under "selectMembers" for types 1 and 3, or from
 * MemberDataUtil for types 0 and 2. initMemberData then sets each member's type field, where 2
 * marks a selected member. On confirm, type 0 writes the selected members back under the same key
 * and returns RESULT_OK, while types 2 and 3 post the selected ids to the add or remove endpoint
 * and return RESULT_OK only after success.
 */
package com.android.project.ui.main.team.manage.album;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.constant.CONSTANT;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.MemberBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.datautil.MemberDataUtil;
import com.android.project.ui.main.team.manage.album.adapter.SelectMemberAdapter;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.util.DataHolder;
import com.android.project.util.SoftKeyboardUtil;
import com.android.project.util.ToastUtils;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectMemberActivity extends BaseActivity {

    @BindView(R.id.activity_selecctmember_progressRel)
    public RelativeLayout progressRel;
    @BindView(R.id.activity_selecctmember_searchEdit)
    public EditText searchEdit;
    @BindView(R.id.activity_selecctmember_searchDeleteImg)
    public ImageView deleteImg;
    @BindView(R.id.activity_selecctmember_sureBtn)
    public TextView sureBtn;
    @BindView(R.id.activity_selecctmember_recycle)
    public RecyclerView recyclerView;
    @BindView(R.id.activity_selecctmember_emptyView)
    public View emptyView;
    @BindView(R.id.empty_layout_text)
    public TextView emptyText;

    //0选择成员(新建相册) 1相册成员 2添加成员 3删除成员
    public int type;
    public SelectMemberAdapter selectMemberAdapter;

    /**
     * selectMembers is the list read from DataHolder at start. mData is the full list the adapter
     * shows and in which selection state is kept, and search results are filtered from it.
     */
    public List<MemberBean.Member> selectMembers,mData;

    /**
     * Album id sent with add and remove requests; only the four-argument jump sets it, so it stays
     * null when the three-argument jump is used.
     */
    public String labelId;

    public static void jump(Activity context,int type,String labelId,int requestCode){
        Intent intent = new Intent(context,SelectMemberActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("labelId",labelId);
        context.startActivityForResult(intent,requestCode);
    }

    public static void jump(Activity context,int type,int requestCode){
        Intent intent = new Intent(context,SelectMemberActivity.class);
        intent.putExtra("type",type);
        context.startActivityForResult(intent,requestCode);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes through activityFinish so the keyboard opened at start is hidden; no result
        // is set, so the caller receives RESULT_CANCELED.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activityFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void activityFinish(){
        SoftKeyboardUtil.hideSoftKeyboard(this);
        finish();
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_selecctmember;
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        // Falls back to the field's current value, 0, when the extra is missing, which selects
        // new-album mode.
        type = getIntent().getIntExtra("type",type);
        labelId = getIntent().getStringExtra("labelId");
        mHeadView.setLeftButton(R.drawable.icon_return, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activityFinish();
            }
        });
        if (type == 0) {
            mHeadView.setTitle("选择成员");
        }else if (type == 1){
            mHeadView.setTitle("相册成员");
        }else if (type == 2){
            mHeadView.setTitle("添加成员");
        }else if (type == 3){
            mHeadView.setTitle("删除成员");
        }
        searchEdit.setHint("搜索成员");
        // Read once here; isHasMember compares against this list to mark members that were already
        // chosen or already belong to the album.
        selectMembers = (List<MemberBean.Member>) DataHolder.getInstance().getData("selectMembers");
        Log.e("ceshi","initViewsAndEvents: selectMembers == " + selectMembers);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        manager.setOrientation(RecyclerView.VERTICAL);
        selectMemberAdapter = new SelectMemberAdapter(this);
        recyclerView.setAdapter(selectMemberAdapter);
        emptyText.setText("未找到任何成员");
        emptyView.setVisibility(View.GONE);
        initEdit();

        // Focus and the soft keyboard are requested 500 ms after setup rather than immediately.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //使EditText触发一次获取焦点动作
                searchEdit.setFocusable(true);
                searchEdit.setFocusableInTouchMode(true);
                searchEdit.setCursorVisible(true);
                SoftKeyboardUtil.showSoftInputFromWindow(searchEdit);
            }
        },500);

        // Type 1 is view only: the passed list is shown with no confirm button and no selection
        // listener.
        if (type == 1){
            mData = selectMembers;
            sureBtn.setVisibility(View.GONE);
            initMemberData();
        }else {
            sureBtn.setVisibility(View.VISIBLE);
            selectMemberAdapter.setClickSelectListener(new SelectMemberAdapter.ClickSelectListener() {
                @Override
                public void clickSelectItem(int count) {
                    // The label is recomputed by counting the members whose type is 2, so two
                    // selected members give "确定(2)".
                    List<MemberBean.Member> list = getSelectMembers();
                    if (list != null){
                        sureBtn.setText("确定("+list.size()+")");
                    }else {
                        sureBtn.setText("确定(0)");
                    }
                }
            });
            // Remove mode works on the album members passed in. Modes 0 and 2 load the whole team
            // list asynchronously and call initMemberData from the callback, so mData stays null
            // until it arrives.
            if (type == 3){
                mData = selectMembers;
                initMemberData();
            }else {
                MemberDataUtil.getInstance().getData(new MemberDataUtil.CallBack() {
                    @Override
                    public void callBack(List<MemberBean.Member> list) {
                        mData = list;
                        initMemberData();
                    }
                });
            }
        }
    }

    /**
     * Sets each member's type for the current mode and then hands mData to the adapter; type 1
     * skips the first step.
     */
    private void initMemberData(){
        if (type == 0){
            getNewCreateMember();
        }else if (type == 2){
            getAddMember();
        }else if (type == 3){
            getRemoveMember();
        }
        selectMemberAdapter.setData(mData);
    }

    /**
     * New-album mode: members already chosen on the previous screen start selected (2) and the
     * rest unselected (1), so reopening the chooser keeps earlier picks.
     */
    private void getNewCreateMember(){
        if (mData != null && !mData.isEmpty()){
            for (int i=0;i<mData.size();i++){
                MemberBean.Member member = mData.get(i);
                if (isHasMember(member)){
                    member.type = 2;
                }else{
                    member.type = 1;
                }
            }
        }
    }

    /**
     * Add mode: members already in the album get 3, which getSelectMembers and getUserIds skip, so
     * they cannot be added again; the rest start at 1.
     */
    private void getAddMember(){
        if (mData != null && !mData.isEmpty()){
            for (int i=0;i<mData.size();i++){
                MemberBean.Member member = mData.get(i);
                if (isHasMember(member)){
                    member.type = 3;
                }else{
                    member.type = 1;
                }
            }
        }
    }

    /**
     * Remove mode: every current member starts unselected.
     */
    private void getRemoveMember(){
        if (mData != null && !mData.isEmpty()){
            for (int i=0;i<mData.size();i++){
                MemberBean.Member member = mData.get(i);
                member.type = 1;
            }
        }
    }

    /**
     * Matches by id with equals, so a member from the freshly loaded list is found even when it is
     * a different object from the one stored earlier.
     */
    private boolean isHasMember(MemberBean.Member member){
        if (member != null && selectMembers != null && !selectMembers.isEmpty()){
            for (MemberBean.Member m : selectMembers){
                if (m.id.equals(member.id)){
                    return true;
                }
            }
        }
        return false;
    }

    private void initEdit() {
        searchEdit.addTextChangedListener(new TextWatcher() {
            public long actionTime;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                actionTime = System.currentTimeMillis();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text hides the delete icon and, through searchData, restores the
                // full list.
                if (s.toString().length() > 0) {
                    deleteImg.setVisibility(View.VISIBLE);
                } else {
                    deleteImg.setVisibility(View.GONE);
                }
                // Filters on every edit, so the search button mostly hides the keyboard and
                // reports an empty result.
                searchData(s.toString());
            }
        });
    }

    private void searchData(String str){
        // Empty text shows all of mData. Otherwise the match is a case-sensitive substring test on
        // nickname, so "an" matches "Dan" but not "ANNA". When mData is null or empty, the adapter
        // keeps what it showed before.
        if (TextUtils.isEmpty(str)){
            selectMemberAdapter.setData(mData);
            return;
        }
        if (mData != null && mData.size() != 0){
            List<MemberBean.Member> list = new ArrayList<>();
            for (MemberBean.Member member : mData){
                if (member.nickname.contains(str)){
                    list.add(member);
                }
            }
            // The filtered list holds the same member objects as mData, so a type change made on a
            // filtered member is also seen in mData.
            selectMemberAdapter.setData(list);
        }
    }

    /**
     * Shared by add and remove modes, which differ only in endpoint. It sends the team id, the
     * album id and the comma-joined ids of members with type 2.
     */
    private void requestAddMember(){
        progressDialogShow();
        HashMap<String,String> map = new HashMap<>();
        map.put("teamId",TeamDataUtil.initance().content.id);
        map.put("labelId",labelId);

        String userIds = getUserIds();
        if (userIds != null){
            map.put("userIds",userIds);
        }

        String url = BaseAPI.label_addUsers;
        if (type == 3){
            url = BaseAPI.label_removeUsers;
        }
        NetRequest.postFormRequest(url, map, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object object, int status, String message) {
                progressDismiss();
                if (object != null){
                    BaseBean baseBean = (BaseBean) object;
                    if (isRequestSuccess(baseBean.success)){
                        // RESULT_OK is set only on success; a failure message leaves the screen
                        // open for another attempt.
                        EventBus.getDefault().post(new EventCenter<>(CONSTANT.EVENT_UPDATEMEMBERSOFT_CODE));
                        setResult(RESULT_OK);
                        finish();
                    }else {
                        ToastUtils.showToast(baseBean.message);
                    }
                }
            }

            @Override
            public void onInternError(int code, String responseString) {
                ToastUtils.showToast(responseString);
                progressDismiss();
            }
        });
    }

    @OnClick({R.id.activity_selecctmember_searchBtn,R.id.activity_selecctmember_searchDeleteImg,R.id.activity_selecctmember_sureBtn})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.activity_selecctmember_searchBtn:
                String search = searchEdit.getText().toString();
                if (TextUtils.isEmpty(search)){
                    ToastUtils.showToast("搜索内容不能为空");
                    return;
                }
                SoftKeyboardUtil.hideSoftKeyboard(this);
                searchData(search);
                // Checks the adapter's list after filtering; when mData is empty searchData
                // changes nothing, so this reflects the list shown before.
                if (selectMemberAdapter.mData.size() == 0){
                    ToastUtils.showToast("未找到相关成员");
                }
                break;
            case R.id.activity_selecctmember_searchDeleteImg:
                // Setting empty text fires the watcher, which hides this icon and restores the
                // full list.
                searchEdit.setText("");
                break;
            case R.id.activity_selecctmember_sureBtn:
                if (type == 0){
                    // Nothing is returned while the team list has not loaded yet.
                    if (mData == null){
                        break;
                    }
                    // getSelectMembers gives null when mData is empty; the album screen's setData
                    // treats null like an empty list and shows the add view.
                    DataHolder.getInstance().setData("selectMembers",getSelectMembers());
                    setResult(RESULT_OK);
                    finish();
                }else if (type == 2 || type == 3){
                    requestAddMember();
                }
                break;
        }
    }

    /**
     * Returns a new list of the members with type 2, which is empty if none are selected, or null
     * when mData is null or empty.
     */
    private List<MemberBean.Member> getSelectMembers(){
        if (mData != null && mData.size() > 0){
            List<MemberBean.Member> list = new ArrayList<>();
            for (MemberBean.Member member : mData){
                if (member.type == 2){
                    list.add(member);
                }
            }
            return list;
        }
        return null;
    }

    /**
     * Appends "id," for each member with type 2, then cuts the last comma: ids 7 and 9 give "7,9,"
     * and then "7,9". Returns an empty string when nothing is selected or mData is empty.
     */
    private String getUserIds(){
        if (mData != null && mData.size() > 0){
            StringBuilder builder = new StringBuilder();
            for (int i=0;i<mData.size();i++){
                MemberBean.Member member = mData.get(i);
                if (member.type == 2){
                    builder.append(member.id + ",");
                }
            }

            String str = builder.toString();
            if (!TextUtils.isEmpty(str) && str.length() > 0){
                str = str.substring(0,str.length() - 1);
                return str;
            }
        }
        return "";
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }
}
