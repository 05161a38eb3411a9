/*
 * Lets the user type a team number, look it up on the server and, when a team comes back, send a
 * request to join it. A search click trims the input, hides the keyboard and calls requestSearch,
 * whose reply goes through showTeam. showTeam keeps teamInfo, the adapter row and the join
 * button's visibility in step. The join click passes the stored teamInfo to requestJoin, which
 * closes the screen on success, and emptying the text field also clears the shown team.
 */
package com.android.project.ui.main.team.search;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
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
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.team.InvitationBean;
import com.android.project.pro.bean.team.SearchTeamBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.search.adapter.SearchAdapter;
import com.android.project.util.SoftKeyboardUtil;
import com.android.project.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/*
搜索团队页面: find a team by its team number and ask to join it.
*/
public class SearchTeamActivity extends BaseActivity {

    @BindView(R.id.activity_searchteam_recycle)
    public RecyclerView recyclerView;
    @BindView(R.id.activity_searchteam_searchEdit)
    public EditText searchEdit;
    @BindView(R.id.activity_searchteam_searchDeleteImg)
    public ImageView deleteImg;
    @BindView(R.id.activity_searchteam_emptyView)
    public View emptyView;
    @BindView(R.id.activity_searchteam_remainText)
    public TextView remainText;
    @BindView(R.id.activity_searchteam_joinBtn)
    public Button joinBtn;
    @BindView(R.id.activity_searchteam_progressRel)
    public RelativeLayout progressRel;

    public SearchAdapter searchAdapter;
    /** The team found by the last search; null when none. */
    public SearchTeamBean.CameraTeamInfo teamInfo;

    /**
     * Starts the screen with no extras; it always opens with an empty search.
     */
    public static void jump(Context context) {
        Intent intent = new Intent(context, SearchTeamActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setLeftButton(R.drawable.icon_return, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activityFinish();
            }
        });
        mHeadView.setTitle("搜索团队");
        searchEdit.setHint("输入团队号");

        LinearLayoutManager llmm = new LinearLayoutManager(this);
        llmm.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(llmm);
        searchAdapter = new SearchAdapter(this);
        recyclerView.setAdapter(searchAdapter);

