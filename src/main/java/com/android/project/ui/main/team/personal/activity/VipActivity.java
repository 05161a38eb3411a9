/*
 * Shows the membership purchase screen. It builds one to three VipFragment pages in a swipeable
 * pager, chosen from the UserInfo flags, and highlights the tab title of the selected page. It
 * loads product prices from the server and hands each one to the fragment whose product id it
 * matches. When event code 1006 arrives, it asks every fragment it built to request its payment
 * result. On close or back, an overlay (dialogRel) is shown before leaving; choosing an option in
 * it hides it and jumps to that option's page.
 */
package com.android.project.ui.main.team.personal.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.application.BaseApplication;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.user.LogonBean;
import com.android.project.pro.bean.user.ProductBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.adapter.MyFragmentsAdapter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.personal.fragment.VipFragment;
import com.android.project.ui.webview.WebViewActivity;
import com.android.project.util.ConUtil;
import com.android.project.util.ToastUtils;
import com.android.project.view.XViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 个人中心 会员开通
 *
 */
public class VipActivity extends BaseActivity {

    @BindView(R.id.activity_vip_freeAdsText)
    public TextView freeAdsText;
    @BindView(R.id.activity_vip_freeAdsLinear)
    public LinearLayout freeAdsLinear;
    @BindView(R.id.activity_vip_chujiText)
    public TextView chujiText;
    @BindView(R.id.activity_vip_chujiLinear)
    public LinearLayout chujiLinear;
    @BindView(R.id.activity_vip_gaojiText)
    public TextView gaojiText;
    @BindView(R.id.activity_vip_viewpage)
    public XViewPager mXViewPager;

    @BindView(R.id.activity_vip_dialog_freeAdsRel)
    public RelativeLayout freeAdsRel;
    @BindView(R.id.activity_vip_dialog_primaryVipRel)
    public RelativeLayout primaryVipRel;
    @BindView(R.id.activity_vip_dialogRel)
    public RelativeLayout dialogRel;
    @BindView(R.id.activity_vip_dialog_freeAdsBtn)
    public TextView freeAdsBtn;
    @BindView(R.id.activity_vip_dialog_primaryVipBtn)
    public TextView primaryVipBtn;
    @BindView(R.id.activity_vip_dialog_advancedVipBtn)
    public TextView advancedVipBtn;

    /**
     * Pages in pager order. They are built in initViewsAndEvents in the same order as titleTexts,
     * so a page index is also a title index.
     */
    public List<BaseFragment> mFragments;
    /**
     * Each of these three stays null when its page is not built, which is why requestProduct and
     * subBusComming check for null before use.
     */
    public VipFragment freeAdsFragment;
    public VipFragment vipFragment0;
    public VipFragment vipFragment1;

    /**
     * Tab titles in page order. The length (1, 2 or 3) tells which layout is active and drives the
     * tab-to-page mapping.
     */
    public TextView titleTexts[];

    /**
     * Index of the selected page; it starts at 0 and is updated from onPageSelected.
     */
    public int currentPage;
    /**
     * Set to true when event 1006 arrives in subBusComming.
     */
    public boolean isPaySuccessIng;

