/*
 * Shows a full-width, transparent, undimmed dialog that offers membership through payment, a
 * rewarded video or inviting friends. Each of the three offers first checks login; without it,
 * showLogin closes the dialog and asks the host activity to show its login. Payment loads the
 * product list and pays for the first product; a finished video posts a reward claim, which then
 * refreshes user info and closes the dialog on success. The fragment is registered on EventBus
 * from onCreate to onDestroy, and event 1006 starts a payment-result check. progressRel is shown
 * while requests run and is hidden on their ending paths.
 */
package com.android.project.ui.main.team.login;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.constant.CONSTANT;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.user.LogonBean;
import com.android.project.pro.bean.user.ProductBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.luckdraw.util.LuckDrawUtil;
import com.android.project.ui.main.set.SetActivity;
import com.android.project.ui.main.team.datautil.PayUtil;
import com.android.project.ui.main.team.home.InvitationFriendActivity;
import com.android.project.ui.main.team.set.BrandSetActivity;
import com.android.project.ui.main.team.teamwatermark.BrandPictureActivity;
import com.android.project.ui.main.team.teamwatermark.BrandPictureSearchActivity;
import com.android.project.ui.pingtu.PingTuActivity;
import com.android.project.ui.util.AdvertRewardVideoUtil;
import com.android.project.util.ConUtil;
import com.android.project.util.ScreenUtils;
import com.android.project.util.ToastUtils;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

