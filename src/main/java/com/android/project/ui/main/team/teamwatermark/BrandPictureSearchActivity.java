/*
 * Lets the user search brands by name, page through the results in a two-column grid and pick one,
 * which is posted on EventBus under CONSTANT.EVENT_SELECTHEADLOGO_CODE before the screen finishes.
 * The search button resets pageNum to 1, stores the text in searchText and calls requestBrandData.
 * That method replaces the list for page 1, appends for later pages, and advances pageNum after
 * each non-empty page. Load-more repeats the request with searchText and the current pageNum. The
 * pageState extra decides whether a tap sends the whole brand as JSON or one of its two logo URLs.
 * Taps do nothing but open PayFragment unless UserInfo reports isSuperpunch.
 */
package com.android.project.ui.main.team.teamwatermark;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.constant.CONSTANT;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.teamwm.BrandPreviewBean;
import com.android.project.pro.bean.teamwm.BrandPreviewItemBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.login.LoginFragment;
import com.android.project.ui.main.team.login.PayFragment;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.set.BrandSetActivity;
import com.android.project.ui.main.team.teamwatermark.adapter.BrandPictureSearchAdapter;
import com.android.project.ui.main.watermark.util.BrandHeaderUtil;
import com.android.project.util.DialogViewUtil;
import com.android.project.util.SoftKeyboardUtil;
import com.android.project.util.ToastUtils;
import org.greenrobot.eventbus.EventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;

public class BrandPictureSearchActivity extends BaseActivity {

    @BindView(R.id.activity_brand_picture_searchEdit)
    public EditText editText;

    @BindView(R.id.activity_brand_picture_search_recycler)
    public RecyclerView recyclerView;

    @BindView(R.id.activity_brand_picture_search_no)
    public LinearLayout searchNoTxt;

    @BindView(R.id.activity_brand_picture_searchDeleteImg)
    public ImageView deleteImg;

    @BindView(R.id.activity_brand_picture_search_progressRel)
    public RelativeLayout progressRel;

    @BindView(R.id.activity_brand_picture_search_refresh)
    public SmartRefreshLayout smartRefreshLayout;
    /*0：选择整个品牌  1：选择品牌logo*/
    public int pageState;

    public BrandPictureSearchAdapter brandPictureSearchAdapter;

    /**
     * Next page to request. It is reset to 1 by a new search, by the delete button and by emptied
     * text, and it is raised by one only after a response that holds at least one item.
     */
    public int pageNum = 1;

    /**
     * Text of the last submitted search. Load-more uses it rather than the live EditText, so edits
     * made after searching do not change later pages. It is null once the field is emptied, and
     * load-more then sends nothing.
     */
    private String searchText;

    /**
     * Both dialog fragments are created on first use and kept, so later calls reuse the same
     * instance.
     */
    public PayFragment payFragment;
    public LoginFragment loginFragment;

    public BrandPictureSearchActivity() {
    }

    /**
     * pageState travels as an int extra and is read back in initViewsAndEvents. Only 0 and 1
     * change what a tap does.
     */
    public static void jump(Context context, int pageState) {
        Intent intent = new Intent(context, BrandPictureSearchActivity.class);
        intent.putExtra("pageState", pageState);
        context.startActivity(intent);
    }

    /**
     * Bound to the three ids by BrandPictureSearchActivity_ViewBinding, which routes each click
     * here through a debouncing listener.
     */
    @OnClick({R.id.activity_brand_picture_searchBtn, R.id.activity_brand_picture_searchDeleteImg, R.id.activity_brand_picture_search_no_Btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.activity_brand_picture_search_no_Btn:
                BrandSetActivity.jump(BrandPictureSearchActivity.this);
                break;
            case R.id.activity_brand_picture_searchDeleteImg:
                // Setting empty text also fires afterTextChanged, which clears the adapter,
                // pageNum and searchText too. The steps that follow also hide the no-result view.
                editText.setText("");
                searchNoTxt.setVisibility(View.GONE);
                brandPictureSearchAdapter.setData(null);
                brandPictureSearchAdapter.notifyDataSetChanged();
                pageNum = 1;
                break;
            case R.id.activity_brand_picture_searchBtn:
                String searchContent = editText.getText().toString();
                if (!TextUtils.isEmpty(searchContent)) {
                    // Load-more is turned back on because an empty page from an earlier search may
                    // have switched it off.
                    smartRefreshLayout.setEnableLoadMore(true);
                    pageNum = 1;
                    searchText = searchContent;
                    requestBrandData(searchContent);
                } else {
                    ToastUtils.showToast(this, "请输入内容！");
                }
                break;
        }
    }


    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_brand_picture_search;
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setTitle("搜索品牌");