    /**
     * Product ids compared with each content.id in requestProduct to route a price to the right
     * page and button.
     */
    public final String Ad_free_month = "Ad_free_month";
    public final String Ad_free_season = "Ad_free_season";
    public final String Ad_free_year = "Ad_free_year";
    public final String primary_month = "primary_month";
    public final String primary_season = "primary_season";
    public final String primary_year = "primary_year";
    public final String advanced_month = "advanced_month";
    public final String advanced_season = "advanced_season";
    public final String advanced_year = "advanced_year";


    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_vip;
    }

    public static void jump(Activity context) {
        context.startActivity(new Intent(context, VipActivity.class));
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        mFragments = new ArrayList<>();
        // Every option row and tab is made visible first, and each branch below then hides the
        // ones that do not apply.
        freeAdsRel.setVisibility(View.VISIBLE);
        primaryVipRel.setVisibility(View.VISIBLE);
        chujiLinear.setVisibility(View.VISIBLE);
        freeAdsLinear.setVisibility(View.VISIBLE);
        mFragments.clear();
        // Three layouts result. A superpunch user who is also gaoji gets one page (type 1). A
        // superpunch user who is not gaoji gets pages 0 and 1, with free-ads hidden. Any other
        // user gets pages 2, 0 and 1, with free-ads first.
        if (UserInfo.getInstance().isSuperpunch()) {
            if (UserInfo.getInstance().isGaojiVip()) {
                // 高级会员不需要交钱，只更新UI
                freeAdsRel.setVisibility(View.GONE);
                primaryVipRel.setVisibility(View.GONE);
                chujiLinear.setVisibility(View.GONE);
                freeAdsLinear.setVisibility(View.GONE);
                titleTexts =  new TextView[]{gaojiText};
                vipFragment1 = new VipFragment(1);
                mFragments.add(vipFragment1);
            } else {
                titleTexts =  new TextView[]{chujiText, gaojiText};
                freeAdsRel.setVisibility(View.GONE);
                freeAdsLinear.setVisibility(View.GONE);
                vipFragment0 = new VipFragment(0);
                vipFragment1 = new VipFragment(1);
                mFragments.add(vipFragment0);
                mFragments.add(vipFragment1);
            }
        } else {
            titleTexts =  new TextView[]{freeAdsText, chujiText, gaojiText};
            freeAdsFragment = new VipFragment(2);
            vipFragment0 = new VipFragment(0);
            vipFragment1 = new VipFragment(1);
            mFragments.add(freeAdsFragment);
            mFragments.add(vipFragment0);
            mFragments.add(vipFragment1);
        }
        mXViewPager.setEnableScroll(true);
        // A limit of 3 keeps up to three pages on each side of the current one, so none of the at
        // most three pages is torn down while swiping.
        mXViewPager.setOffscreenPageLimit(3);
        mXViewPager.setAdapter(new MyFragmentsAdapter(getSupportFragmentManager(), mFragments));
        mXViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected index is recorded before setData so the recolouring uses the new
                // page.
                currentPage = position;
                setData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The first tab is coloured before any swipe. Product prices arrive later through the
        // asynchronous request.
        setData();
        requestProduct();
    }

    // 两个标签时没有免广告页，页码要前移一位
    private void clickChuJiTab() {
        if (titleTexts.length == 2) {
            mXViewPager.setCurrentItem(0, false);
        } else {
            mXViewPager.setCurrentItem(1, false);
        }
    }

    private void clickGaoJiTab() {
        // The advanced page is always last: index 1 in the two-tab layout and index 2 in the
        // three-tab layout.
        if (titleTexts.length == 2) {
            mXViewPager.setCurrentItem(1, false);
        } else {
            mXViewPager.setCurrentItem(2, false);
        }
    }

    private void setData() {
        // Clamps a stale index to the last tab; for example, currentPage 2 with a single tab
        // becomes 0.
        if (currentPage >= titleTexts.length) {
            currentPage = titleTexts.length - 1;
        }
        // The selected title is painted back_blue and all others black.
        for(int i = 0; i < titleTexts.length; i++) {
            if (i == currentPage) {
                titleTexts[i].setTextColor(BaseApplication.getColorByResId(R.color.back_blue));
            } else {
                titleTexts[i].setTextColor(BaseApplication.getColorByResId(R.color.black));
            }
        }
    }

    @OnClick({R.id.activity_vip_closeImg, R.id.activity_vip_freeAdsLinear, R.id.activity_vip_chujiLinear, R.id.activity_vip_gaojiLinear,
            R.id.activity_vip_dialog_closeImg, R.id.activity_vip_dialog_freeAdsRel, R.id.activity_vip_dialog_primaryVipRel,
            R.id.activity_vip_dialog_advancedVipRel, R.id.activity_vip_yonghuxieyiText, R.id.activity_vip_yinsizhengceText
    })
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.activity_vip_closeImg:
                // The first close press only shows the overlay; a press while the overlay is
                // visible finishes the activity.
                if (dialogRel.getVisibility() == View.GONE) {
                    dialogRel.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
                break;
            case R.id.activity_vip_freeAdsLinear:
                // The free-ads row is visible only in the three-tab layout, where its page is
                // first, so index 0 is used directly.
                mXViewPager.setCurrentItem(0, false);
                break;
            case R.id.activity_vip_chujiLinear:
                clickChuJiTab();
                break;
            case R.id.activity_vip_gaojiLinear:
                clickGaoJiTab();
                break;
            case R.id.activity_vip_dialog_closeImg:
                finish();
                break;
            case R.id.activity_vip_dialog_freeAdsRel:
                // Each overlay choice hides the overlay and then jumps exactly as the matching tab
                // does.
                dialogRel.setVisibility(View.GONE);
                mXViewPager.setCurrentItem(0, false);
                break;
            case R.id.activity_vip_dialog_primaryVipRel:
                dialogRel.setVisibility(View.GONE);
                clickChuJiTab();
                break;
            case R.id.activity_vip_dialog_advancedVipRel:
                dialogRel.setVisibility(View.GONE);
                clickGaoJiTab();
                break;
            case R.id.activity_vip_yonghuxieyiText:
                // Both agreement texts open a fixed page in WebViewActivity with a title.
                WebViewActivity.jump(this, "https://images.example/cameraconfig/vip.html", "工作蜂会员协议");
                break;
            case R.id.activity_vip_yinsizhengceText:
                WebViewActivity.jump(this, "https://images.example/cameraconfig/privacyPolicy.html", "工作蜂隐私政策");
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while the overlay is hidden shows it and consumes the key. Back while it is visible
        // falls through to default handling, which can close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && dialogRel.getVisibility() == View.GONE) {
            dialogRel.setVisibility(View.VISIBLE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isBindEventBusHere() {
        // Returning true registers this activity for events, which is how subBusComming receives
        // event 1006.
        return true;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    // 更新用户信息
    public void requesUserInfo() {
        // Nothing is sent unless ConUtil.isUseOkhttp() is true and the user is logged in.
        if (!ConUtil.isUseOkhttp() || !UserInfo.getInstance().isLogin()) {
            return;
        }
        NetRequest.getFormRequest(BaseAPI.userInfo, null,
                LogonBean.class, new OnResponseListener() {
                    @Override
                    public void onComplete(Object result, int flag, String json) {
                        // The progress indicator is dismissed on every completion, even when the
                        // result is null or unsuccessful.
                        progressDismiss();
                        if (result == null) {
                            return;
                        }
                        LogonBean bean = (LogonBean)result;
                        if (!isRequestSuccess(bean.success)) {
                            return;
                        }
                        // Only a successful response updates the stored user info and closes the
                        // screen; failures leave it open without a message.
                        UserInfo.getInstance().setUserInfo(bean.content);
                        finish();
                    }

                    @Override
                    public void onInternError(int error, String exception) {
                        progressDismiss();
                    }
                });
    }

    // 请求产品
    public void requestProduct() {
        // No login check is made here; the product list is requested for every user when the
        // screen opens.
        NetRequest.getFormRequest(BaseAPI.product_v2, null,
                ProductBean.class, new OnResponseListener() {
                    @Override
                    public void onComplete(Object result, int flag, String json) {
                        if (result == null) {
                            return;
                        }
                        ProductBean bean = (ProductBean)result;
                        if (!isRequestSuccess(bean.success)) {
                            // A response that is not successful shows the server's message as a
                            // toast, and no prices are applied.
                            ToastUtils.showToast(bean.message);
                            return;
                        }
                        // Each product is routed by id to its fragment, and ids matching none of
                        // the nine constants are skipped. A product for a page that was not built
                        // is skipped too, because its fragment is null.
                        for(int i = 0; i < bean.content.size(); i++) {
                            ProductBean.Content content = bean.content.get(i);
                            // The price is divided by 100 in place before any use, so a value of
                            // 1800 reaches the fragment and the button label as 18.
                            content.price = content.price / 100;
                            if (Ad_free_month.equals(content.id)) {
                                if (freeAdsFragment != null) {
                                    freeAdsFragment.setAdFreeMonth(content);
                                    // Only the monthly product of each tier sets the overlay
                                    // button text, shown as a per-month starting price.
                                    freeAdsBtn.setText("￥" + content.price + "/月起");
                                }
                            } else if (Ad_free_season.equals(content.id)) {
                                if (freeAdsFragment != null) {
                                    freeAdsFragment.setAdFreeSeason(content);
                                }
                            } else if (Ad_free_year.equals(content.id)) {
                                if (freeAdsFragment != null) {
                                    freeAdsFragment.setAdFreeYear(content);
                                }
                            } else if (primary_month.equals(content.id)) {
                                if (vipFragment0 != null) {
                                    vipFragment0.setPayPrimaryMonth(content);
                                    primaryVipBtn.setText("￥" + content.price + "/月起");
                                }
                            } else if (primary_season.equals(content.id)) {
                                if (vipFragment0 != null) {
                                    vipFragment0.setPayPrimarySeason(content);
                                }
                            } else if (primary_year.equals(content.id)) {
                                if (vipFragment0 != null) {
                                    vipFragment0.setPayPrimaryYear(content);
                                }
                            } else if (advanced_month.equals(content.id)) {
                                if (vipFragment1 != null) {
                                    vipFragment1.setPayAdvancedMonth(content);
                                    advancedVipBtn.setText("￥" + content.price + "/月起");
                                }
                            }else if (advanced_season.equals(content.id)) {
                                if (vipFragment1 != null) {
                                    vipFragment1.setPayAdvancedSeason(content);
                                }
                            }else if (advanced_year.equals(content.id)) {
                                if (vipFragment1 != null) {
                                    vipFragment1.setPayAdvancedYear(content);
                                }
                            }
                        }
                    }

                    @Override
                    public void onInternError(int error, String exception) {
                        // Transport errors are shown as a toast with the exception text.
                        ToastUtils.showToast(exception);
                    }
                });
    }
    @Override
    public void subBusComming(EventCenter eventCenter) {
        // The received event code is logged before filtering.
        Log.e("ceshi", "subBusComming: eventCenter.eventCode = " + eventCenter.eventCode + ", 1006");
        // Only event 1006 is handled. Each fragment that was built is asked to request its payment
        // result, so the result is queried on every page, not just the visible one.
        if (eventCenter.eventCode == 1006) {
            isPaySuccessIng = true;
            if (freeAdsFragment != null) {
                freeAdsFragment.requestWeiXinPayResult();
            }
            if (vipFragment0 != null) {
                vipFragment0.requestWeiXinPayResult();
            }
            if (vipFragment1 != null) {
                vipFragment1.requestWeiXinPayResult();
            }
        }
    }
}
