/*
 * Shows the membership purchase screen for one tier, chosen by `type` (0, 1 or 2), with three
 * billing periods: month, season and year. `initViewsAndEvents` fills in built-in price texts.
 * Later, the public setters deliver one `ProductBean.Content` per tier and period, and each setter
 * re-runs `setPriceData`. That method overwrites the price texts and calls `setData`, which moves
 * the selection marker and rebuilds the pay-button label. Tapping a period row changes `payType`.
 * The pay button opens a confirmation dialog, then picks the product by `type` and `payType` and
 * hands its `appleId` to `PayUtil`, with a progress overlay shown until `PayUtil` calls back.
 */
package com.android.project.ui.main.team.personal.fragment;

import android.graphics.Paint;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.bean.user.ProductBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.datautil.PayUtil;
import com.android.project.ui.main.team.personal.activity.VipActivity;
import com.android.project.ui.webview.WebViewActivity;
import com.android.project.util.ConUtil;
import com.android.project.util.DialogUtil;

/**
 * The `BindView` fields are assigned by `VipFragment_ViewBinding` and set back to null by its
 * `unbind`, so they are only usable between those two calls.
 */
public class VipFragment extends BaseFragment {

    @BindView(R.id.fragment_vip_vipTitle)
    public TextView vipTitle;
    @BindView(R.id.fragment_vip_vipContent)
    public TextView vipContent;

    @BindView(R.id.fragment_vip_monthVipSelectRel)
    public RelativeLayout monthVipSelectRel;
    @BindView(R.id.fragment_vip_monthVipPriceText)
    public TextView monthVipPriceText;
    @BindView(R.id.fragment_vip_monthVipDayText)
    public TextView monthVipDayText;

    @BindView(R.id.fragment_vip_seasonVipSelectRel)
    public RelativeLayout seasonVipSelectRel;
    @BindView(R.id.fragment_vip_seasonVipPriceText)
    public TextView seasonVipPriceText;
    @BindView(R.id.fragment_vip_seasonVipDayText)
    public TextView seasonVipDayText;

    @BindView(R.id.fragment_vip_yearVipSelectRel)
    public RelativeLayout yearVipSelectRel;
    @BindView(R.id.fragment_vip_yearVipPriceText)
    public TextView yearVipPriceText;
    @BindView(R.id.fragment_vip_yearVipDayText)
    public TextView yearVipDayText;


    @BindView(R.id.fragment_vip_yinsizhengceText)
    public TextView yinsizhengceText;
    @BindView(R.id.fragment_vip_neigouText)
    public TextView neigouText;
    @BindView(R.id.fragment_vip_yonghuxieyiText)
    public TextView yonghuxieyiText;

    @BindView(R.id.fragment_vip_payBtn)
    public Button fragment_vip_payBtn;

    @BindView(R.id.fragment_vip_recyclerView)
    public RecyclerView recyclerView;

    /**
     * Created in `initViewsAndEvents` and attached to `recyclerView`; the list is hidden when
     * `type` is 2.
     */
    public VipAdpater vipAdpater;

    /**
     * Index order month, season, year matches the `payType` values 0, 1 and 2, which `setData`
     * uses to show exactly one marker.
     */
    public View[] vipSelectRels;

    @BindView(R.id.fragment_vip_progressRel)
    public RelativeLayout progressRel;

    /**
     * 0：初级VIP 1：高级VIP 2：无广告VIP
     */
    public int type;

    /**
     * Selected period: 0 month, 1 season, 2 year, the same values as `monthPayType`,
     * `seasonPayType` and `yearPayType`. It starts at 0, so the month row is preselected.
     */
    public int payType;


    /**
     * The tier is fixed at construction. A value outside 0..2 leaves the layout's own price texts
     * in place, and confirmed payments then do nothing.
     */
    public VipFragment(int type) {
        this.type = type;
    }

    /**
     * Products for each tier and period, null until the matching setter runs. While null, that
     * period keeps its built-in price text, and a confirmed payment for it is skipped without
     * feedback.
     */
    public ProductBean.Content Ad_free_month;
    public ProductBean.Content Ad_free_year;
    public ProductBean.Content Ad_free_season;

    public ProductBean.Content primary_month;
    public ProductBean.Content primary_year;
    public ProductBean.Content primary_season;

    public ProductBean.Content advanced_month;
    public ProductBean.Content advanced_year;
    public ProductBean.Content advanced_season;