        // The current field value, 0, is the default when the extra is absent.
        pageState = getIntent().getIntExtra("pageState", pageState);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        brandPictureSearchAdapter = new BrandPictureSearchAdapter(this);
        recyclerView.setAdapter(brandPictureSearchAdapter);
        brandPictureSearchAdapter.setClickItemListener(new BrandPictureSearchAdapter.ClickItemListener() {
            @Override
            public void clickItem(int position) {
                // Any non-superpunch user gets the pay dialog and the tap ends there.
                if (!UserInfo.getInstance().isSuperpunch()){
                    showDaKaWangPay();
                    return;
                }
                // The position indexes the adapter's own data list, so it must match the list the
                // grid is showing.
                final BrandPreviewItemBean brandPreviewItemBean = brandPictureSearchAdapter.data.get(position);
                // With pageState 0 the whole item is sent. With pageState 1 a dialog offers
                // logoUrl (choice 0) and logoUrlSecond (choice 1), and only the chosen URL string
                // is sent.
                if (pageState == 0) {
                    selectHeadLogo(brandPreviewItemBean);
                } else if (pageState == 1) {
                    SoftKeyboardUtil.hideSoftKeyboard(BrandPictureSearchActivity.this);
                    DialogViewUtil.showBrandSelectDilaog(BrandPictureSearchActivity.this, brandPreviewItemBean.logoUrl, brandPreviewItemBean.logoUrlSecond,
                            new DialogViewUtil.ClickViewListener() {
                                @Override
                                public void clickView(int s) {
                                    if (s == 0) { //一级
                                        selectHeadLogo(brandPreviewItemBean.logoUrl);
                                    } else if (s == 1) { // 二级
                                        selectHeadLogo(brandPreviewItemBean.logoUrlSecond);
                                    }
                                }
                            });

                }
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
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
                // A non-empty field shows the delete icon. An empty field hides it and drops the
                // results and paging state, so the next search starts at page 1.
                if (s.toString().length() > 0) {
                    deleteImg.setVisibility(View.VISIBLE);
                } else {
                    deleteImg.setVisibility(View.GONE);
                    brandPictureSearchAdapter.setData(null);
                    brandPictureSearchAdapter.notifyDataSetChanged();
                    pageNum = 1;
                    searchText = null;
                }
            }
        });

        // Waits 500 ms before focusing the field and opening the keyboard. The null check returns
        // early if the bound views were cleared in the meantime.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (editText == null) return;
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.setSelection(editText.getText().length());
                editText.setCursorVisible(true);
                SoftKeyboardUtil.showSoftInputFromWindow(editText);
            }
        }, 500);

        // Pull-to-refresh is switched off and onRefresh is left empty; only load-more is active.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the text of the last search, with the current pageNum.
                String searchContent = searchText;
                if (!TextUtils.isEmpty(searchContent)) requestBrandData(searchContent);
            }
        });
    }

    /**
     * Fetches one page of 12 brands matching content. For example, searching "abc" sends pageNum
     * 1, replaces the list and sets pageNum to 2. The next load-more sends 2 and appends. A page
     * with no items switches load-more off and leaves pageNum unchanged.
     */
    private void requestBrandData(String content) {
        progressRel.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", pageNum + "");
        params.put("pageSize", "12");
        params.put("name", content);
        NetRequest.getFormRequest(BaseAPI.brand, params, BrandPreviewBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object obj, int tag, String message) {
                // The load-more footer and the progress overlay are closed before the result is
                // checked, so both end even when the server reports failure.
                smartRefreshLayout.finishLoadMore();
                progressRel.setVisibility(View.GONE);
                BrandPreviewBean bean = (BrandPreviewBean) obj;
                if (BrandPictureSearchActivity.this.isRequestSuccess(bean.success)) {
                    if (pageNum == 1) {
                        // A null or empty first page shows the no-result view, whose button leads
                        // to BrandSetActivity.
                        if (bean.content.list == null || bean.content.list.size() <= 0) {
                            searchNoTxt.setVisibility(View.VISIBLE);
                        } else {
                            searchNoTxt.setVisibility(View.GONE);
                        }
                        brandPictureSearchAdapter.setData(bean.content.list);
                    } else {
                        brandPictureSearchAdapter.addData(bean.content.list);
                    }

                    List<BrandPreviewItemBean> list = bean.content.list;

                    if (list != null && list.size() > 0) {
                        pageNum++;
                    } else {
                        // Load-more stays off until the search button turns it back on.
                        smartRefreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    ToastUtils.showToast(bean.message);
                }


            }

            @Override
            public void onInternError(int errorCode, String message) {
                ToastUtils.showToast(message);
                smartRefreshLayout.finishLoadMore();
                progressRel.setVisibility(View.GONE);
                // A network error shows the no-result view only on the first page; results
                // already listed stay as they are.
                if (pageNum == 1) searchNoTxt.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * Returns true, but subBusComming ignores every event it receives.
     */
    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void subBusComming(EventCenter event) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Hides the keyboard, turns the whole item into JSON with BrandHeaderUtil, posts it and closes
     * the screen.
     */
    public void selectHeadLogo(BrandPreviewItemBean previewItemBean) {
        SoftKeyboardUtil.hideSoftKeyboard(this);
        String json = BrandHeaderUtil.getJson(previewItemBean);
        EventBus.getDefault().post(new EventCenter<String>(CONSTANT.EVENT_SELECTHEADLOGO_CODE, json));
        finish();
    }



    /**
     * Posts a bare image URL under the same event code used for the JSON form, so a receiver of
     * that code may get either kind of string. The keyboard was already hidden before the dialog
     * opened.
     */
    public void selectHeadLogo(String imgUrl) {
        EventBus.getDefault().post(new EventCenter<String>(CONSTANT.EVENT_SELECTHEADLOGO_CODE, imgUrl));
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A login dialog still open when the user returns to this screen is dismissed.
        if (loginFragment != null) loginFragment.dismiss();
    }

    /**
     * The isAdded check stops the same fragment from being shown twice while it is already
     * attached.
     */
    public void showLogin() {
        if (loginFragment == null) loginFragment = LoginFragment.newInstance();
        if (!loginFragment.isAdded())
            loginFragment.show(getSupportFragmentManager(), "BrandSetActivity");
    }

    /**
     * The isAdded check stops the pay dialog from being added again while it is already showing.
     */
    public void showDaKaWangPay() {
        if (payFragment == null) payFragment = PayFragment.newInstance();
        if (!payFragment.isAdded())
            payFragment.show(getSupportFragmentManager(), "SyncPhotoActivity");
    }

}
