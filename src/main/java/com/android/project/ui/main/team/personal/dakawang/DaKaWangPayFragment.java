/*
 * Shows a membership purchase panel with three plans (one, three and six months) and starts
 * payment for the chosen plan. initViewsAndEvents gathers the bound views into arrays that share
 * one index, and show() fetches the product list, fills each row and works out the savings text.
 * selectPayIndex and mProductBean are shared state. Row clicks change the index, and initSelect
 * then redraws the highlight and the price on the pay button. pay() reads both to pick the product
 * id. A progress overlay is shown around each network or payment call and hidden in its callback.
 */
package com.android.project.ui.main.team.personal.dakawang;

import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.user.ProductBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.datautil.PayUtil;
import com.android.project.ui.webview.WebViewActivity;
import com.android.project.util.DialogUtil;
import com.android.project.util.TextViewUtil;
import com.android.project.util.ToastUtils;

public class DaKaWangPayFragment extends BaseFragment {
    @BindView(R.id.fragment_dakawangpay_payBtn)
    public TextView payBtn;
    @BindView(R.id.fragment_dakawangpay_progressRel)
    public RelativeLayout progressRel;
    @BindView(R.id.fragment_dakawangpay_payNotifyContent)
    public TextView payNotifyContent;

    /**
     * When this is 2, initViewsAndEvents loads the products right away. Any other value leaves
     * loading to a later call of show().
     */
    public int showPage;

    //月卡
    @BindView(R.id.fragment_dakawangpay_monthSelectRel)
    public RelativeLayout monthSelectRel;
    @BindView(R.id.fragment_dakawangpay_monthNameText)
    public TextView monthNameText;
    @BindView(R.id.fragment_dakawangpay_monthMoneyText)
    public TextView monthMoneyText;
    @BindView(R.id.fragment_dakawangpay_monthDetailText)
    public TextView monthDetailText;
    //3月卡
    @BindView(R.id.fragment_dakawangpay_3monthSelectRel)
    public RelativeLayout month3SelectRel;
    @BindView(R.id.fragment_dakawangpay_3monthNameText)
    public TextView month3NameText;
    @BindView(R.id.fragment_dakawangpay_3monthMoneyText)
    public TextView month3MoneyText;
    @BindView(R.id.fragment_dakawangpay_3monthDetailText)
    public TextView month3DetailText;
    @BindView(R.id.fragment_dakawangpay_3monthTipsText)
    public TextView month3TipsText;
    //6月卡
    @BindView(R.id.fragment_dakawangpay_6monthSelectRel)
    public RelativeLayout month6SelectRel;
    @BindView(R.id.fragment_dakawangpay_6monthNameText)
    public TextView month6NameText;
    @BindView(R.id.fragment_dakawangpay_6monthMoneyText)
    public TextView month6MoneyText;
    @BindView(R.id.fragment_dakawangpay_6monthDetailText)
    public TextView month6DetailText;
    @BindView(R.id.fragment_dakawangpay_6monthTipsText)
    public TextView month6TipsText;