    @OnClick({R.id.fragment_vip_yinsizhengceText, R.id.fragment_vip_neigouText,
            R.id.fragment_vip_yonghuxieyiText, R.id.fragment_vip_payBtn,
            R.id.fragment_vip_monthVipRel, R.id.fragment_vip_seasonVipRel,
            R.id.fragment_vip_yearVipRel})
    public void OnClick(View view) {
        // One handler serves every bound view; `VipFragment_ViewBinding` forwards each click here
        // and the id picks the branch.
        switch (view.getId()) {
            case R.id.fragment_vip_yinsizhengceText:
                WebViewActivity.jump(getContext(), "https://static.example/config/privacyPolicy.html", "工作蜂隐私政策");
                break;
            case R.id.fragment_vip_neigouText:
                break;
            case R.id.fragment_vip_yonghuxieyiText:
                WebViewActivity.jump(getContext(), "https://static.example/config/vip.html", "工作蜂会员协议");
                break;
            case R.id.fragment_vip_payBtn:
                // Each period path shows a confirmation dialog before any payment starts; a
                // `payType` outside 0..2 does nothing.
                if (payType == 0) {
                    payMonth();
                } else if (payType == 1) {
                    paySeason();
                } else if (payType == 2) {
                    payYear();
                }
                break;
            // Row taps only change the selection; `setData` moves the marker and copies that row's
            // current price text into the pay button.
            case R.id.fragment_vip_monthVipRel:
                payType = 0;
                setData();
                break;
            case R.id.fragment_vip_seasonVipRel:
                payType = 1;
                setData();
                break;
            case R.id.fragment_vip_yearVipRel:
                payType = 2;
                setData();
                break;
        }
    }

