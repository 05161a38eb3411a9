/*
 * Lets a team manager pick one of three upload rules and sends the choice to the server.
 * initViewsAndEvents sets up the header and gathers the three check images into selectImgs in
 * index order 0, 1, 2. initData then shows only the image whose index equals the cached uploadType
 * held by TeamDataUtil. A tap on one of the three rows maps to 0, 1 or 2 and calls requestLables,
 * which posts the matching form value. On a successful reply it writes the new type into the
 * shared TeamDataUtil content, refreshes the marks and closes the screen.
 */
package com.android.project.ui.main.team.manage.upload;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.util.ToastUtils;

import java.util.HashMap;

public class UploadSetActivity
        extends BaseActivity {


    @BindView(R.id.activity_cameradefinition_notuploadSelectImg) public ImageView notuploadSelectImg;
    @BindView(R.id.activity_uploadset_someUploadSelectImg)       public ImageView someUploadSelectIm;
    @BindView(R.id.activity_uploadset_allUploadSelectImg)        public ImageView allUploadSelectImg;
    @BindView(R.id.activity_uploadset_progress)                  public ProgressBar progressBar;
    /**
     * Index order must match initData and onClick: 0 is the no-upload mark, 1 the some-members
     * mark, 2 the all-members mark; it stays null until initViewsAndEvents fills it.
     */
    public ImageView[] selectImgs;

    /**
     * Opens the screen with no extras; everything it shows is read from TeamDataUtil.
     */
    public static void jump(Context pContext) {
        pContext.startActivity(new Intent(pContext, UploadSetActivity.class));
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_uploadset;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setTitle("上传设置");

        // initData indexes this array, so it has to be built before that call.
        selectImgs = new ImageView[]{notuploadSelectImg, someUploadSelectIm, allUploadSelectImg};
        initData();
    }

    @OnClick({R.id.activity_uploadset_notuploadRel,
              R.id.activity_uploadset_someUploadRel,
              R.id.activity_uploadset_allUploadRel})
    public void onClick(View view) {
        // Each row id maps to the selectImgs index of its mark; any other view id falls through
        // and sends nothing.
        switch (view.getId()) {
        case R.id.activity_uploadset_notuploadRel:
            requestLables(0);
            break;
        case R.id.activity_uploadset_someUploadRel:
            requestLables(1);
            break;
        case R.id.activity_uploadset_allUploadRel:
            requestLables(2);
            break;
        }
    }

    private void initData() {
        // Only the index equal to uploadType is shown; for example uploadType 1 leaves index 0 and
        // 2 invisible and index 1 visible. A cached value outside 0..2 hides all three, and
        // INVISIBLE keeps each mark's layout space.
        int uploadType = TeamDataUtil.initance().content.uploadType;
        for (int i = 0; i < selectImgs.length; i++) {
            if (uploadType == i) {
                selectImgs[i].setVisibility(View.VISIBLE);
            } else {
                selectImgs[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    /*
     * 修改图片上传规则
     * @param type    0 不允许上传，1指定成员可以上传 2成员均可以上传
     * */
    public void requestLables(final int type) {
        // Role 0 stops here with a toast before any network work, so the progress bar is not shown
        // for such users.
        if (TeamDataUtil.initance().content.userRole == 0) {
            ToastUtils.showLongToast("你没有管理权限，请联系管理员。");
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> map = new HashMap<>();
        map.put("teamId", TeamDataUtil.initance().content.id);
        // A type other than 0, 1 or 2 sends only teamId, with no uploadType key.
        if (type == 0) {
            map.put("uploadType", "noupload");
        } else if (type == 1) {
            map.put("uploadType", "only");
        } else if (type == 2) {
            map.put("uploadType", "all");
        }
        // The reply is parsed into BaseBean, and exactly one of the two callbacks below hides the
        // progress bar again.
        NetRequest.postFormRequest(BaseAPI.teamUploadChange, map, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object o, int i, String s) {
                progressBar.setVisibility(View.GONE);
                // A null result only hides the progress bar; no toast is shown and the screen
                // stays open.
                if (o != null) {
                    BaseBean bean = (BaseBean) o;
                    if (isRequestSuccess(bean.success)) {
                        // The shared cache changes only after the server confirms, using the
                        // captured type, so later readers of TeamDataUtil see the new rule;
                        // initData refreshes the marks just before finish closes the screen.
                        TeamDataUtil.initance().content.uploadType = type;
                        initData();
                        finish();
                    } else {
                        ToastUtils.showToast(bean.message);
                    }
                }
            }

            @Override
            public void onInternError(int i, String s) {
                // Request-layer errors show their message and leave the cached uploadType
                // unchanged.
                progressBar.setVisibility(View.GONE);
                ToastUtils.showToast(s);
            }
        });
    }


}
