/*
 * Shows a full-screen, undimmed lucky-draw dialog with up to three parts: a promotional image, a
 * prize panel and a no-prize panel. getInstance stores a type argument. onCreateDialog reads it,
 * and onCreateView uses it to decide whether the promotional image and its close button are
 * visible. setLuckDrawInfoBean then passes in a draw result and, after half a second, shows either
 * the prize panel or the no-prize panel. The prize panel is filled per grade with reward text plus
 * the joined winning codes. All clicks go to one onClick, which dismisses the dialog, opens other
 * screens or posts a join request.
 */
package com.android.project.ui.main.luckdraw;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.application.BaseApplication;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.luckdraw.GetAwardBean;
import com.android.project.pro.bean.luckdraw.Winning;
import com.android.project.ui.main.luckdraw.util.LuckDrawUtil;
import com.android.project.util.ConUtil;
import com.android.project.util.ToastUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 参与抽奖弹出提示界面
 */
public class LuckDrawFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Remote image addresses that Glide loads into the promotional, prize-background, prize-top
     * and no-prize background images.
     */
    public static final String maindialog = "https://images.app.example/cameraconfig/android/icon_luckdraw_maindialog1.png";
    public static final String getAwardBack = "https://images.app.example/cameraconfig/android/back_getreword.png";
    public static final String getAwardTop = "https://images.app.example/cameraconfig/android/back_getrewordtop.png";
    public static final String getAwardWhite = "https://images.app.example/cameraconfig/android/back_getreword_white.png";

    /**
     * Bound to the looper of the thread that constructs the fragment. setLuckDrawInfoBean posts
     * its delayed panel switch through it.
     */
    public Handler mHadnler = new Handler();

    public RelativeLayout getAwardRel;
    public TextView oneLuckText, twoLuckTitle, twoLuckText, threeLuckTitle, threeLuckText, luckCodeText;
    public RelativeLayout notGetAwardRel;

    /**
     * Any value other than 0 hides the promotional image and its close button. It is read from the
     * arguments in onCreateDialog, before onCreateView uses it.
     */
    public int type;//0 显示主弹窗图片

    /**
     * Set by setLuckDrawInfoBean. The check-name links in onClick read its page field, so they
     * depend on it having been set.
     */
    public GetAwardBean getAwardBean;

    /**
     * Starts at 1 and is replaced by the result's phase in showGetLuck. It is passed to the award
     * detail screen.
     */
    public int phase = 1;

    /**
     * Storing type in the arguments keeps it available if the fragment is recreated.
     */
    public static LuckDrawFragment getInstance(int type) {
        LuckDrawFragment mDialogFragment = new LuckDrawFragment();
        mDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        mDialogFragment.setArguments(bundle);
        return mDialogFragment;
    }

    /**
     * Returns the height of the activity's visible window frame. The caller treats a result of 0
     * as unknown.
     */
    private int getContextRect(Activity context) {
        Rect rect = new Rect();
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        super.onActivityCreated(savedInstanceState);
        Drawable drawable = ContextCompat.getDrawable(getContext(), android.R.color.transparent);
        window.setBackgroundDrawable(drawable);
        int height = getContextRect(getActivity());
        // A height of 0 falls back to MATCH_PARENT. Otherwise the dialog is exactly as tall as the
        // visible frame; for example, a 2260-pixel frame gives a 2260-pixel dialog.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : height);
        WindowManager.LayoutParams lp = window.getAttributes();
        // A dim amount of 0 removes the default darkening behind the dialog. onStart applies it
        // again.
        lp.dimAmount = 0f;
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The empty background and the three close buttons only dismiss the dialog. The
            // promotional image first opens the luck-draw activity, then dismisses.
            case R.id.fragment_luckdraw_emptyImg:
            case R.id.fragment_luckdraw_mainDialogCloseImg:
            case R.id.fragment_luckdraw_getAwardCloseImg:
            case R.id.fragment_luckdraw_notgetAwardCloseImg:
                dismiss();
                break;
            case R.id.fragment_luckdraw_mainDialogImg:
                LuckDrawActivity.jump(getActivity());
                dismiss();
                break;
            // Opening the claim screen leaves this dialog showing.
            case R.id.fragment_luckdraw_getLuckBtn:
                GetAwardAcitivy.jump(getContext());
                break;
            case R.id.fragment_luckdraw_checkName:
            case R.id.fragment_luckdraw_notcheckName:
                // A result with page 1 only closes the dialog. Any other page opens award details
                // for the stored phase.
                if (getAwardBean.page == 1) {
                    dismiss();
                } else {
                    AwardDetailActivity.jump(getContext(), phase, true);
                }
                break;
            case R.id.fragment_luckdraw_notgetLuckBtn:
                // The join request is sent and the dialog is dismissed at once, without waiting
                // for the response.
                requestJoin();
                dismiss();
                break;
        }
    }

    /**
     * 获取对应中奖数据
     *
     * @param type 中奖等级
     */
    private List<Winning> getLuckData(List<Winning> list, int type) {
        // A null list returns null, not an empty list, so callers must check for null. Otherwise a
        // new list is returned, possibly empty, with the entries whose rewardGrade equals type, in
        // their original order.
        if (list == null) {
            return null;
        }
        List<Winning> winningList = new ArrayList<>();
        for (Winning winning : list) {
            if (winning.rewardGrade == type) {
                winningList.add(winning);
            }
        }
        return winningList;
    }

    public void setLuckDrawInfoBean(GetAwardBean getAwardBean) {
        this.getAwardBean = getAwardBean;
        // The result is stored at once, but the panels are changed only when this post runs 500 ms
        // later. getAwardRel and notGetAwardRel must be assigned by onCreateView by then. An isWin
        // of 1 shows the prize panel; any other value shows the no-prize panel.
        mHadnler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getAwardBean.isWin == 1) {
                    showGetLuck();
                } else {
                    showNoGetLuck();
                }
            }
        }, 500);
    }

    /**
     * 展示获奖页面
     */
    private void showGetLuck() {
        getAwardRel.setVisibility(View.VISIBLE);
        notGetAwardRel.setVisibility(View.GONE);

        if (getAwardBean != null) {

            // Keeps the phase for the award-detail link in onClick.
            phase = getAwardBean.phase;

            // Each grade row shows the first entry's description, with a count added when several
            // entries share that grade. For example, three grade-1 entries described as Phone show
            // "Phone  X 3". With no entries, the row is hidden.
            List<Winning> winningType1 = getLuckData(getAwardBean.winning, 1);
            if (winningType1 != null) {
                int number1 = winningType1.size();
                if (number1 > 0) {
                    oneLuckText.setVisibility(View.VISIBLE);
                    if (number1 == 1) {
                        oneLuckText.setText(winningType1.get(0).rewardDes);
                    } else {
                        oneLuckText.setText(winningType1.get(0).rewardDes + "  X " + number1);
                    }
                } else {
                    oneLuckText.setVisibility(View.GONE);
                }
            } else {
                oneLuckText.setVisibility(View.GONE);
            }

            // For grades 2 and 3, the title is shown or hidden together with the text.
            List<Winning> winningType2 = getLuckData(getAwardBean.winning, 2);
            if (winningType1 != null) {
                int number2 = winningType2.size();
                if (number2 > 0) {
                    twoLuckTitle.setVisibility(View.VISIBLE);
                    twoLuckText.setVisibility(View.VISIBLE);
                    if (number2 == 1) {
                        twoLuckText.setText(winningType2.get(0).rewardDes);
                    } else {
                        twoLuckText.setText(winningType2.get(0).rewardDes + "  X " + number2);
                    }
                } else {
                    twoLuckTitle.setVisibility(View.GONE);
                    twoLuckText.setVisibility(View.GONE);
                }
            } else {
                twoLuckTitle.setVisibility(View.GONE);
                twoLuckText.setVisibility(View.GONE);
            }

            List<Winning> winningType3 = getLuckData(getAwardBean.winning, 3);
            if (winningType1 != null) {
                int number3 = winningType3.size();
                if (number3 > 0) {
                    threeLuckTitle.setVisibility(View.VISIBLE);
                    threeLuckText.setVisibility(View.VISIBLE);
                    if (number3 == 1) {
                        threeLuckText.setText(winningType3.get(0).rewardDes);
                    } else {
                        threeLuckText.setText(winningType3.get(0).rewardDes + "  X " + number3);
                    }
                } else {
                    threeLuckTitle.setVisibility(View.GONE);
                    threeLuckText.setVisibility(View.GONE);
                }
            } else {
                threeLuckTitle.setVisibility(View.GONE);
                threeLuckText.setVisibility(View.GONE);
            }

            // A null winning list counts as empty, giving a count of 0 and no codes. Each code
            // goes through LuckDrawUtil.getLuckDrawCode, and the results are joined with a comma
            // and space. For example, two entries give "A, B" and a count of 2.
            List<Winning> winningList = getAwardBean.winning != null ? getAwardBean.winning : new ArrayList<Winning>();
            String winningCode = "";
            for (Winning winning2 : winningList) {
                if (TextUtils.isEmpty(winningCode)) {
                    winningCode = LuckDrawUtil.getLuckDrawCode(winning2.code);
                } else {
                    winningCode = winningCode + ", " + LuckDrawUtil.getLuckDrawCode(winning2.code);
                }
            }
            luckCodeText.setText("中奖号码（" + winningList.size() + "个)：" + winningCode);

        }
    }

    /**
     * 展示未获奖页面
     */
    private void showNoGetLuck() {
        getAwardRel.setVisibility(View.GONE);
        notGetAwardRel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after the setStyle call in getInstance, so the platform full-screen no-title
        // theme replaces the style chosen there.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);//设置全屏
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // type is read here because this runs before onCreateView, which uses it. The fragment
        // must have arguments, or this line throws.
        type = getArguments().getInt("type");
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature has to be requested before the dialog's content is set, and that
        // happens later, when the fragment view is attached.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_luckdraw, container, false);

        ImageView backgroundImg = rootView.findViewById(R.id.fragment_luckdraw_emptyImg);
        backgroundImg.setOnClickListener(this);

        ImageView mainDialogImg = rootView.findViewById(R.id.fragment_luckdraw_mainDialogImg);
        mainDialogImg.setOnClickListener(this);


        ImageView mainDialogCLoseImg = rootView.findViewById(R.id.fragment_luckdraw_mainDialogCloseImg);
        mainDialogCLoseImg.setOnClickListener(this);

        // Images load through the application context, so these Glide requests are not tied to
        // this fragment's lifecycle.
        Glide.with(BaseApplication.getContext()).load(maindialog).into(mainDialogImg);

        getAwardRel = rootView.findViewById(R.id.fragment_luckdraw_getAwardRel);

        rootView.findViewById(R.id.fragment_luckdraw_getAwardCloseImg).setOnClickListener(this);

        ImageView getAwardBackImg = rootView.findViewById(R.id.fragment_luckdraw_getAwardBackImg);
        Glide.with(BaseApplication.getContext()).load(getAwardBack).into(getAwardBackImg);

        ImageView getAwardTopImg = rootView.findViewById(R.id.fragment_luckdraw_getAwardTopImg);
        Glide.with(BaseApplication.getContext()).load(getAwardTop).into(getAwardTopImg);

        TextView checkName = rootView.findViewById(R.id.fragment_luckdraw_checkName);
        checkName.setOnClickListener(this);
        // setFlags replaces all paint flags, which is why anti-aliasing is turned back on right
        // after it. The same applies to the no-prize link below.
        checkName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        checkName.getPaint().setAntiAlias(true);//抗锯齿

        Button getLuckBtn = rootView.findViewById(R.id.fragment_luckdraw_getLuckBtn);
        getLuckBtn.setOnClickListener(this);

        oneLuckText = rootView.findViewById(R.id.fragment_luckdraw_oneLuckText);
        twoLuckTitle = rootView.findViewById(R.id.fragment_luckdraw_twoLuckTitle);
        twoLuckText = rootView.findViewById(R.id.fragment_luckdraw_twoLuckText);
        threeLuckTitle = rootView.findViewById(R.id.fragment_luckdraw_threeLuckTitle);
        threeLuckText = rootView.findViewById(R.id.fragment_luckdraw_threeLuckText);
        luckCodeText = rootView.findViewById(R.id.fragment_luckdraw_luckCodeText);

        //未获奖界面
        notGetAwardRel = rootView.findViewById(R.id.fragment_luckdraw_notGetAwardRel);
        ImageView notgetAwardBack = rootView.findViewById(R.id.fragment_luckdraw_notgetAwardBackImg);
        Glide.with(BaseApplication.getContext()).load(getAwardWhite).into(notgetAwardBack);
        rootView.findViewById(R.id.fragment_luckdraw_notgetAwardCloseImg).setOnClickListener(this);
        rootView.findViewById(R.id.fragment_luckdraw_notgetLuckBtn).setOnClickListener(this);

        TextView notcheckName = rootView.findViewById(R.id.fragment_luckdraw_notcheckName);
        notcheckName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        notcheckName.getPaint().setAntiAlias(true);//抗锯齿
        notcheckName.setOnClickListener(this);

        // Only type 0 shows the promotional image and its close button. The prize and no-prize
        // panels keep their layout visibility until setLuckDrawInfoBean changes them.
        if (type == 0) {
            mainDialogImg.setVisibility(View.VISIBLE);
            mainDialogCLoseImg.setVisibility(View.VISIBLE);
        } else {
            mainDialogImg.setVisibility(View.GONE);
            mainDialogCLoseImg.setVisibility(View.GONE);
        }

        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        FragmentActivity activity = getActivity();
        // Passes the dismissal on to the host activity when it implements OnDismissListener, so
        // the activity can react without holding this fragment.
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets the dialog to the full display width and keeps the height from onActivityCreated.
        // The transparent background and zero dim are applied again below.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        getDialog().getWindow().setLayout(displayMetrics.widthPixels, getDialog().getWindow().getAttributes().height);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // 去掉遮罩
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0f;
        window.setAttributes(lp);
    }

    private void requestJoin() {
        // Posts the join form with no parameters. A toast appears only for a non-null response
        // whose success flag fails the ConUtil check, and it shows that response's message. A
        // successful join and a transport error both show nothing.
        NetRequest.postFormRequest(BaseAPI.activityinvolve, null, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object response, int requestCode, String totalCount) {
                if (response != null) {
                    BaseBean bean = (BaseBean) response;
                    if (!ConUtil.isRequestSuccess(bean.success)) {
                        ToastUtils.showToast(bean.message);
                    }
                }
            }

            @Override
            public void onInternError(int requestCode, String responseError) {

            }
        });
    }
}
