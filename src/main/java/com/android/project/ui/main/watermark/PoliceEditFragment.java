/*
 * Edits a police-style watermark through two pages: a content page with theme, title, address and
 * remark rows plus check-in and QR code switches, and a theme page held by a child
 * WMThemeEditFragment. Values and on/off flags live in PoliceUtil, QRCodeSetUtil and CheckInUtil,
 * not in this fragment. Each tap, dialog result or grid pick writes there first, and initData then
 * re-reads it all to repaint the rows. The host must call setData with a tag and listener after
 * the views are bound, since initViewsAndEvents never calls initData. Save or close hands only the
 * chosen location back through the listener.
 */
package com.android.project.ui.main.watermark;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.interinface.ViewClickListener;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.view.BrandHeadView;
import com.android.project.ui.main.watermark.adapter.PoliceEditAdapter;
import com.android.project.ui.main.watermark.qrcode.QRCodeSetActivity;
import com.android.project.ui.main.watermark.qrcode.QRCodeSetUtil;
import com.android.project.ui.main.watermark.util.BrandHeaderUtil;
import com.android.project.ui.main.watermark.util.CheckInUtil;
import com.android.project.ui.main.watermark.util.PoliceUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.view.BuildContentView;

/**
 * 警务水印编辑界面
 */

public class PoliceEditFragment extends BaseFragment implements ViewClickListener {

    /**
     * Callback for save and close; it receives the current selectLocation, which may be null.
     */
    public interface ClickListener {
        void onClick(String location);
    }

    /**
     * Read from the static BaseWaterMarkView.sLocation when the fragment is built and again in
     * setData, and replaced by setLocation; while null, initData shows the AOI name in the address
     * row.
     */
    public String selectLocation = BaseWaterMarkView.sLocation;
    /*selectPage 为 0警务水印内容页面     为 1警务水印主题页面*/
    public int selectPage = 0;

    /**
     * Key for check-in state, brand logo data and the theme page; it stays null until setData
     * runs.
     */
    public String mWaterMarkTag;

    /*标题布局**/
    @BindView(R.id.fragment_build_edit_title)
    public TextView titleText;
    /*头部签到布局**/
    @BindView(R.id.fragment_police_edit_checkinRel)
    public View checkinRel;
    @BindView(R.id.item_checkoutinselect_checkinSelectImg)
    public ImageView checkinSelectImg;
    /*底部保存布局**/
    @BindView(R.id.fragment_build_edit_confirm)
    public View confirmBtn;


    /*品牌头*/
    @BindView(R.id.fragment_policeEdit_brandHeadView)
    public BrandHeadView brandHeadView;

    /*自定义输入弹出*/
    @BindView(R.id.fragment_police_edit_buildContentView)
    public BuildContentView buildContentView;

    /*内容数据布局**/
    @BindView(R.id.fragment_police_edit_scrollView)
    public NestedScrollView contentScrollView;
    /*标题布局与内容、主题两个切换按钮**/
    @BindView(R.id.fragment_police_edit_title)
    public RelativeLayout titleRel;
    @BindView(R.id.fragment_police_edit_titleSelectContentImage)
    public ImageView titleSelectContentImage;
    @BindView(R.id.fragment_police_edit_titleSelectContentText)
    public TextView titleSelectContentText;
    @BindView(R.id.fragment_police_edit_titleSelectThemeImg)
    public ImageView titleSelectThemeImg;
    @BindView(R.id.fragment_police_edit_titleSelectThemeText)
    public TextView titleSelectThemeText;
    /*主题部分布局**/
    @BindView(R.id.fragment_police_edit_theme)
    public RelativeLayout themeRel;
    @BindView(R.id.fragment_police_edit_recycle)
    public RecyclerView recycle;
    /*备注地址布局**/
    @BindView(R.id.fragment_police_edit_address)
    public RelativeLayout addressRel;
    @BindView(R.id.fragment_police_edit_remark)
    public RelativeLayout remarkRel;
    @BindView(R.id.fragment_police_edit_themeFrame)
    public FrameLayout themeFrame;
    /*二维码布局**/
    @BindView(R.id.item_qrcode_layout_selectImg)
    public ImageView qrcodeSetSelectImg;

    /**
     * Row labels, also passed as the dialog title when a row is edited.
     */
    public static String theme = "工作主题";
    public static String title = "标题";
    public static String address = "地点";
    public static String remark = "备注";

    /*主题编辑**/
    public PoliceEditAdapter policeEditAdapter;
    /**
     * Preset themes shown in the grid; clickItem indexes this array by adapter position, so the
     * adapter must receive this same array.
     */
    public String[] themeStrs = {"治安巡逻", "交警执法", "综合执法", "市场监督", "安全检查", "武警执勤"};
    public TextView themeContent;
    public ImageView themeSwitchBtn;

