/*
 * Collects an album name, an optional subtitle and a member list, then posts them as a form to the
 * label creation endpoint. Members are chosen on SelectMemberActivity. jumpSelectMember puts the
 * current grid contents in DataHolder under "selectMembers". When that screen returns RESULT_OK
 * for request code 100, onActivityResult reads the same key back into selectMembers, and setData
 * switches between the member grid and the add view. On a successful create it posts an
 * EventCenter carrying EVENT_ADDSOFT_CODE on the default EventBus and finishes; a server failure
 * message is shown as a toast.
 */
package com.android.project.ui.main.team.manage.album;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.android.project.ui.main.team.manage.album.adapter.NewCreateAlbumAdapter;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.util.DataHolder;
import com.android.project.util.ToastUtils;
import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

public class NewCreateAlbumActivity extends BaseActivity{

    @BindView(R.id.activity_newcreate_album_nameEdit)
    public EditText nameEdit;
    @BindView(R.id.activity_newcreate_album_tips)
    public TextView tip;
    @BindView(R.id.activity_newcreate_album_subtitleLinear)
    public LinearLayout subtitleLinear;
    @BindView(R.id.activity_newcreate_album_subtitleEdit)
    public EditText subtitleEdit;
    @BindView(R.id.activity_newcreate_album_memberTitle)
    public TextView memberTitle;
    @BindView(R.id.activity_newcreate_album_recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.activity_newcreate_album_addView)
    public RelativeLayout addRel;

    /**
     * Last selection returned by SelectMemberActivity; it is null until the first result arrives,
     * so the first setData call shows the add view.
     */
    public List<MemberBean.Member> selectMembers;
    public NewCreateAlbumAdapter newCreateAlbumAdapter;

    /**
     * Request code passed to SelectMemberActivity and checked again in onActivityResult; results
     * arriving with any other code are ignored.
     */
    public final static int requestCode_selectMember_page = 100;

    public static void jump(Context context){
        context.startActivity(new Intent(context,NewCreateAlbumActivity.class));
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_newcreate_album;
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setTitle("新建相册");
        // Selected members are laid out five per row.
        GridLayoutManager manager = new GridLayoutManager(this,5);
        recyclerView.setLayoutManager(manager);
        newCreateAlbumAdapter = new NewCreateAlbumAdapter(this,0);
        recyclerView.setAdapter(newCreateAlbumAdapter);
        setData();
    }

    public void jumpSelectMember(){
        // Hands the current grid contents to SelectMemberActivity, which reads this key during
        // setup and marks those members as already chosen.
        DataHolder.getInstance().setData("selectMembers",newCreateAlbumAdapter.data);
        // Type 0 opens the chooser in new-album mode, where it writes the chosen members back
        // under the same key before returning RESULT_OK.
        SelectMemberActivity.jump(this,0,requestCode_selectMember_page);
    }

    private void setData(){
        // A null or empty selection shows the add view instead of an empty grid. The adapter is
        // emptied in that case.
        if (selectMembers == null || selectMembers.size() == 0){
            addRel.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            newCreateAlbumAdapter.setData(null);
        }else {
            addRel.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            newCreateAlbumAdapter.setData(selectMembers);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: backing out of the chooser finishes it without setting a result,
        // so the grid stays as it was.
        if (resultCode == RESULT_OK && requestCode == requestCode_selectMember_page){
            // The chooser stores a List of MemberBean.Member under this key. That list is null
            // when the chooser had an empty member list, and setData handles null.
            selectMembers = (List<MemberBean.Member>) DataHolder.getInstance().getData("selectMembers");
            setData();
        }
    }

    @OnClick({R.id.activity_newcreate_album_sureBtn,R.id.view_newcreate_album_addRel})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.activity_newcreate_album_sureBtn:
                // Validation runs in order: an empty name is rejected first, then the length. A
                // 14-character name passes and 15 is rejected, counted as String.length UTF-16
                // units.
                String nameStr = nameEdit.getText().toString();
                if (TextUtils.isEmpty(nameStr)){
                    ToastUtils.showToast("名称不能为空");
                    return;
                }
                if (nameStr.length() > 14){
                    Toast.makeText(NewCreateAlbumActivity.this,"输入字数不能超过14个字",Toast.LENGTH_SHORT).show();
                    return;
                }
                requestNewCreateAlbum(nameStr);
                break;
            case R.id.view_newcreate_album_addRel:
                jumpSelectMember();
                break;
        }
    }

    private void requestNewCreateAlbum(String name){
        HashMap<String,String> map = new HashMap<>();
        // TeamDataUtil's content must already be set when the button is pressed, or this line
        // throws.
        map.put("teamId",TeamDataUtil.initance().content.id);
        map.put("title",name);
        // The subtitle is sent as typed, including an empty string.
        map.put("subtitle",subtitleEdit.getText().toString());

        // getUserIds returns a comma-joined id list, or an empty string when the grid holds no
        // members.
        String userIds = getUserIds();
        if (userIds != null){
            map.put("userIds",userIds);
        }

        NetRequest.postFormRequest(BaseAPI.label_createLabel, map, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object object, int status, String message) {
                progressDismiss();
                // A null response object is dropped without any message to the user.
                if (object != null){
                    BaseBean baseBean = (BaseBean) object;
                    if (isRequestSuccess(baseBean.success)){
                        // Notifies subscribers on the default bus that an album was created,
                        // before this screen closes.
                        EventBus.getDefault().post(new EventCenter<>(CONSTANT.EVENT_ADDSOFT_CODE));
                        finish();
                    }else {
                        ToastUtils.showToast(baseBean.message);
                    }
                }
            }

            @Override
            public void onInternError(int code, String responseString) {
                progressDismiss();
                ToastUtils.showToast(responseString);
            }
        });
    }

    /**
     * Joins the ids of the members the adapter currently holds, in grid order, separated by
     * commas: ids 12, 15 and 20 give "12,15,20". It reads the adapter's data rather than
     * selectMembers, so it reflects whatever the grid was last given.
     */
    private String getUserIds(){
        if (newCreateAlbumAdapter.data.size() > 0){
            StringBuilder builder = new StringBuilder();
            for (int i=0;i<newCreateAlbumAdapter.data.size();i++){
                MemberBean.Member member = newCreateAlbumAdapter.data.get(i);
                if (i == 0){
                    builder.append(member.id);
                }else {
                    builder.append("," + member.id);
                }
            }
            return builder.toString();
        }
        return "";
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }
}