    /**
     * Rows are indexed 0, 1 and 2 for the one-, three- and six-month plans, the same order as
     * selectPayIndex and the product list. These arrays are filled in initViewsAndEvents after the
     * views are bound.
     */
    public TextView nameTexts[];
    public TextView prieceTexts[];
    public TextView detailTexts[];
    public RelativeLayout selectRels[];
    public int selectPayIndex = 0;//0为月卡  1为3月卡  2为6月卡
    /**
     * Last product response from show(). It stays null until that response arrives, and initSelect
     * and pay() read it to find the selected plan's price and id.
     */
    public ProductBean mProductBean;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_dakawangpay;
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void subBusComming(EventCenter event) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * Makes the two agreement titles inside payNotifyContent clickable. TextViewUtil reports which
     * title was tapped as type: 0 for the first title, anything else for the second. Each title
     * opens its own page in WebViewActivity.
     */
    private void initPrivacy(){
        try {
            TextViewUtil.callService(getContext(), "成为会员即表示同意《工作蜂会员协议》，《工作蜂隐私政策》。"
                    , "工作蜂会员协议", "工作蜂隐私政策", payNotifyContent, new TextViewUtil.CallBackListener() {
                @Override
                public void callBack(int type) {
                    if (type == 0) {
                        WebViewActivity.jump(getContext(), "https://static.example/cameraconfig/vip_workbee.html", "工作蜂会员协议");
                    } else {
                        WebViewActivity.jump(getContext(), "https://static.example/cameraconfig/privacyPolicy_workbee.html", "工作蜂隐私政策");
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Redraws the selection: the selected row gets the blue frame and the others get the gray one.
     * The pay button shows a price only when the product list has an entry at selectPayIndex;
     * otherwise it keeps a plain label, so this method can run before show() has returned.
     */
    private void initSelect(){
        for (int i = 0 ; i < selectRels.length ; i ++){
            if (i == selectPayIndex){
                selectRels[i].setBackgroundResource(R.drawable.kuang_blue3);
            }else{
                selectRels[i].setBackgroundResource(R.drawable.kuang_gay2);
            }
        }
        if (mProductBean == null || mProductBean.content == null || mProductBean.content.size() == 0 || mProductBean.content.size() <= selectPayIndex){
            payBtn.setText("立即开通");
            return;
        }
        // The price is divided by 100 and truncated to a whole number. For example, a price of
        // 2990 gives 29.9 and then 29, so the button text contains 29.
        int price = (int)(mProductBean.content.get(selectPayIndex).price / 100.0f);
        payBtn.setText("立即以"+price+"元开通");
    }

    @OnClick({
            R.id.fragment_dakawangpay_closeImg,
            R.id.fragment_dakawangpay_monthRootRel,
            R.id.fragment_dakawangpay_3monthRootRel,
            R.id.fragment_dakawangpay_6monthRootRel,
            R.id.fragment_dakawangpay_payBtn
    })
    public void OnClick(View view) {
        // Every bound click comes through this switch. Picking a row only changes the index and
        // redraws; it does not start payment.
        switch (view.getId()){
            case R.id.fragment_dakawangpay_closeImg:{//关闭
                ((DakawangActivity)getActivity()).payContainer.setVisibility(View.GONE);
                break;
            }
            case R.id.fragment_dakawangpay_monthRootRel:{//月卡
                selectPayIndex = 0;
                initSelect();
                break;
            }
            case R.id.fragment_dakawangpay_3monthRootRel:{//3月
                selectPayIndex = 1;
                initSelect();
                break;
            }
            case R.id.fragment_dakawangpay_6monthRootRel:{//6月
                selectPayIndex = 2;
                initSelect();
                break;
            }
            case R.id.fragment_dakawangpay_payBtn:{
                // Payment starts only after the user confirms with the first dialog button; any
                // other choice does nothing.
                DialogUtil.showPayDilaog(getActivity(), new DialogUtil.ClickListener() {
                    @Override
                    public void onClick(boolean isBtn1) {
                        if (isBtn1){
                            pay();
                        }
                    }
                });
                break;
            }
        }
    }

    private void pay(){
        // The spinner is cleared by the PayUtil callback, or at once when no plan can be paid.
        progressRel.setVisibility(View.VISIBLE);
        // An empty list also returns here, since a size of 0 is never greater than the index.
        if (mProductBean == null || mProductBean.content == null || mProductBean.content.size() <= selectPayIndex){
            progressRel.setVisibility(View.GONE);
            return;
        }
        // Only the chosen plan's product id is passed on. PayUtil calls back when it is done, and
        // that callback hides the spinner.
        String productId = mProductBean.content.get(selectPayIndex).id;
        PayUtil.instance().pay(getContext(), productId, new PayUtil.CallBackListener() {
            @Override
            public void callBack() {
                progressRel.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initViewsAndEvents() {
        // The array order must match selectPayIndex (0 one month, 1 three months, 2 six months),
        // because initSelect and show() index these arrays with it.
        selectRels = new RelativeLayout[]{
                monthSelectRel,
                month3SelectRel,
                month6SelectRel
        };
        nameTexts = new TextView[]{
                monthNameText,
                month3NameText,
                month6NameText
        };
        prieceTexts = new TextView[]{
                monthMoneyText,
                month3MoneyText,
                month6MoneyText
        };
        detailTexts = new TextView[]{
                monthDetailText,
                month3DetailText,
                month6DetailText
        };
        // initSelect runs before any products are loaded, so the button starts with the plain
        // label and the first row highlighted.
        initPrivacy();
        initSelect();

        if (showPage == 2){
            show();
        }
    }

    /**
     * Shows the spinner while PayUtil checks the WeChat payment result. When it calls back, the
     * host activity's isPaySuccessIng flag is cleared and user info is requested again, and then
     * the spinner is hidden.
     */
    public void requestWeiXinPayResult(){
        progressRel.setVisibility(View.VISIBLE);
        PayUtil.instance().requestWeiXinPayResult(new PayUtil.CallBackListener() {
            @Override
            public void callBack() {
                ((DakawangActivity)getActivity()).isPaySuccessIng = false;
                ((DakawangActivity)getActivity()).requesUserInfo();
                progressRel.setVisibility(View.GONE);
            }
        });
    }

    public void show(){
        progressRel.setVisibility(View.VISIBLE);
        // Fetches the product list with no parameters. The spinner is hidden in both the success
        // and the error callback.
        NetRequest.getFormRequest(BaseAPI.product, null, ProductBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object result, int response, String err) {
                progressRel.setVisibility(View.GONE);
                // A null result leaves mProductBean and the rows unchanged. A response marked as
                // failed still replaces mProductBean and shows its message.
                if (result != null) {
                    mProductBean = ((ProductBean) result);
                    if (!isRequestSuccess(mProductBean.success)) {
                        ToastUtils.showToast(mProductBean.message);
                    } else {
                        // Each product fills the view row with the same index; entries beyond the
                        // three rows are not shown.
                        for (int i = 0 ; i < mProductBean.content.size() && i < nameTexts.length ; i ++){
                            ProductBean.Content content = mProductBean.content.get(i);
                            nameTexts[i].setText(content.name);
                            // The row price keeps the decimal, so 2990 shows as ￥29.9.
                            prieceTexts[i].setText("￥"+content.price / 100.0f);
                            detailTexts[i].setText(content.detail);
                        }

                        // The savings need all three plans; with fewer entries the tip texts stay
                        // as they are. Each price is truncated to whole units first. For example,
                        // 2990, 7990 and 14990 give 29, 79 and 149, so the savings are 29*3-79 = 8
                        // and 29*6-149 = 25.
                        if (mProductBean.content.size() >= 3) {
                            int moneyPerMonth = (int)(mProductBean.content.get(0).price / 100.0f);
                            int money3Month = (int)(mProductBean.content.get(1).price / 100.0f);//3月价格
                            int money6Month = (int)(mProductBean.content.get(2).price / 100.0f);//6月价格
                            int discount3Money = moneyPerMonth * 3 - money3Month;//优惠了多少钱
                            int discount6Money = moneyPerMonth * 6 - money6Month;//优惠了多少钱
                            month3TipsText.setText("优惠"+discount3Money+"元");
                            month6TipsText.setText("优惠"+discount6Money+"元");
                        }
                        // Called again so the pay button picks up the newly loaded price of the
                        // selected plan.
                        initSelect();
                    }
                }
            }

            @Override
            public void onInternError(int respo, String err) {
                // The spinner is hidden here too, so a network failure does not leave the overlay
                // covering the panel.
                progressRel.setVisibility(View.GONE);
                ToastUtils.showToast(err);
            }
        });
    }
}