    public TextView titleContent;
    public ImageView titleSwitchBtn;

    public TextView addressContent;
    public ImageView addressSwitchBtn;

    public TextView remarkContent;
    public ImageView remarkSwitchBtn;

    public ClickListener listener;


    //主题编辑**/
    public WMThemeEditFragment wmThemeEditFragment;

    /**
     * Placeholder shown in a row whose stored value is empty; it also becomes the dialog's
     * starting text when such a row is opened.
     */
    public String hideStr;

    public PoliceEditFragment() {
    }

    @Override
    public boolean isBindEventBusHere() {
        // No event bus events are handled here, and subBusComming is left empty.
        return false;
    }

    @Override
    public void subBusComming(EventCenter event) {

    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_police_edit;
    }

    @Override
    public void handleMessage(Message msg) {

    }


    @SuppressLint("WrongConstant")
    @Override
    public void initViewsAndEvents() {
        confirmBtn.setVisibility(View.GONE);
        titleText.setText("编辑水印");

        // Loaded before any listener is set, because every switch and dialog result ends in
        // initData, which reads it.
        hideStr = getResources().getString(R.string.hidden_already);
        /*Fragment主题**/
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The child fragment must exist before setTitlePage at the end of this method, which calls
        // closePage on it.
        wmThemeEditFragment = new WMThemeEditFragment();
        transaction.replace(R.id.fragment_police_edit_themeFrame, wmThemeEditFragment).commit();
        // Four columns of preset themes; the adapter gets this fragment as its ViewClickListener,
        // so taps reach clickItem.
        GridLayoutManager linearLayoutManager2 = new GridLayoutManager(getContext(), 4);
        recycle.setLayoutManager(linearLayoutManager2);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        policeEditAdapter = new PoliceEditAdapter(getContext(), this);
        recycle.setAdapter(policeEditAdapter);
        policeEditAdapter.setData(themeStrs);
        // With nested scrolling off, the grid scrolls together with the enclosing NestedScrollView
        // instead of on its own.
        recycle.setNestedScrollingEnabled(false);
        recycle.setHasFixedSize(false);
        recycle.setFocusable(false);
        /*主题**/
        themeContent = themeRel.findViewById(R.id.item_buildedit_content);
        themeSwitchBtn = themeRel.findViewById(R.id.item_buildedit_switchBtn);
        themeSwitchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Indices 0 to 3 stand for theme, title, address and remark in clickSwitchBtn.
                clickSwitchBtn(0);
            }
        });
        /*标题**/
        titleContent = titleRel.findViewById(R.id.item_buildedit_content);
        titleSwitchBtn = titleRel.findViewById(R.id.item_buildedit_switchBtn);
        titleSwitchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSwitchBtn(1);
            }
        });
        /*地址**/
        addressContent = addressRel.findViewById(R.id.item_buildedit_content);
        addressSwitchBtn = addressRel.findViewById(R.id.item_buildedit_switchBtn);
        addressSwitchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSwitchBtn(2);
            }
        });
        /*备注**/
        remarkContent = remarkRel.findViewById(R.id.item_buildedit_content);
        remarkSwitchBtn = remarkRel.findViewById(R.id.item_buildedit_switchBtn);
        remarkSwitchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSwitchBtn(3);
            }
        });

        setTextTextClickView(themeRel, theme);
        setTextTextClickView(titleRel, title);
        setTextTextClickView(addressRel, address);
        setTextTextClickView(remarkRel, remark);
        // Type is the value passed to visibleBuildContentView; empty input is dropped, so a row
        // cannot be saved blank, and type 2 never comes here because address edits go to the host
        // activity.
        buildContentView.setClickListener(new BuildContentView.ClickListener() {
            @Override
            public void onClick(int type, String title, String content) {
                if (TextUtils.isEmpty(content)) return;
                switch (type) {
                    case 0:
                        PoliceUtil.setThemeSlect(true);
                        PoliceUtil.setTheme(content);
                        // A typed theme also reloads the grid with the preset list.
                        policeEditAdapter.setData(themeStrs);
                        break;
                    case 1:
                        PoliceUtil.setTitleSlect(true);
                        PoliceUtil.setTitle(content);
                        break;
                    case 3:
                        PoliceUtil.setRemarkSlect(true);
                        PoliceUtil.setRemark(content);
                        break;
                }
                initData();
            }
        });

        // Applies selectPage, which starts at 0 (content page).
        setTitlePage();
    }


    /**
     * Highlights the chosen tab: page 0 shows the content scroll view and closes the theme page,
     * and any other value shows the theme frame and opens the child with mWaterMarkTag.
     */
    private void setTitlePage() {
        if (selectPage == 0) {/*内容**/
            titleSelectContentText.setTextColor(getResources().getColor(R.color.color_select_blue));
            titleSelectContentText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            titleSelectContentImage.setVisibility(View.VISIBLE);
            titleSelectThemeText.setTextColor(getResources().getColor(R.color.color_select_n));
            titleSelectThemeText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            titleSelectThemeImg.setVisibility(View.INVISIBLE);
            themeFrame.setVisibility(View.GONE);
            contentScrollView.setVisibility(View.VISIBLE);
            wmThemeEditFragment.closePage();
        } else {
            titleSelectContentText.setTextColor(getResources().getColor(R.color.color_select_n));
            titleSelectContentText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            titleSelectContentImage.setVisibility(View.INVISIBLE);
            titleSelectThemeText.setTextColor(getResources().getColor(R.color.color_select_blue));
            titleSelectThemeText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            titleSelectThemeImg.setVisibility(View.VISIBLE);
            themeFrame.setVisibility(View.VISIBLE);
            wmThemeEditFragment.show(mWaterMarkTag, null);
            contentScrollView.setVisibility(View.GONE);

        }
    }

    /**
     * Grid pick: the theme row text and switch are set here directly rather than through initData,
     * and the flag is stored as selected.
     */
    @Override
    public void clickItem(int position) {
        themeSwitchBtn.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        themeContent.setText(themeStrs[position]);
        PoliceUtil.setThemeSlect(true);
        PoliceUtil.setTheme(themeStrs[position]);
    }

    /**
     * Flips the stored flag for one row, then repaints. Remark is special: with remark "" the
     * dialog opens and the flag is left alone, while with any text the flag toggles. Theme and
     * title toggle even when their text is empty.
     */
    private void clickSwitchBtn(int i) {
        switch (i) {
            case 0:
                PoliceUtil.setThemeSlect(!PoliceUtil.isSelectTheme());
                break;
            case 1:
                PoliceUtil.setTitleSlect(!PoliceUtil.isSelectTitle());
                break;
            case 2:
                PoliceUtil.setAddressSlect(!PoliceUtil.isSelectAddress());
                break;
            case 3:
                if (TextUtils.isEmpty(PoliceUtil.getRemark())) {
                    visibleBuildContentView(3, remark, remarkContent.getText().toString());
                } else PoliceUtil.setRemarkSlect(!PoliceUtil.isSelectRemark());
                break;
        }
        initData();
    }

    /**
     * Rebuilds every row, switch icon and the check-in and logo parts from stored state; it
     * touches bound views and hideStr, so it must not run before initViewsAndEvents.
     */
    private void initData() {
        if (TextUtils.isEmpty(PoliceUtil.getTheme()))
            themeContent.setText(hideStr);
        else themeContent.setText(PoliceUtil.getTheme());
        if (PoliceUtil.isSelectTheme()) {
            themeSwitchBtn.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            // Turning the theme off also clears the grid highlight by setting selectPosition to
            // -1.
            policeEditAdapter.selectPosition = -1;
            policeEditAdapter.notifyDataSetChanged();
            themeSwitchBtn.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }
        if (TextUtils.isEmpty(PoliceUtil.getTitle()))
            titleContent.setText(hideStr);
        else titleContent.setText(PoliceUtil.getTitle());
        if (PoliceUtil.isSelectTitle()) {
            titleSwitchBtn.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            titleSwitchBtn.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }

        // A null selectLocation falls back to the AOI name; any other value is shown as it is.
        if (selectLocation == null)
            addressContent.setText(BaseWaterMarkView.getAoiName());
        else if (selectLocation != null) addressContent.setText(selectLocation);
        else addressContent.setText("");


        if (PoliceUtil.isSelectAddress()) {
            addressSwitchBtn.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            addressSwitchBtn.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }

        if (TextUtils.isEmpty(PoliceUtil.getRemark()))
            remarkContent.setText(hideStr);
        else remarkContent.setText(PoliceUtil.getRemark());
        if (PoliceUtil.isSelectRemark()) {
            remarkSwitchBtn.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            remarkSwitchBtn.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }

        //二维码
        if (QRCodeSetUtil.isQRCodeSelect()) {
            qrcodeSetSelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            qrcodeSetSelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }

        // When pageType is 1 the check-in row is hidden, and its switch icon is only refreshed
        // while the row is visible.
        if (BaseWaterMarkView.pageType == 1) checkinRel.setVisibility(View.GONE);
        else checkinRel.setVisibility(View.VISIBLE);
        if (checkinRel.getVisibility() == View.VISIBLE) {
            if (CheckInUtil.getCheckIn(mWaterMarkTag)) {
                checkinSelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_p);
            } else {
                checkinSelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_n);
            }
        }
        showLogo();

    }

    /*内容部分标题设置**/
    public void setTextTextClickView(View view, String titleStr) {
        if (view == null) return;
        TextView titleT = (TextView) view.findViewById(R.id.item_buildedit_title);
        titleT.setText(titleStr);
    }

    /**
     * Close and save both end in saveData, so closing still reports the location.
     */
    @OnClick({R.id.fragment_police_edit_saveBtn, R.id.fragment_build_edit_closeImg,
            R.id.fragment_police_edit_address, R.id.fragment_police_edit_title,
            R.id.fragment_police_edit_theme, R.id.fragment_police_edit_remark,
            R.id.fragment_police_edit_titleSelectContentRel, R.id.fragment_police_edit_titleSelectThemeRel,
            R.id.item_checkoutinselect_checkinSelectImg,
            R.id.item_qrcode_layout_linearContent, R.id.item_qrcode_layout_selectImg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_build_edit_closeImg:
            case R.id.fragment_police_edit_saveBtn:
                saveData();
                break;
            case R.id.fragment_police_edit_address:/*地点**/
                // Address editing is handed to the host with the value 3; only these two host
                // types are handled, and any other activity ignores the tap.
                if (getActivity() instanceof MainActivity)
                    ((MainActivity) getActivity()).setVisibilityLocation(3);
                else if (getActivity() instanceof LocalEditActivity)
                    ((LocalEditActivity) getActivity()).setVisibilityLocation(3);
                break;
            case R.id.fragment_police_edit_title:/*标题**/
                // The dialog opens with the row's current text, which may be the hidden
                // placeholder.
                visibleBuildContentView(1, title, titleContent.getText().toString());
                break;
            case R.id.fragment_police_edit_titleSelectContentRel:/*内容**/
                selectPage = 0;
                setTitlePage();
                break;
            case R.id.fragment_police_edit_titleSelectThemeRel:/*主题**/
                selectPage = 1;
                setTitlePage();
                break;
            case R.id.fragment_police_edit_theme:/*主题**/
                visibleBuildContentView(0, theme, themeContent.getText().toString());
                break;
            case R.id.fragment_police_edit_remark:/*备注**/
                visibleBuildContentView(3, remark, remarkContent.getText().toString());
                break;
            case R.id.item_checkoutinselect_checkinSelectImg:
                // The check-in flag for this tag is updated through CheckInUtil, and initData then
                // redraws the switch from the stored value.
                CheckInUtil.setCheckIn(mWaterMarkTag);
                initData();
                break;


            case R.id.item_qrcode_layout_linearContent:
                // Tapping the QR row body opens the QR settings screen, while its switch image
                // toggles the flag here.
                QRCodeSetActivity.jump(getActivity());
                break;

            case R.id.item_qrcode_layout_selectImg:
                QRCodeSetUtil.setQRCodeSelect(!QRCodeSetUtil.isQRCodeSelect());
                initData();
                break;
        }
    }

    /**
     * Shows the input view; the type passed here comes back unchanged in the dialog callback and
     * selects which field is stored.
     */
    private void visibleBuildContentView(int type, String titleStr, String contentStr) {
        buildContentView.setVisibility(View.VISIBLE);
        buildContentView.setData(type, titleStr, null, contentStr);
    }

    /**
     * Only the location is passed on; theme, title, remark and the switches were already written
     * through the PoliceUtil setters as each edit happened. Without a listener nothing happens.
     */
    public void saveData() {
        if (listener != null) {
            listener.onClick(selectLocation);
        }
    }

    /**
     * Resets selectLocation from the static value, so a location chosen earlier through
     * setLocation is dropped; then stores the tag and callback and repaints.
     */
    public void setData(String tag, ClickListener listener) {
        selectLocation = BaseWaterMarkView.sLocation;
        this.mWaterMarkTag = tag;
        this.listener = listener;
        initData();
    }

    /**
     * The logo url is saved under this tag even when empty, but the brand head is marked selected
     * only for a non-empty url while it is visible.
     */
    public void setHeadLogo(String url) {
        BrandHeaderUtil.saveBrandHeaderLogoJson(mWaterMarkTag, url);
        if (!TextUtils.isEmpty(url) && brandHeadView.getVisibility() == View.VISIBLE) {
            brandHeadView.setSelectLogo();
        }
        showLogo();
    }

    /**
     * Choosing a location also turns the address switch on.
     */
    public void setLocation(String content) {
        PoliceUtil.setAddressSlect(true);
        selectLocation = content;
        initData();
    }

    /**
     * The brand head is refreshed from this tag's data only while it is visible.
     */
    private void showLogo() {
        if (brandHeadView.getVisibility() == View.VISIBLE) {
            brandHeadView.setPresionWMData(mWaterMarkTag);
        }
    }
}