    /**
     * The overlay is shown before the payment call and hidden only inside the callback, so it
     * stays up until `PayUtil` invokes the listener.
     */
    private void pay(String appleId) {
        progressRel.setVisibility(View.VISIBLE);
        PayUtil.instance().pay(getContext(), appleId, new PayUtil.CallBackListener() {
            @Override
            public void callBack() {
                progressRel.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Each of the nine helpers below pays for one tier and period using that product's `appleId`,
     * and does nothing if the product has not been delivered yet.
     */
    private void payChujiYearVip() {
        if (primary_year != null) {
            pay(primary_year.appleId);
        }
    }

    private void payChujiMonthVip() {
        if (primary_month != null) {
            pay(primary_month.appleId);
        }
    }

    private void payChujiSeasonVip() {
        if (primary_season != null) {
            pay(primary_season.appleId);
        }
    }

    private void payGaojiYearVip() {
        if (advanced_year != null) {
            pay(advanced_year.appleId);
        }
    }

    private void payGaojiMonthVip() {
        if (advanced_month != null) {
            pay(advanced_month.appleId);
        }
    }

    private void payGaojiSeasonVip() {
        if (advanced_season != null) {
            pay(advanced_season.appleId);
        }
    }

    private void payAd_free_yearVip() {
        if (Ad_free_year != null) {
            pay(Ad_free_year.appleId);
        }
    }

    private void payAd_free_monthVip() {
        if (Ad_free_month != null) {
            pay(Ad_free_month.appleId);
        }
    }

    private void payAd_free_seasonVip() {
        if (Ad_free_season != null) {
            pay(Ad_free_season.appleId);
        }
    }


    /**
     * The dialog result decides: on cancel nothing happens, and on confirm `type` selects the
     * tier's yearly product. `payMonth` and `paySeason` follow the same shape.
     */
    private void payYear() {
        DialogUtil.showPayDilaog(getActivity(), new DialogUtil.ClickListener() {
            @Override
            public void onClick(boolean isConfirm) {
                if (isConfirm) {
                    if (type == 0) {
                        payChujiYearVip();
                    } else if (type == 1) {
                        payGaojiYearVip();
                    } else if (type == 2) {
                        payAd_free_yearVip();
                    }
                }
            }
        });
    }

    /**
     * Same flow as `payYear`, routed to the monthly product of the current tier.
     */
    private void payMonth() {
        DialogUtil.showPayDilaog(getActivity(), new DialogUtil.ClickListener() {
            @Override
            public void onClick(boolean isConfirm) {
                if (isConfirm) {
                    if (type == 0) {
                        payChujiMonthVip();
                    } else if (type == 1) {
                        payGaojiMonthVip();
                    } else if (type == 2) {
                        payAd_free_monthVip();
                    }
                }
            }
        });
    }

    /**
     * Same flow as `payYear`, routed to the seasonal product of the current tier.
     */
    private void paySeason() {
        DialogUtil.showPayDilaog(getActivity(), new DialogUtil.ClickListener() {
            @Override
            public void onClick(boolean isConfirm) {
                if (isConfirm) {
                    if (type == 0) {
                        payChujiSeasonVip();
                    } else if (type == 1) {
                        payGaojiSeasonVip();
                    } else if (type == 2) {
                        payAd_free_seasonVip();
                    }
                }
            }
        });
    }


    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_vip;
    }

    @Override
    public void initViewsAndEvents() {

        // `setFlags` replaces the whole flag set, including anti-aliasing, so anti-aliasing is
        // switched back on right after for each link text.
        yinsizhengceText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); ////下划线
        yinsizhengceText.getPaint().setAntiAlias(true);//抗锯齿

        neigouText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); ////下划线
        neigouText.getPaint().setAntiAlias(true);//抗锯齿

        yonghuxieyiText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); ////下划线
        yonghuxieyiText.getPaint().setAntiAlias(true);//抗锯齿

        vipAdpater = new VipAdpater(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(vipAdpater);
        recyclerView.setVisibility(View.VISIBLE);



        // Must be built before `setPriceData` runs, because `setData` iterates this array.
        vipSelectRels = new View[]{monthVipSelectRel, seasonVipSelectRel, yearVipSelectRel};

        vipTitle.setText("开通会员，解锁此功能");
        vipContent.setText("所有App内水印拍照功能可完全访问，不收取额外费用，无需承诺，随时取消。");

        // Each tier has its own built-in prices; tier 2 also replaces the title and content and
        // hides the list.
        if (type == 0) {
            monthVipPriceText.setText("18元/月");
            monthVipDayText.setText("≈ 0.19/天");

            seasonVipPriceText.setText("45元/季");
            seasonVipDayText.setText("≈ 0.1/天");

            yearVipPriceText.setText("128元/年");
            yearVipDayText.setText("≈ 0.07/天");

        } else if (type == 1) {
            monthVipPriceText.setText("28元/月");
            monthVipDayText.setText("≈ 0.93/天");

            seasonVipPriceText.setText("68元/季");
            seasonVipDayText.setText("≈ 0.75/天");

            yearVipPriceText.setText("198元/年");
            yearVipDayText.setText("≈ 0.54/天");
        } else if (type == 2) {
            vipTitle.setText("开通会员，免广告");
            vipContent.setText("非会员每天可能会看到多次广告，还请多谅解");
            recyclerView.setVisibility(View.GONE);

            monthVipPriceText.setText("5元/月");
            monthVipDayText.setText("≈ 0.19/天");

            seasonVipPriceText.setText("9元/季");
            seasonVipDayText.setText("≈ 0.1/天");

            yearVipPriceText.setText("28元/年");
            yearVipDayText.setText("≈ 0.07/天");
        }

        // Overwrites the built-in texts with any products already delivered and sets the initial
        // pay-button label.
        setPriceData();
    }

    /**
     * Each setter stores its product and refreshes the screen. If the views are not bound yet,
     * only the field changes and `initViewsAndEvents` shows it later.
     */
    public void setPayPrimaryYear(ProductBean.Content content) {
        this.primary_year = content;
        setPriceData();
    }

    public void setPayPrimaryMonth(ProductBean.Content content) {
        this.primary_month = content;
        setPriceData();
    }

    public void setPayPrimarySeason(ProductBean.Content content) {
        this.primary_season = content;
        setPriceData();
    }

    public void setPayAdvancedYear(ProductBean.Content content) {
        this.advanced_year = content;
        setPriceData();
    }

    public void setPayAdvancedMonth(ProductBean.Content content) {
        this.advanced_month = content;
        setPriceData();
    }

    public void setPayAdvancedSeason(ProductBean.Content content) {
        this.advanced_season = content;
        setPriceData();
    }


    public void setAdFreeYear(ProductBean.Content content) {
        this.Ad_free_year = content;
        setPriceData();
    }

    public void setAdFreeMonth(ProductBean.Content content) {
        this.Ad_free_month = content;
        setPriceData();
    }

    public void setAdFreeSeason(ProductBean.Content content) {
        this.Ad_free_season = content;
        setPriceData();
    }

    /**
     * Runs only while all six price views are bound. For the current tier, every delivered product
     * replaces its period's texts; products of other tiers are stored but not shown. For example,
     * a monthly price of 18 gives "18元/月", with the per-day text taken from
     * `ConUtil.getPriceOneDay(price, 30)`. Seasons use 90 days and years use 365 days.
     */
    private void setPriceData() {
        if (monthVipPriceText != null && monthVipDayText != null &&
                seasonVipPriceText != null && seasonVipDayText != null &&
                yearVipPriceText != null && yearVipDayText != null) {

            if (type == 0) {
                if (primary_month != null) {
                    monthVipPriceText.setText(primary_month.price + "元/月");
                    monthVipDayText.setText("≈ " + ConUtil.getPriceOneDay(primary_month.price, 30) + "/天");
                }
                if (primary_season != null) {
                    seasonVipPriceText.setText(primary_season.price + "元/季");
                    seasonVipDayText.setText("≈ " + ConUtil.getPriceOneDay(primary_season.price, 90) + "/天");
                }
                if (primary_year != null) {
                    yearVipPriceText.setText(primary_year.price + "元/年");
                    yearVipDayText.setText("≈ " + ConUtil.getPriceOneDay(primary_year.price, 365) + "/天");
                }
            } else if (type == 1) {
                if (advanced_month != null) {
                    monthVipPriceText.setText(advanced_month.price + "元/月");
                    monthVipDayText.setText("≈ " + ConUtil.getPriceOneDay(advanced_month.price, 30) + "/天");
                }
                if (advanced_season != null) {
                    seasonVipPriceText.setText(advanced_season.price + "元/季");
                    seasonVipDayText.setText("≈ " + ConUtil.getPriceOneDay(advanced_season.price, 90) + "/天");
                }
                if (advanced_year != null) {
                    yearVipPriceText.setText(advanced_year.price + "元/年");
                    yearVipDayText.setText("≈ " + ConUtil.getPriceOneDay(advanced_year.price, 365) + "/天");
                }
            } else if (type == 2) {
                if (Ad_free_month != null) {
                    monthVipPriceText.setText(Ad_free_month.price + "元/月");
                    monthVipDayText.setText("≈ " + ConUtil.getPriceOneDay(Ad_free_month.price, 30) + "/天");
                }
                if (Ad_free_season != null) {
                    seasonVipPriceText.setText(Ad_free_season.price + "元/季");
                    seasonVipDayText.setText("≈ " + ConUtil.getPriceOneDay(Ad_free_season.price, 90) + "/天");
                }
                if (Ad_free_year != null) {
                    yearVipPriceText.setText(Ad_free_year.price + "元/年");
                    yearVipDayText.setText("≈ " + ConUtil.getPriceOneDay(Ad_free_year.price, 365) + "/天");
                }
            }

            // Has to come after the texts are updated, since the pay-button label is copied from
            // them.
            setData();
        }
    }

    /**
     * Shows only the marker whose index equals `payType` and hides the others. It then builds the
     * button label from that period's displayed price. For example, with `payType` 1 and a season
     * text of "45元/季", the label becomes "立即以 45元/季 开通".
     */
    private void setData() {

        for (int i = 0; i < vipSelectRels.length; i++) {
            if (i == payType) {
                vipSelectRels[i].setVisibility(View.VISIBLE);
            } else {
                vipSelectRels[i].setVisibility(View.GONE);
            }
        }

        if (payType == 2) {
            fragment_vip_payBtn.setText("立即以 " + yearVipPriceText.getText().toString() + " 开通");
        } else if (payType == 1) {
            fragment_vip_payBtn.setText("立即以 " + seasonVipPriceText.getText().toString() + " 开通");
        } else if (payType == 0) {
            fragment_vip_payBtn.setText("立即以 " + monthVipPriceText.getText().toString() + " 开通");
        }
    }

    /**
     * Same numeric codes that `payType` holds and that `OnClick` assigns.
     */
    public static final int monthPayType = 0;
    public static final int seasonPayType = 1;
    public static final int yearPayType = 2;

    /**
     * Shows the overlay while `PayUtil` queries the result. On callback it clears the host's
     * `isPaySuccessIng` flag, asks the host to reload user info, and hides the overlay. The cast
     * requires the host activity to be a `VipActivity`.
     */
    public void requestWeiXinPayResult() {
        progressRel.setVisibility(View.VISIBLE);
        PayUtil.instance().requestWeiXinPayResult(new PayUtil.CallBackListener() {
            @Override
            public void callBack() {
                Log.e("ceshi", "requestWeiXinPayResult callBack: ");
                VipActivity vipActivity = (VipActivity) getActivity();
                vipActivity.isPaySuccessIng = false;
                vipActivity.requesUserInfo();
                progressRel.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void handleMessage(Message message) {}

    /**
     * Returns false; `handleMessage` and `subBusComming` are empty, so this fragment ignores both
     * message and bus callbacks.
     */
    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void subBusComming(EventCenter center) {}

}
