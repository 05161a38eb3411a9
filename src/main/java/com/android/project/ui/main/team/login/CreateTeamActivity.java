/*
 * Lets the user create a team, or a project when started with createType 1, by choosing a name, an
 * industry and whether joining needs approval. jump checks the user's current team count before
 * opening the screen. Industry and approval are picked in child screens and come back through
 * onActivityResult, which stores them and refreshes the labels through initData. Submitting posts
 * the form; on success it reloads the team list, stores the first team in TeamDataUtil and shows
 * the invitation panel, whose share and QR actions work only once that team is stored.
 */
package com.android.project.ui.main.team.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.constant.CONSTANT;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.bean.user.UserBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.datautil.TeamSyncDataUtil;
import com.android.project.ui.main.team.home.MyQRcodeActivity;
import com.android.project.ui.main.team.manage.ManageJoinTeamSetActivity;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.ui.main.team.personal.activity.VipActivity;
import com.android.project.util.BitmapUtil;
import com.android.project.util.GlidUtil;
import com.android.project.util.ToastUtils;
import com.android.project.util.weixin.WeiXinUtil;

import java.util.HashMap;

/**
 * @description 创建团队
 */
public class CreateTeamActivity extends BaseActivity {

    @BindView(R.id.activity_createteam_invitationImg)
    public ImageView invitationImg;        //生成邀请二维码图
    @BindView(R.id.activity_createteam_teamNameEdit)
    public EditText teamNameEdit;          //团队名字
    @BindView(R.id.activity_createteam_industryText)
    public TextView industryText;          //行业
    @BindView(R.id.activity_createteam_teamNameText)
    public TextView teamNameText;          //团队名字
    @BindView(R.id.activity_createteam_joinTeamSetText)
    public TextView joinTeamSetText;       //加入团队权限
    @BindView(R.id.activity_createteam_successLinear)
    public LinearLayout successLinear;       //生成邀请二维码
    //判断是创建团队还是创建工程 0:团队 1:工程
    public int createType;

    public final static int REQUEST_INDUSTRY_CODE = 100;   //行业
    public final static int REQUEST_SETEXAMINE_CODE = 101; //加入设置

    /**
     * Null until IndustryActivity returns a choice. Both initData and the create button treat an
     * empty value as not yet chosen.
     */
    public String industry;
    /**
     * Starts at 0 as an int default and changes only through the join-setting screen's result. It
     * is sent to the server through CONSTANT.getYesOrNo.
     */
    public int isExamine;  //0 是不需要审核就可加入 1 需要审核


    /**
     * Refreshes the two labels from industry and isExamine. It runs once at startup and again
     * after each accepted result, so the labels always follow the fields.
     */
    private void initData() {
        if (TextUtils.isEmpty(industry)) {
            industryText.setText("选择行业");
        } else {
            industryText.setText(industry);
        }
        if (isExamine == 0) {
            joinTeamSetText.setText("允许任何人加入团队");
        } else {
            joinTeamSetText.setText("需要管理员审核");
        }
    }

