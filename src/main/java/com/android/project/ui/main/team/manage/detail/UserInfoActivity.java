/*
 * Shows one team member's photo feed with their avatar and name, loads it page by page, and lets
 * the viewer reply to or delete comments on the photos. initViewsAndEvents reads the user id,
 * portrait and name from the launching intent, builds the list adapter, draws the header, then
 * requests the first page; later pages come only from the load-more gesture. The adapter is shared
 * state: reply and delete requests read its selected comment and row, and results returned for
 * request code 100 replace or remove its rows. A bottom edit panel holds the comment text and is
 * closed by the back key, by the keyboard hiding, by an empty-area tap or after sending.
 */
package com.android.project.ui.main.team.manage.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.android.project.pro.bean.team.CameraCommentInfo;
import com.android.project.pro.bean.team.CameraTeamImage;
import com.android.project.pro.bean.team.CameraTeamImageInfo;
import com.android.project.pro.bean.team.PingLunItemBean;
import com.android.project.pro.bean.team.UserInfoBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.login.ModifyNameActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.manage.adapter.UserInfoAdapter;
import com.android.project.ui.main.team.manage.util.PingLunUtil;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.ui.main.view.PingLunView;
import com.android.project.ui.main.view.RoundRectLayout;
import com.android.project.ui.util.KeyboardUtil;
import com.android.project.util.SoftKeyBoardListener;
import com.android.project.util.ToastUtils;
import org.greenrobot.eventbus.EventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfoActivity extends BaseActivity
{
    @BindView(R.id.activity_userinfo_swipeRefresh)
    public SmartRefreshLayout swipeRefresh;

    @BindView(R.id.activity_userinfo_recycleView)
    public RecyclerView recyclerView;

    @BindView(R.id.activity_userinfo_iconRel)
    public RoundRectLayout iconRel;

    @BindView(R.id.activity_userinfo_iconTextTop)
    public TextView iconTextTop;

    @BindView(R.id.activity_userinfo_iconTextBottom)
    public TextView iconTextBottom;

    @BindView(R.id.activity_userinfo_iconImg)
    public ImageView iconImg;

    @BindView(R.id.activity_userinfo_name)
    public TextView nameText;

    @BindView(R.id.activity_userinfo_updateName)
    public TextView updateName;

    @BindView(R.id.activity_userinfo_pinglunView)
    public PingLunView pinglunView;

    @BindView(R.id.activity_userinfo_plEditRel)
    public RelativeLayout plEditRel;
    @BindView(R.id.view_pinglunedit_bottom_plSendBtn)
    public TextView plSendBtn;
    @BindView(R.id.view_pinglunedit_bottom_plEditText)
    public EditText plEditText;

    @BindView(R.id.activity_userinfo_empty)
    public View empty;

    @BindView(R.id.list_empty_invate_noTakeCameraLinear)
    public LinearLayout noTakeCameraLinear;

    @BindView(R.id.list_empty_invate_Linear)
    public LinearLayout invateLinear;
    @BindView(R.id.list_empty_invate_takePicturebtn)
    public Button takePicturebtn;
    @BindView(R.id.list_empty_invate_btn)
    public Button invatebtn;
    @BindView(R.id.list_empty_invate_setTeamWMbtn)
    public Button setTeamWMbtn;

    @BindView(R.id.activity_userinfo_progressRel)
    public RelativeLayout progressRel;

    /**
     * Next page to request, starting at 1. requestData replaces the adapter's rows on page 1 and
     * appends on later pages, and only a page that returns images advances it.
     */
    public int pageNum = 1;
    /**
     * Compared with the signed-in user's id in requestData to choose the endpoint and whether a
     * userId parameter is sent.
     */
    public String userId;
    public String portrait;
    /**
     * Replaced when a rename-success event arrives, after which initData redraws the title and
     * header with it.
     */
    public String name;

    /**
     * Holds the image rows plus the selected comment and row that the reply and delete requests
     * read.
     */
    public UserInfoAdapter userInfoAdapter;
    public PingLunUtil pingLunUtil;

    @Override
    public int getContentViewLayoutID()
    {
        return R.layout.activity_userinfo;
    }

    @Override
    public boolean isBindEventBusHere(){return true;}

    /**
     * Starts this screen for a result with request code 101; the three extras are read back in
     * initViewsAndEvents.
     */
    public static void jump(Activity activity,String userId,String portrait,String name)
    {
        Intent intent = new Intent(activity,UserInfoActivity.class);
        intent.putExtra("userId",userId);
        intent.putExtra("portrait",portrait);
        intent.putExtra("name",name);

        activity.startActivityForResult(intent,101);
    }

    @Override
    public void initViewsAndEvents()
    {
        initCommonWindow();

        pingLunUtil = new PingLunUtil();

        userId = getIntent().getStringExtra("userId");
        portrait = getIntent().getStringExtra("portrait");
        name = getIntent().getStringExtra("name");
        LinearLayoutManager layoutManager = new LinearLayoutManager(UserInfoActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        userInfoAdapter = new UserInfoAdapter(UserInfoActivity.this,name);
        recyclerView.setAdapter(userInfoAdapter);
        // Pull-to-refresh is off, so the empty onRefresh is never reached; only load-more fetches
        // further pages.
        swipeRefresh.setEnableRefresh(false);
        swipeRefresh.setEnableLoadMore(true);
        swipeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener()
        {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout)
            {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout)
            {
                requestData();
            }
        });

        // The rename entry is hidden when the team role is 0 and shown for any other role.
        if (TeamDataUtil.initance().content.userRole == 0)
        {
            updateName.setVisibility(View.GONE);
        } else
        {
            updateName.setVisibility(View.VISIBLE);
        }

        // The header is drawn before the request so the avatar and name appear while the first
        // page loads.
        initData();

        requestData();

        initPLEdit();
    }

    private void initData()
    {
        // The header is cleared first because initData runs again after each rename event.
        mHeadView.removeAllViews();
        mHeadView.setTitle(name);
        mHeadView.setLeftButton(R.drawable.icon_return);

        nameText.setText(name);
        setLogo(portrait,name, iconRel, iconTextTop, iconTextBottom, iconImg);

    }

    private void initPLEdit()
    {
        plEditText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // The send button only looks gray while the trimmed text is empty; clickSendPLBtn
                // makes its own empty check before sending.
                if (TextUtils.isEmpty(plEditText.getText().toString().trim()))
                {
                    plSendBtn.setBackgroundResource(R.drawable.back_btn_gray);
                } else
                {
                    plSendBtn.setBackgroundResource(R.drawable.back_btn);
                }
            }
        });

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener()
        {
            @Override
            public void keyBoardShow(int i)
            {
                //键盘显示  高度i
            }

            @Override
            public void keyBoardHide(int i)
            {
                //键盘隐藏  变到底部距离i
                plEditRel.setVisibility(View.GONE);
                // Hiding the keyboard also closes the panel and discards the draft, so unsent text
                // is lost.
                plEditText.setText("");
            }
        });
    }

    @Override
    public void subBusComming(EventCenter eventCenter)
    {
        // Only the rename-success event is handled, with its data cast to the new name String;
        // other event codes are ignored.
        if (eventCenter.eventCode == CONSTANT.EVENT_MODIFYMUMBERNAME_SUCCESS_CODE)
        {
            name = (String) eventCenter.data;
            initData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent)
    {
        // Results other than RESULT_OK are ignored; an OK result for request 100 carries a row
        // index and that row's remaining images.
        if (resultCode != RESULT_OK)
        {
        } else if (requestCode == 100)
        {
            // Falls back to row 0 if the position extra is missing.
            int position = intent.getIntExtra("dataPosition", 0);
            ArrayList<CameraTeamImage> cameraTeamImageInfos = (ArrayList<CameraTeamImage>) intent.getSerializableExtra("data");

            replaceData(position, cameraTeamImageInfos);

        }
        super.onActivityResult(requestCode, resultCode, intent);

    }

    public void replaceData(int position, ArrayList<CameraTeamImage> cameraTeamImageInfos)
    {
        // A null or empty list removes the whole row, otherwise only its images are swapped; for
        // example, an empty list for position 2 drops row 2 and moves later rows up by one.
        if (cameraTeamImageInfos == null || cameraTeamImageInfos.size() == 0)
        {
            userInfoAdapter.mData.remove(position);
        } else
        {
            userInfoAdapter.mData.get(position).cameraTeamImageInfos = cameraTeamImageInfos;
        }

        userInfoAdapter.notifyDataSetChanged();

        // Rechecked because the removal may have emptied the list.
        showEmpty();
    }

    private void showEmpty()
    {
        // The empty state shows only the take-picture block; the invite block and the other two
        // buttons stay hidden on this screen.
        if (userInfoAdapter.mData.size() == 0)
        {
            empty.setVisibility(View.VISIBLE);
            noTakeCameraLinear.setVisibility(View.VISIBLE);
            invateLinear.setVisibility(View.GONE);
            invatebtn.setVisibility(View.GONE);
            setTeamWMbtn.setVisibility(View.GONE);
        } else
        {
            empty.setVisibility(View.GONE);
        }
    }

    public void requestData()
    {
        Map<String, String> map = new HashMap<>();
        map.put("teamId", TeamDataUtil.initance().content.id);
        map.put("pageNum", pageNum + "");
        map.put("pageSize", 10 + "");

        String action = BaseAPI.other;

        // Viewing yourself uses BaseAPI.userImages with no userId; viewing anyone else keeps
        // BaseAPI.other and adds the userId.
        if (UserInfo.getInstance().userBean.id.equals(userId))
        {
            //自己
            action = BaseAPI.userImages;
        } else
        {
            //别人
            map.put("userId", userId);
        }

        // The spinner shows for each page request and is hidden in both callbacks, except when
        // they return early on a null swipeRefresh.
        progressRel.setVisibility(View.VISIBLE);
        NetRequest.getFormRequest(action, map, UserInfoBean.class, new OnResponseListener()
        {
            @Override
            public void onComplete(Object data, int totalPages, String message)
            {
                // The response is dropped when swipeRefresh is null, as it is once the views are
                // no longer bound.
                if (null == swipeRefresh)
                {
                    return;
                }
                // The load-more indicator stops on every response that gets this far, whether or
                // not it succeeded.
                swipeRefresh.finishLoadMore();
                progressRel.setVisibility(View.GONE);
                if (null != data)
                {
                    UserInfoBean teamHomeData = (UserInfoBean) data;
                    if (isRequestSuccess(teamHomeData.success))
                    {
                        List<CameraTeamImageInfo> cameraTeamImageInfos = new ArrayList<>();

                        List<UserInfoBean.Content> contents = teamHomeData.content;

                        // A null content list returns without touching pageNum, the rows or the
                        // empty view.
                        if (contents == null)
                        {
                            return;
                        }

                        // Each content group's images are flattened into one list for the adapter.
                        for (UserInfoBean.Content content : contents)
                        {
                            cameraTeamImageInfos.addAll(content.images);
                        }

                        if (pageNum == 1)
                        {
                            userInfoAdapter.setData(cameraTeamImageInfos);
                        } else
                        {
                            userInfoAdapter.addData(cameraTeamImageInfos);
                        }

                        // An empty page ends paging: if pages 1 and 2 return images and page 3
                        // returns none, pageNum stops at 3 and load-more is switched off.
                        if (cameraTeamImageInfos.size() > 0)
                        {
                            pageNum++;
                        } else
                        {
                            swipeRefresh.setEnableLoadMore(false);
                        }

                        showEmpty();

                    } else
                    {
                        ToastUtils.showToast(teamHomeData.message);
                    }
                }
            }

            @Override
            public void onInternError(int errCode, String errStr)
            {
                if (null == swipeRefresh)
                {
                    return;
                }
                swipeRefresh.finishLoadMore();
                // Errors leave pageNum unchanged, so the next load-more asks for the same page
                // again.
                ToastUtils.showToast(errStr);
                progressRel.setVisibility(View.GONE);
            }
        });
    }

    @OnClick({R.id.activity_userinfo_updateName, R.id.list_empty_invate_takePicturebtn, R.id.view_pinglunedit_bottom_empty, R.id.view_pinglunedit_bottom_plSendBtn})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.activity_userinfo_updateName:
                // The displayed name changes here only when a rename-success event later reaches
                // subBusComming.
                ModifyNameActivity.jump(UserInfoActivity.this, userId, name);
                break;
            case R.id.list_empty_invate_takePicturebtn:
                // Posts a take-picture event for other subscribers, then closes with RESULT_OK for
                // the caller that used request 101.
                EventBus.getDefault().post(new EventCenter<>(CONSTANT.EVENT_TAKEPICTURE_CODE));
                setResult(RESULT_OK);
                finish();
                break;

            case R.id.view_pinglunedit_bottom_empty:
                gonePLEditRel();
                break;
            case R.id.view_pinglunedit_bottom_plSendBtn:
                clickSendPLBtn();
                break;
        }
    }

    @Override
    public void handleMessage(Message msg)
    {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // With the comment panel open, back hides it, but the key event is still passed on to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK && (plEditRel.getVisibility() == View.VISIBLE))
        {
            hidePingLun();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Unlike gonePLEditRel, this keeps the typed draft and only hides the panel and keyboard.
     */
    public void hidePingLun()
    {
        if (plEditRel.getVisibility() == View.VISIBLE)
        {
            plEditRel.setVisibility(View.GONE);
            KeyboardUtil.hideSoftInput(this);
        }
    }

    /**
     * When gone is false the reply panel opens at once with the reply hint. When gone is true only
     * the hint is set and pinglunView's buttons decide: button 0 opens the panel to reply, button
     * 1 deletes the selected comment.
     */
    public void clickHuiFu(String name, boolean gone)
    {
        String hint = "回复：" + name;
        if (!gone)
        {
            clickPingLun(hint);
        } else
        {
            plEditText.setHint(hint);
            pinglunView.isGoneDeleteText(gone);
            pinglunView.setClickListenr(new PingLunView.ClickListenr()
            {
                @Override
                public void clickBtn(int position)
                {
                    if (0 == position)
                    {
                        plEditRel.setVisibility(View.VISIBLE);
                        plEditRel.requestFocus();
                        KeyboardUtil.showSoftInput(UserInfoActivity.this, plEditText);

                    } else if (1 == position)
                    {
                        requestDeletePinglun();
                    }
                }
            });
        }
    }

    public void clickPingLun(String hint)
    {
        // The panel is made visible before focus is requested, since a GONE view can't take focus
        // or receive the keyboard.
        plEditText.setHint(hint);
        plEditRel.setVisibility(View.VISIBLE);
        plEditRel.requestFocus();
        KeyboardUtil.showSoftInput(UserInfoActivity.this, plEditText);
    }

    public void clickSendPLBtn()
    {
        String str = plEditText.getText().toString().trim();


        // Whitespace-only text is ignored; otherwise the reply is sent and the panel closes
        // without waiting for the response.
        if (TextUtils.isEmpty(str))
        {
            return;
        }
        requestHuiFuPinglun(str);
        gonePLEditRel();
    }


    /**
     * Clears the draft as well as hiding the panel and keyboard; used after sending and on the
     * empty-area tap.
     */
    private void gonePLEditRel()
    {
        plEditRel.setVisibility(View.GONE);
        plEditText.setText("");
        KeyboardUtil.hideSoftInput(this);
    }

    public void requestHuiFuPinglun(String str)
    {
        progressRel.setVisibility(View.VISIBLE);

        // With no comment selected in the adapter, commentUserId stays null and the reply goes out
        // with no comment user id.
        CameraCommentInfo commentInfo = userInfoAdapter.commentInfo;
        String commentUserId = null;
        if (commentInfo != null)
        {
            commentUserId = commentInfo.userId;
        }

        // The row is read through the adapter's pingLunPosition at send time and captured, so the
        // callback updates that same row object even if the selection changes meanwhile.
        CameraTeamImageInfo pingLunInfo = userInfoAdapter.mData.get(userInfoAdapter.pingLunPosition);
        pingLunUtil.requestHuiFuPinglun(str, pingLunInfo.mergeId, commentUserId, new PingLunUtil.CallBackListener()
        {
            @Override
            public void callBack(BaseBean bean)
            {
                progressRel.setVisibility(View.GONE);

                // A null bean counts as failure: the spinner still hides, but no data changes.
                if (bean != null)
                {
                    PingLunItemBean pingLunBean = (PingLunItemBean) bean;
                    // The response replaces the row's whole comment list, and the row's mergeId is
                    // recorded in the static PingLunUtil.mergeIdList.
                    pingLunInfo.cameraCommentInfos = pingLunBean.content;

                    userInfoAdapter.notifyDataSetChanged();
                    PingLunUtil.mergeIdList.add(pingLunInfo.mergeId);
                }
            }
        });
    }

    public void requestDeletePinglun()
    {
        progressRel.setVisibility(View.VISIBLE);
        // Deletes the adapter's selected comment by id, so commentInfo must be set before this
        // runs.
        pingLunUtil.requestDeletePinglun(userInfoAdapter.commentInfo.id, new PingLunUtil.CallBackListener()
        {
            @Override
            public void callBack(BaseBean bean)
            {
                progressRel.setVisibility(View.GONE);
                if (bean != null)
                {
                    // On success the adapter drops the comment, and that comment's mergeId is
                    // recorded just as after a reply.
                    userInfoAdapter.deleteComment();
                    PingLunUtil.mergeIdList.add(userInfoAdapter.commentInfo.mergeId);
                }
            }
        });
    }

}
