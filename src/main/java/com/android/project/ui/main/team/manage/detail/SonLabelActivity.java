/*
 * Lists one label's pictures grouped by date for a chosen month, paging four groups at a time into
 * a vertical list. jump starts it for a result with a serialized PicturesSortBean.Content, and
 * initViewsAndEvents reads that content, sets the title and member text, defaults the month to the
 * current one and requests page 1. Picking another month resets paging and re-requests.
 * requestData drops responses whose page or month no longer match the current state.
 * onActivityResult applies results from the picture screen (request 100) and album settings
 * (requestEditCode), and requestSetSync enables syncing, then posts an event and finishes with
 * RESULT_OK.
 */
package com.android.project.ui.main.team.manage.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.android.project.pro.bean.team.CameraTeamImage;
import com.android.project.pro.bean.team.FileInfoBean;
import com.android.project.pro.bean.team.LabelImageBean;
import com.android.project.pro.bean.team.PicturesSortBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.datautil.TeamSyncDataUtil;
import com.android.project.ui.main.team.manage.adapter.LabelImgAdapter;
import com.android.project.ui.main.team.manage.album.AlbumSetActivity;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.ui.pingtu.util.DateSelectUtil;
import com.android.project.util.ToastUtils;
import org.greenrobot.eventbus.EventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class SonLabelActivity extends BaseActivity {
    @BindView(R.id.view_dakacircle_dateText)
    public TextView dateText;
    @BindView(R.id.activity_sonlabel_swipeRefresh)
    public SmartRefreshLayout swipeRefresh;
    @BindView(R.id.activity_sonlabel_recycleView)
    public RecyclerView recyclerView;
    @BindView(R.id.activity_sonlabel_empty)
    public View empty;
    @BindView(R.id.fragment_picturesoft_sonlabel)
    public RelativeLayout tipsRel;
    @BindView(R.id.activity_sonlabel_progressRel)
    public RelativeLayout progressRel;
    @BindView(R.id.activity_sonlabel_albumSetText)
    public TextView albumSetText;

    /**
     * Month as year, dash and two-digit month; it is sent as the "month" parameter and passed to
     * the date picker.
     */
    public String date;
    public int pageNum = 1;
    public DateSelectUtil dateSelectUtil;
    public LabelImgAdapter labelImgAdapter;

    public PicturesSortBean.Content content;
    /**
     * Used both for starting this screen and for starting AlbumSetActivity from it;
     * onActivityResult matches on it to apply album-setting results.
     */
    public static final int requestEditCode = 101;

    public static void jump(Activity activity, PicturesSortBean.Content content) {
        Intent intent = new Intent(activity, SonLabelActivity.class);
        intent.putExtra("content", content);
        // Started for a result so the caller can see the RESULT_OK set in gotoTakePicture.
        activity.startActivityForResult(intent, requestEditCode);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_sonlabel;
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        // The extra must be present: initTitle, setMemberNum and every request read fields of
        // content.
        content = (PicturesSortBean.Content) getIntent().getSerializableExtra("content");
        initTitle(content.title);
        setMemberNum(content.peopleNumber);

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1.
        int month = c.get(Calendar.MONTH) + 1;
        String monthStr = "";
        // Zero-pads single-digit months, so month 3 gives "03" and date becomes the year followed
        // by "-03", the same two-digit form the picker callback writes.
        if (month < 10) {
            monthStr = "0";
        }

        date = year + "-" + monthStr + month;
        dateText.setText(year + "年" + monthStr + month + "月");
        dateSelectUtil = new DateSelectUtil();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        labelImgAdapter = new LabelImgAdapter(this);
        recyclerView.setAdapter(labelImgAdapter);
        // The adapter also needs the label id, set here after it is created.
        labelImgAdapter.labelId = content.id;

        swipeRefresh.setEnableRefresh(false);
        swipeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestData();
            }
        });

        progressRel.setVisibility(View.VISIBLE);
        requestData();

        // Decides whether the tips banner is shown, based on the current team's state.
        emptyToday();
    }

    @OnClick({R.id.fragment_picturesoft_dateClickRel, R.id.activity_sonlabel_albumSetText})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_picturesoft_dateClickRel:
                // The picker starts from the current date. Its callback resets pageNum to 1 and
                // re-enables load-more, because an empty page in the previous month may have
                // switched load-more off.
                dateSelectUtil.show(this, date, new DateSelectUtil.DateSelectListener() {
                    @Override
                    public void callBack(String dateYear, String dateMonth) {
                        date = dateYear + "-" + dateMonth;
                        dateText.setText(dateYear + "年" + dateMonth + "月");
                        pageNum = 1;
                        swipeRefresh.setEnableLoadMore(true);
                        progressRel.setVisibility(View.VISIBLE);
                        requestData();
                    }
                });
                break;
            case R.id.activity_sonlabel_albumSetText:
                // Goes to the same album settings as the header button, with requestEditCode, so
                // the result updates the member text or closes this screen.
                AlbumSetActivity.jump(this, content, requestEditCode);
                break;
        }
    }

    private void setMemberNum(int memberNum) {
        // A count of 0 shows a prompt to set members; any other count is shown with its number.
        if (memberNum == 0) {
            albumSetText.setText("设置拍照上传成员");
        } else {
            albumSetText.setText(memberNum + "人开启拍照上传");
        }
    }

    private void initTitle(String title) {
        // Clears the header first because the title is rebuilt again when a rename event arrives.
        // Titles longer than 10 characters are cut to their first 10, so a 12-character title
        // loses its last 2.
        mHeadView.removeAllViews();
        if (title.length() > 10) {
            mHeadView.setTitle(title.substring(0, 10));
        } else {
            mHeadView.setTitle(title);
        }
        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setRightButton("相册设置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlbumSetActivity.jump(SonLabelActivity.this, content, requestEditCode);
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * Applies an edited group from the picture screen: a non-empty list replaces that group's
     * images, while a null or empty list removes the whole group. The empty view is then
     * re-evaluated.
     */
    public void replaceData(int position, ArrayList<CameraTeamImage> list) {
        if (null != list && list.size() != 0) {
            labelImgAdapter.mData.get(position).images.list = list;
        } else {
            labelImgAdapter.mData.remove(position);
        }
        labelImgAdapter.notifyDataSetChanged();
        showEmpty();
    }

    private void showEmpty() {
        if (labelImgAdapter.mData.size() == 0) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only RESULT_OK results are applied. Request 100 carries the group position and its new
        // image list, and requestEditCode either closes this screen ("isClose") or reports the new
        // member count, which defaults to 0.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                replaceData(data.getIntExtra("dataPosition", 0), (ArrayList<CameraTeamImage>) data.getSerializableExtra("data"));
            } else if (requestCode == requestEditCode) {
                if (data.getBooleanExtra("isClose", false)) {
                    finish();
                } else {
                    setMemberNum(data.getIntExtra("peopleNum", 0));
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {
        // Only this event code is handled; a FileInfoBean payload supplies the new title.
        if (eventCenter.eventCode == CONSTANT.EVENT_ADDSOFT_CODE) {
            FileInfoBean fil = (FileInfoBean) eventCenter.data;
            if (null != fil) {
                initTitle(fil.title);
            }
        }
    }

    /**
     * Requests four date groups per page for the selected month.
     */
    public void requestData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("teamId", TeamDataUtil.initance().content.id);
        map.put("labelId", content.id);
        map.put("pageNum", pageNum + "");
        map.put("pageSize", 4 + "");
        map.put("month", date);
        // Captures the month and page at send time so the callback can tell whether the response
        // is still wanted.
        final String requestDate = date;
        final int requestPage = pageNum;
        NetRequest.getFormRequest(BaseAPI.dateImages, map, LabelImageBean.class,
                new OnResponseListener() {
                    @Override
                    public void onComplete(Object o, int id, String bean) {
                        // Drops the response if the views were unbound or if the page or month
                        // changed since sending. For example, two load-more requests for page 2:
                        // the first advances pageNum to 3, so the second (requestPage 2) is
                        // ignored instead of appending duplicates. A month switch resets pageNum
                        // and changes date, so stale results are discarded the same way.
                        if (null == progressRel || requestPage != pageNum || !requestDate.equals(date)) {
                            return;
                        }
                        swipeRefresh.finishLoadMore();
                        progressRel.setVisibility(View.GONE);
                        if (null != o) {
                            LabelImageBean labelImageBean = (LabelImageBean) o;
                            if (isRequestSuccess(labelImageBean.success)) {
                                Log.e("TAM", "onComplete: pageNum == " + pageNum);
                                // Page 1 replaces the list, so switching months clears the old
                                // month's groups; later pages append.
                                if (pageNum == 1) {
                                    labelImgAdapter.setData(labelImageBean.content);
                                } else {
                                    labelImgAdapter.addData(labelImageBean.content);
                                }
                                // An empty page turns load-more off until a month change turns it
                                // back on.
                                if (null != labelImageBean.content && labelImageBean.content.size() > 0) {
                                    ++pageNum;
                                } else {
                                    swipeRefresh.setEnableLoadMore(false);
                                }
                                // The empty view is only updated after a successful response.
                                showEmpty();
                            } else {
                                ToastUtils.showToast(labelImageBean.message);
                            }
                        }
                    }

                    @Override
                    public void onInternError(int id, String errorInfo) {
                        // Only guards against unbound views; unlike onComplete, it does not check
                        // whether the page or month still matches.
                        if (null == progressRel){
                            return;
                        }
                        progressRel.setVisibility(View.GONE);
                        swipeRefresh.finishLoadMore();
                        ToastUtils.showToast(errorInfo);
                    }
                });
    }


    private void emptyToday() {
        TeamBean.Content content = TeamDataUtil.initance().content;
        // The tips banner is shown only when both the team's isPublic and userRole are 0.
        if (content.isPublic == 0 && content.userRole == 0) {
            showTipsView(true);
        } else {
            showTipsView(false);
        }
    }

    public void showTipsView(boolean isShow) {
        if (isShow) {
            tipsRel.setVisibility(View.VISIBLE);
        } else {
            tipsRel.setVisibility(View.GONE);
        }
    }

    /**
     * Posts isSync for the current team, adding labelId only when this label has a non-empty id.
     * On success it refreshes the team list through TeamSyncDataUtil and then leaves via
     * gotoTakePicture. The progress dialog is dismissed on every response path.
     */
    public void requestSetSync() {
        progressDialogShow();
        TeamBean.Content content = TeamDataUtil.initance().content;
        HashMap<String, String> map = new HashMap<>();
        map.put("teamId", content.id);
        if (!TextUtils.isEmpty(this.content.id)) {
            map.put("labelId", this.content.id);
        }
        map.put("isSync", CONSTANT.getYesOrNo(1));
        NetRequest.postFormRequest(BaseAPI.isSync_v3, map, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object o, int id, String bean) {
                progressDismiss();
                if (null != o) {
                    BaseBean baseBean = (BaseBean) o;
                    if (isRequestSuccess(baseBean.success)) {
                        TeamSyncDataUtil.instance().requestTeamList();
                        gotoTakePicture();
                    } else {
                        ToastUtils.showToast(baseBean.message);
                    }
                }
            }

            @Override
            public void onInternError(int id, String errorInfo) {
                ToastUtils.showToast(errorInfo);
                progressDismiss();
            }
        });
    }

    private void gotoTakePicture() {
        // Broadcasts the take-picture event on the default EventBus, then returns RESULT_OK to the
        // screen that started this one and closes.
        EventBus.getDefault().post(new EventCenter<String>(CONSTANT.EVENT_TAKEPICTURE_CODE));
        setResult(Activity.RESULT_OK);
        finish();
    }
}