public class PayFragment extends DialogFragment {

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static PayFragment newInstance() {
        Bundle bundle = new Bundle();
        PayFragment fragment = new PayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Assigned in onCreateView. The request methods and the event handler all touch it, so they
     * must not run before the view exists.
     */
    public RelativeLayout progressRel;

    /**
     * Created in onCreateView with the host activity and used to load the rewarded video ad.
     */
    public AdvertRewardVideoUtil advertRewardVideoUtil;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The dialog already exists at this point, because onCreateDialog built it.
        Window window = getDialog().getWindow();
        // 设置 dialog 背景
        super.onActivityCreated(savedInstanceState);
        // A transparent window background means only the layout's own drawing shows.
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));

        // 充满手机 左右
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getHeight());

        // 设置遮盖
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // A dim amount of 0 leaves the screen behind the dialog undarkened. The changed attributes
        // apply only once they are passed back through setAttributes.
        windowParams.dimAmount = 0.0f;
        window.setAttributes(windowParams);


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregister in onDestroy, so event 1006 is received for the
        // fragment's whole lifetime.
        EventBus.getDefault().register(this);
        // setStyle must run before onCreateDialog builds the dialog, which is why it is called in
        // onCreate.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Makes the dialog's own window background transparent; onActivityCreated and onStart set
        // it again.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay, container, false);

        TextView headTipsText = (TextView) view.findViewById(R.id.fragment_pay_headTipsText);
        // The header count is read from a static value in LuckDrawUtil once, when the view is
        // built.
        headTipsText.setText(LuckDrawUtil.sSuperPunchNumber + "人已开通会员");

        progressRel = (RelativeLayout) view.findViewById(R.id.fragment_pay_progressRel);

        advertRewardVideoUtil = new AdvertRewardVideoUtil(getActivity());

        view.findViewById(R.id.fragment_pay_closeImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Inviting friends needs login; otherwise the dialog closes and login is shown.
        view.findViewById(R.id.fragment_pay_invationFriendBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //邀请好友
                if (UserInfo.getInstance().isLogin()) {
                    InvitationFriendActivity.jump(getActivity(), null);
                } else {
                    showLogin();
                }
            }
        });
        TextView shoeSeekVideoText = (TextView) view.findViewById(R.id.fragment_pay_seekVideoBtn);
        TextView freeSeekVideoText = (TextView) view.findViewById(R.id.fragment_pay_seekVideoBtnFree);
        // With sShowAdvertType at 0 both video buttons are hidden; any other value shows them.
        if (CONSTANT.sShowAdvertType == 0) {
            shoeSeekVideoText.setVisibility(View.GONE);
            freeSeekVideoText.setVisibility(View.GONE);
        } else {
            shoeSeekVideoText.setVisibility(View.VISIBLE);
            freeSeekVideoText.setVisibility(View.VISIBLE);
        }
        shoeSeekVideoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //看视频
                if (UserInfo.getInstance().isLogin()) {
                    // The callback's playFinish flag decides the outcome: true claims the reward
                    // from the server, false only shows a toast.
                    advertRewardVideoUtil.loadAd(getActivity(), "YOUR_REWARD_VIDEO_CODE_ID", new AdvertRewardVideoUtil.CallBackListener() {
                        @Override
                        public void callBack(boolean playFinish) {
                            if (playFinish) {
                                requestAdvertReward();
                            } else {
                                ToastUtils.showLongToast("未认真看完广告，无法获取VIP");
                            }
                        }
                    });
                } else {
                    showLogin();
                }
            }

        });
        // Payment also requires login first.
        view.findViewById(R.id.fragment_pay_payBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //支付
                if (UserInfo.getInstance().isLogin()) {
                    requestProduct();
                } else {
                    showLogin();
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        FragmentActivity activity = getActivity();
        // Forwards the dismissal to the host when it implements OnDismissListener, so the host
        // hears every close, whether from the close button, a successful refresh or showLogin.
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }

    /**
     * 收到事件 1006 时查询微信支付结果，再刷新用户信息
     */
    @Subscribe
    public void onEventMainThread(EventCenter event) {
        // A null event or any other event code is ignored.
        if (event != null && event.eventCode == 1006) {
            // The overlay shown here is hidden by requesUserInfo, which runs only when PayUtil
            // invokes the callback.
            progressRel.setVisibility(View.VISIBLE);
            PayUtil.instance().requestWeiXinPayResult(new PayUtil.CallBackListener() {
                @Override
                public void callBack() {
                    requesUserInfo();
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // 自定义一个类似自适应的代码
        DisplayMetrics dm = new DisplayMetrics();
        // Runs each time the fragment starts, after super.onStart. The width is set to the
        // display's pixel width, while the height attribute already on the window is kept.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        //设置宽度
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        //设置背景透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void showLogin() {
        // The dialog closes first in every case. Only the listed host activity types are then
        // asked to show login; any other host just sees the dialog close.
        dismiss();

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showLogin();
        } else if (getActivity() instanceof LocalEditActivity) {
            ((LocalEditActivity) getActivity()).showLogin();
        } else if (getActivity() instanceof SetActivity) {
            ((SetActivity) getActivity()).showLogin();
        } else if (getActivity() instanceof BrandSetActivity) {
            ((BrandSetActivity) getActivity()).showLogin();
        } else if (getActivity() instanceof BrandPictureActivity) {
            ((BrandPictureActivity) getActivity()).showLogin();
        } else if (getActivity() instanceof BrandPictureSearchActivity) {
            ((BrandPictureSearchActivity) getActivity()).showLogin();
        } else if (getActivity() instanceof PingTuActivity) {
            ((PingTuActivity) getActivity()).showLogin();
        }
    }

    /*************************************************请求网络**************************************/
    private void requesUserInfo() {
        // Each early return still hides the overlay, because both callers show it before calling
        // here.
        if (!ConUtil.isUseOkhttp()) {
            progressRel.setVisibility(View.GONE);
            return;
        }
        if (!UserInfo.getInstance().isLogin()) {
            progressRel.setVisibility(View.GONE);
            return;
        }
        NetRequest.getFormRequest(BaseAPI.userInfo, null, LogonBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object object, int status, String message) {
                // Any completed response hides the overlay, but only a successful one stores the
                // user and closes the dialog.
                progressRel.setVisibility(View.GONE);
                if (object != null) {
                    LogonBean bean = (LogonBean) object;
                    if (ConUtil.isRequestSuccess(bean.success)) {
                        UserInfo.getInstance().setUserInfo(bean.content);
                        dismiss();
                    }
                }
            }

            @Override
            public void onInternError(int status, String errorMessage) {
                progressRel.setVisibility(View.GONE);
            }
        });
    }

    public void requestProduct() {
        // The overlay stays up through the payment; PayUtil's callback hides it, or the failure
        // branches below do.
        progressRel.setVisibility(View.VISIBLE);
        NetRequest.getFormRequest(BaseAPI.product, null, ProductBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object object, int status, String message) {
                if (object != null) {
                    ProductBean bean = (ProductBean) object;
                    if (ConUtil.isRequestSuccess(bean.success)) {
                        // Only the first product's id is paid for, so the content list must hold
                        // at least one entry or get(0) throws.
                        PayUtil.instance().pay(getContext(), bean.content.get(0).id, new PayUtil.CallBackListener() {
                            @Override
                            public void callBack() {
                                progressRel.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        ToastUtils.showToast(bean.message);
                        progressRel.setVisibility(View.GONE);
                    }
                } else {
                    progressRel.setVisibility(View.GONE);
                }
            }

            @Override
            public void onInternError(int status, String errorMessage) {
                progressRel.setVisibility(View.GONE);
                ToastUtils.showToast(errorMessage);
            }
        });
    }

    private void requestAdvertReward() {
        // The overlay is shown before the checks, so both early returns hide it again.
        progressRel.setVisibility(View.VISIBLE);
        if (!ConUtil.isUseOkhttp()) {
            progressRel.setVisibility(View.GONE);
            return;
        }
        if (!UserInfo.getInstance().isLogin()) {
            progressRel.setVisibility(View.GONE);
            return;
        }
        // Posts with no parameters. On success the chained requesUserInfo takes over hiding the
        // overlay, so that branch leaves it visible.
        NetRequest.postFormRequest(BaseAPI.superReward, null, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object object, int status, String message) {
                if (object != null) {
                    BaseBean bean = (BaseBean) object;
                    if (ConUtil.isRequestSuccess(bean.success)) {
                        requesUserInfo();
                    } else {
                        ToastUtils.showToast(bean.message);
                        progressRel.setVisibility(View.GONE);
                    }
                } else {
                    progressRel.setVisibility(View.GONE);
                }
            }

            @Override
            public void onInternError(int status, String errorMessage) {
                progressRel.setVisibility(View.GONE);
                ToastUtils.showToast(errorMessage);
            }
        });
    }
}