        // Until a search answers, there is no empty hint, no join button and no remaining-count
        // text.
        emptyView.setVisibility(View.GONE);
        joinBtn.setVisibility(View.GONE);
        remainText.setVisibility(View.GONE);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field resets the screen: showTeam(null) hides the join button and
                // empties the list, and the empty hint is hidden because no search is pending.
                if (editable.toString().length() > 0) {
                    deleteImg.setVisibility(View.VISIBLE);
                } else {
                    deleteImg.setVisibility(View.GONE);
                    showTeam(null);
                    emptyView.setVisibility(View.GONE);
                }
            }
        });

        // The keyboard is opened half a second after setup rather than at once. The null check
        // returns early when the views have been unbound by then, for example when the screen is
        // closed within that delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (searchEdit == null) {
                    return;
                }
                searchEdit.setFocusable(true);
                searchEdit.setFocusableInTouchMode(true);
                searchEdit.setCursorVisible(true);
                SoftKeyboardUtil.showSoftInputFromWindow(searchEdit);
            }
        }, 500);
    }

    @OnClick({R.id.activity_searchteam_searchBtn, R.id.activity_searchteam_searchDeleteImg, R.id.activity_searchteam_joinBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_searchteam_searchBtn:
                // Input made only of spaces trims to "", so it gets the empty-content toast and
                // sends no request.
                String teamCode = searchEdit.getText().toString().trim();
                if (TextUtils.isEmpty(teamCode)) {
                    ToastUtils.showToast("搜索内容不能为空");
                    return;
                }
                SoftKeyboardUtil.hideSoftKeyboard(this);
                requestSearch(teamCode);
                break;
            case R.id.activity_searchteam_searchDeleteImg:
                searchEdit.setText("");
                break;
            case R.id.activity_searchteam_joinBtn:
                // teamInfo is set only by a successful search that returned a team, and the join
                // button is visible only then, so this check mainly guards a stray click.
                if (teamInfo != null) {
                    requestJoin(teamInfo);
                }
                break;
        }
    }

    /**
     * Looks the team number up; the answer also says how many searches are left today.
     */
    private void requestSearch(String teamCode) {
        // The overlay goes up before the request, and each callback below hides it first on every
        // path, including a null response.
        progressRel.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put("teamCode", teamCode);
        NetRequest.getFormRequest(BaseAPI.getOneTeam, params, SearchTeamBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object object, int flag, String msg) {
                progressRel.setVisibility(View.GONE);
                // A null response object only hides the overlay; the team shown from any earlier
                // search stays as it was.
                if (object == null) {
                    return;
                }
                SearchTeamBean bean = (SearchTeamBean) object;
                if (isRequestSuccess(bean.success)) {
                    // A successful reply without content, or without a team in it, counts as "not
                    // found": the list empties and the empty hint shows.
                    SearchTeamBean.CameraTeamInfo info = bean.content == null ? null : bean.content.CameraTeamInfo;
                    showTeam(info);
                    emptyView.setVisibility(info == null ? View.VISIBLE : View.GONE);
                    // The count text is changed only when the server sends one. A reply without it
                    // leaves the previous text, or keeps the view hidden if none came yet.
                    if (bean.content != null && !TextUtils.isEmpty(bean.content.remainingTimes)) {
                        remainText.setVisibility(View.VISIBLE);
                        remainText.setText("今日剩余搜索次数：" + bean.content.remainingTimes);
                    }
                } else {
                    // On a failed search the previous team is cleared, so join cannot act on a
                    // team from an older query.
                    showTeam(null);
                    ToastUtils.showToast(bean.message);
                }
            }

            @Override
            public void onInternError(int i, String s) {
                progressRel.setVisibility(View.GONE);
                ToastUtils.showToast(s);
            }
        });
    }

    /**
     * This is the one place that changes teamInfo, so the stored team, the adapter row and the
     * join button never disagree. Passing null clears all three.
     */
    private void showTeam(SearchTeamBean.CameraTeamInfo info) {
        teamInfo = info;
        searchAdapter.setData(info);
        joinBtn.setVisibility(info == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Asks to join: "1" means joined at once, any other success code that the request waits for an
     * administrator's review.
     */
    private void requestJoin(SearchTeamBean.CameraTeamInfo info) {
        progressRel.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        // The request sends both the id and the team number of the team returned by the search.
        params.put("teamId", info.id);
        params.put("teamCode", info.teamCode);
        NetRequest.postFormRequest(BaseAPI.joinOne, params, InvitationBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object object, int flag, String msg) {
                progressRel.setVisibility(View.GONE);
                if (object == null) {
                    return;
                }
                InvitationBean bean = (InvitationBean) object;
                if (isRequestSuccess(bean.success)) {
                    if ("1".equals(bean.success)) {
                        ToastUtils.showToast("已加入团队");
                    } else {
                        ToastUtils.showToast("已申请加入，请等待管理员审核");
                    }
                    // Both kinds of success close the screen; a failure keeps it open with the
                    // server's message.
                    activityFinish();
                } else {
                    ToastUtils.showToast(bean.message);
                }
            }

            @Override
            public void onInternError(int i, String s) {
                progressRel.setVisibility(View.GONE);
                ToastUtils.showToast(s);
            }
        });
    }

    /**
     * Hides the keyboard before finishing, so it does not stay open over the previous screen.
     */
    private void activityFinish() {
        SoftKeyboardUtil.hideSoftKeyboard(this);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through activityFinish so the keyboard is hidden too. Returning true stops the
        // default back handling from running as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activityFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_searchteam;
    }

    @Override
    public boolean isBindEventBusHere() {
        // The screen does not register for event bus events, so subBusComming below is left empty.
        return false;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }
}