    /**
     * @param createType 0:创建团队 1:创建工程
     */
    public static void jump(Activity context, int createType) {
        /**
         * 根据用户身份和当前团队数量判断是否还能创建，否则跳转会员页
         */
        int userTeamSize = UserInfo.getInstance().userBean.teamSize;
        // The creation limit depends on the user's role. A user who is not isSuperpunch may create
        // with teamSize 0 but is sent to VipActivity with 1. An isSuperpunch user who is not
        // isGaojiVip may create with 3 but not with 4. An isGaojiVip superpunch user is never
        // limited.
        boolean iscreate = false;
        if (UserInfo.getInstance().isSuperpunch()) {
            if (UserInfo.getInstance().isGaojiVip()) {
                iscreate = true;
            } else if (userTeamSize < 4) {
                iscreate = true;
            }
        } else {
            if (userTeamSize < 1) {
                iscreate = true;
            }
        }
        if (iscreate) {
            Intent intent = new Intent(context, CreateTeamActivity.class);
            intent.putExtra("createType", createType);
            context.startActivity(intent);
        } else {
            VipActivity.jump(context);
        }
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        // The field's current value, 0, is the default, so a launch without the extra opens the
        // team variant.
        createType = this.getIntent().getIntExtra("createType", createType);
        mHeadView.setLeftButton(R.drawable.icon_return);
        // createType 1 switches the title, label, hint and, in requestCreate, the endpoint to the
        // project variant; any other value keeps the team one.
        if (createType == 1) {
            mHeadView.setTitle("创建工程");
            teamNameText.setText("工程名称");
            teamNameEdit.setHint("输入企业/单位/工程名称");
        } else {
            mHeadView.setTitle("创建团队");
            teamNameText.setText("团队名称");
            teamNameEdit.setHint("输入企业/单位/团队名称");
        }
        UserBean userBean = UserInfo.getInstance().userBean;
        // Shows the user's portrait in the invitation image when one is set. The WeChat share
        // later captures this view as a bitmap.
        if (!TextUtils.isEmpty(userBean.portrait)) {
            GlidUtil.showZhiJiaoIcon(userBean.portrait, invitationImg);
        }

        initData();

        teamNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String s = charSequence.toString();
                // Fires when the text becomes exactly 14 characters: it hides the keyboard and
                // shows a toast. Only from then on is a 14-character LengthFilter installed, which
                // blocks further typing; setFilters replaces any earlier filters on the field.
                if (s.length() == 14) {
                    //立即隐藏键盘
                    closeInputMethod(teamNameEdit);

                    Toast.makeText(CreateTeamActivity.this, "输入字数不能超过14个字", Toast.LENGTH_SHORT).show();
                    teamNameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 关闭键盘事件
     *
     * @param editText
     */
    public void closeInputMethod(EditText editText) {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only while the input method reports itself active, using the
        // field's window token with flag 0.
        boolean isOpen = imm.isActive();
        if (isOpen) {
            //通过目标view的getWindowToken()隐藏软键盘
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_createteam;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Cancelled results are ignored and leave the fields unchanged. The request codes match
        // the ones passed to IndustryActivity.jump and ManageJoinTeamSetActivity.jump in onClick.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_INDUSTRY_CODE) {
                industry = data.getStringExtra("industry");
                initData();
            } else if (requestCode == REQUEST_SETEXAMINE_CODE) {
                // Keeps the current value if the extra is absent.
                isExamine = data.getIntExtra("isExamine", isExamine);
                initData();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.activity_createteam_createTeamBtn, R.id.activity_createteam_industryRel, R.id.activity_createteam_joinTeamSetRel, R.id.activity_createteam_joinTeamBtn
            , R.id.activity_invitationfriend_weichatRel, R.id.activity_invitationfriend_scanRel
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_createteam_createTeamBtn:    //完成
                // Name and industry must both be non-empty before any request is sent. A toast
                // names the missing one, and nothing else happens.
                String teamName = teamNameEdit.getText().toString();
                if (TextUtils.isEmpty(teamName)) {
                    ToastUtils.showToast("团队名称不能为空");
                    return;
                }
                if (TextUtils.isEmpty(industry)) {
                    ToastUtils.showToast("行业不能为空");
                    return;
                }
                requestCreate(teamName);
                break;
            case R.id.activity_createteam_industryRel:      //行业类型
                IndustryActivity.jump(this, REQUEST_INDUSTRY_CODE);
                break;
            case R.id.activity_createteam_joinTeamSetRel:  //加入团队权限
                ManageJoinTeamSetActivity.jump(this, 0, isExamine, REQUEST_SETEXAMINE_CODE);
                break;
            case R.id.activity_invitationfriend_weichatRel:
                // The share and QR actions do nothing until requestTeamList has stored a team in
                // TeamDataUtil, which happens only after a successful create.
                if (TeamDataUtil.initance().content != null) {
                    Bitmap viewBitmap = BitmapUtil.getViewBitmap(invitationImg);
                    WeiXinUtil.getInstance().invitationFriendHtml(viewBitmap);
                }
                break;
            case R.id.activity_invitationfriend_scanRel:
                if (TeamDataUtil.initance().content != null) {
                    MyQRcodeActivity.jump(this, TeamDataUtil.initance().content);
                }
                break;
            case R.id.activity_createteam_joinTeamBtn:
                // The join button simply closes this screen.
                finish();
                break;
        }
    }

    private void requestCreate(String teamName) {
        // The dialog is dismissed on both the completion and the error callback.
        progressDialogShow();
        HashMap<String, String> params = new HashMap<>();
        params.put("teamName", teamName);
        params.put("industry", industry);
        params.put("isExamine", CONSTANT.getYesOrNo(isExamine));
        String url = BaseAPI.create;
        // The same parameters are posted to one of two endpoints, depending on createType.
        if (createType == 1) {
            url = BaseAPI.cameraEngineer;
        }
        NetRequest.postFormRequest(url, params, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object result, int method, String hintString) {
                progressDismiss();
                if (result != null) {
                    BaseBean baseBean = (BaseBean) result;
                    // On success the team list is fetched and the invitation panel is shown. On
                    // failure the server message is toasted and the form stays as it is.
                    if (isRequestSuccess(baseBean.success)) {
                        //请求团队接口
                        requestTeamList();
                        successLinear.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.showToast(baseBean.message);
                    }
                }
            }

            @Override
            public void onInternError(int method, String hintString) {
                progressDismiss();
                ToastUtils.showToast(hintString);
            }
        });
    }

    /**
     * 请求团队列表
     */
    private void requestTeamList() {
        NetRequest.getFormRequest(BaseAPI.teamList, null, TeamBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object result, int method, String hintString) {
                // TeamSyncDataUtil's own team-list request is triggered on both the completion and
                // the error path, whatever the outcome.
                TeamSyncDataUtil.instance().requestTeamList();
                if (result != null) {
                    TeamBean teamBean = (TeamBean) result;
                    if (isRequestSuccess(teamBean.success)) {
                        // Only the first returned team is stored for the invitation actions. An
                        // empty list leaves the stored team as it was, but still sets the team
                        // size to 0.
                        if (teamBean.content.size() > 0) {
                            TeamDataUtil.initance().content = teamBean.content.get(0);
                        }
                        // Updates the count that jump reads, so the creation limit takes the new
                        // team into account next time.
                        UserInfo.getInstance().setUserTeamSize(teamBean.content.size());
                    } else {
                        ToastUtils.showToast(hintString);
                    }
                }

            }

            @Override
            public void onInternError(int method, String hintString) {
                TeamSyncDataUtil.instance().requestTeamList();
                ToastUtils.showToast(hintString);
            }
        });
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }
}
