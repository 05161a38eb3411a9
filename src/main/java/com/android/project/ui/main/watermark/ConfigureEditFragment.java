/*
 * Drives the watermark edit screen, which has two pages: a content page with a list of editable
 * rows and a theme page hosted in a child WMThemeEditFragment, switched by selectPage. A caller
 * opens it with show(tag, listener), which resets state, loads or creates the ConfigureBean
 * through getBaseTeamBean and builds the row list with ConfigureDataUtil, but only when the tag is
 * "Configure". Row clicks, the time/location picker, the check-in and QR code switches and logo
 * changes each edit the shared data list, the bean or a stored flag, then redraw the list.
 * saveData writes the list back as JSON, passes the chosen alignment to the listener and clears
 * the bean registered with WMTeamDataUtil.
 */
package com.android.project.ui.main.watermark;

import android.graphics.Typeface;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.constant.CONSTANT;
import com.android.project.pro.bean.teamwm.BaseTeamBean;
import com.android.project.pro.bean.teamwm.ConfigureBean;
import com.android.project.pro.bean.util.ConfigureEditBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.interinface.ViewClickListener;
import com.android.project.ui.main.team.teamwatermark.TeamWMEditActivity;
import com.android.project.ui.main.view.BrandHeadView;
import com.android.project.ui.main.watermark.adapter.ConfigureEditAdapter;
import com.android.project.ui.main.watermark.dialog.StringListView;
import com.android.project.ui.main.watermark.qrcode.QRCodeSetActivity;
import com.android.project.ui.main.watermark.qrcode.QRCodeSetUtil;
import com.android.project.ui.main.watermark.util.CheckInUtil;
import com.android.project.ui.main.watermark.util.ConfigureClickUtil;
import com.android.project.ui.main.watermark.util.ConfigureDataUtil;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.android.project.ui.main.watermark.util.WaterMarkTypeUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.view.BuildContentView;

import java.util.List;

/**
 * Hands itself to the adapter as the ClickItemListener, so taps on list rows arrive in
 * clickItemContent.
 */
public class ConfigureEditFragment extends BaseFragment implements ConfigureEditAdapter.ClickItemListener {
    @BindView(R.id.fragment_build_edit_confirm)
    public View confirmBtn;
    @BindView(R.id.fragment_configure_edit_titleSelectContentText)
    public TextView titleSelectContentText;
    @BindView(R.id.fragment_configure_edit_titleSelectContentImage)
    public ImageView titleSelectContentImage;
    @BindView(R.id.fragment_configure_edit_titleSelectThemeText)
    public TextView titleSelectThemeText;
    @BindView(R.id.fragment_configure_edit_titleSelectThemeImg)
    public ImageView titleSelectThemeImg;
    @BindView(R.id.fragment_configure_edit_themeFrame)
    public FrameLayout themeFrame;
    @BindView(R.id.fragment_configure_edit_scrollview)
    public NestedScrollView contentScrollView;
    @BindView(R.id.fragment_configureEdit_brandHeadView)
    public BrandHeadView brandHeadView;

    @BindView(R.id.fragment_configure_edit_recycle)
    public RecyclerView recycle;
    @BindView(R.id.fragment_build_edit_title)
    public TextView titleText;
    @BindView(R.id.fragment_configure_edit_checkinRel)
    public View checkinRel;
    @BindView(R.id.item_checkoutinselect_checkinSelectImg)
    public ImageView checkinSelectImg;
    @BindView(R.id.fragment_configure_edit_buildContentView)
    public BuildContentView buildContentView;
    @BindView(R.id.fragment_configure_edit_stringListView)
    public StringListView stringListView;
    @BindView(R.id.item_qrcode_layout_selectImg)
    public ImageView qrcodeSetSelectImg;

    public WMThemeEditFragment wmThemeEditFragment;
    public ConfigureEditAdapter configureEditAdapter;
    public ClickListener listener;
    public String mWaterMarkTag;
    /**
     * Changed only through setLocation and reported to the listener by saveData; show resets it to
     * BaseWaterMarkView.sLocation each time the screen opens.
     */
    public String selectLocation = BaseWaterMarkView.sLocation;      //水印类容对其形式
    /**
     * 0 shows the content page and any other value shows the theme page; show does not reset it,
     * so reopening keeps the last tab.
     */
    public int selectPage = 0;  //页面
    /**
     * Cached bean for the "Configure" tag; show sets it to null so the next getBaseTeamBean call
     * reloads it from storage.
     */
    public ConfigureBean configureBean;
    /**
     * Stays null until show runs with the "Configure" tag; clickItemContent ignores taps while it
     * is null.
     */
    public List<ConfigureEditBean> data;
    /**
     * Index of the row last tapped; the picker callback in initViewsAndEvents writes its result
     * into this row.
     */
    public int currentPosition = 0;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_configure_edit;
    }

    @Override
    public void initViewsAndEvents() {
        confirmBtn.setVisibility(View.GONE);
        titleText.setText("编辑水印");
        // The child fragment must exist before setTitlePage at the end of this method, because
        // both branches of setTitlePage call into it.
        wmThemeEditFragment = new WMThemeEditFragment();
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_configure_edit_themeFrame, wmThemeEditFragment)
                .commit();
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        recycle.setLayoutManager(layout);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        configureEditAdapter = new ConfigureEditAdapter(getContext(), this);
        recycle.setAdapter(configureEditAdapter);
        configureEditAdapter.setClickListener(this);
        // Leaves scrolling to the enclosing scroll parent instead of the list handling nested
        // scroll itself.
        recycle.setNestedScrollingEnabled(false);
        recycle.setHasFixedSize(false);
        recycle.setFocusable(false);

        brandHeadView.setViewClickListener(new ViewClickListener() {
            @Override
            public void clickItem(int position) {
                showLogo();
            }
        });
        stringListView.setClickListener(new StringListView.ClickListener() {
            @Override
            public void setContent(int position, int viewPosition) {
                // The picker's viewPosition picks the field: 0 stores the chosen index as
                // timePosition and 1 as latlonPosition. For example, setContent(2, 0) sets
                // timePosition to 2 on the current row. Any other value changes nothing, but the
                // list is still redrawn.
                if (viewPosition == 0) {
                    data.get(currentPosition).timePosition = position;
                } else if (viewPosition == 1) {
                    data.get(currentPosition).latlonPosition = position;
                }
                initRecycleData();
            }
        });
        setTitlePage();
    }

    @Override
    public void clickItemContent(int currentPosition) {
        // The null check short-circuits, so data.get is reached only once a list exists; rows with
        // isClick false are ignored and currentPosition keeps its old value.
        if (data == null || !data.get(currentPosition).isClick) {
            return;
        }
        this.currentPosition = currentPosition;
        if ("Configure".equals(mWaterMarkTag)) {
            ConfigureClickUtil.clickItem(this, currentPosition);
        }
    }

    /**
     * Redraws the list, shows the check-in row unless pageType is 1, syncs the check-in switch
     * icon with CheckInUtil and refreshes the logo.
     */
    private void initData() {
        initRecycleData();
        if (configureBean != null) {
            initTextColor(configureBean.textColor);
        }
        if (BaseWaterMarkView.pageType == 1) {
            checkinRel.setVisibility(View.GONE);
        } else {
            checkinRel.setVisibility(View.VISIBLE);
        }

        // The switch icon is only updated while the row is shown; a hidden row keeps whatever icon
        // it had.
        if (checkinRel.getVisibility() == View.VISIBLE) {
            if (CheckInUtil.getCheckIn(mWaterMarkTag)) {
                checkinSelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_p);
            } else {
                checkinSelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_n);
            }
        }
        showLogo();
    }

    /**
     * Only the "Configure" tag has a bean to write to; for any other tag the colour is dropped.
     */
    private void initTextColor(String textColor) {
        if ("Configure".equals(mWaterMarkTag)) {
            configureBean.textColor = textColor;
        }
    }

    //切换内容页面或主题页面
    private void setTitlePage() {
        // The content branch also calls closePage on the child fragment. The theme branch hands
        // the child the current tag and bean, so its data is reloaded each time the theme tab is
        // chosen.
        if (selectPage == 0) {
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
            wmThemeEditFragment.show(mWaterMarkTag, getBaseTeamBean());
            contentScrollView.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the editor for the watermark identified by value; listener receives the alignment when
     * the user saves or closes.
     */
    public void show(String value, ClickListener listener) {
        currentPosition = 0;
        selectLocation = BaseWaterMarkView.sLocation;
        this.mWaterMarkTag = value;
        this.listener = listener;

        configureBean = null;
        //关闭点击事件
        ConfigureClickUtil.isClick = false;
        WMTeamDataUtil.instance().setNewCreateBaseTeamBean(null);
        // Must run before ConfigureDataUtil.initData, because it fills configureBean, loading or
        // creating it, and the rows are built from that bean.
        getBaseTeamBean();
        if ("Configure".equals(mWaterMarkTag)) {
            data = ConfigureDataUtil.initData(configureBean);
        }
        // If the theme tab was already selected from an earlier session, the child is refreshed
        // with the newly loaded bean.
        if (selectPage == 1) {
            wmThemeEditFragment.show(mWaterMarkTag, getBaseTeamBean());
        }

        initData();
        // Runs after initData, so it overrides the check-in row visibility set there: with an
        // action camera bean the brand header and check-in row are both hidden, otherwise both are
        // shown regardless of pageType.
        if (CONSTANT.sActionCameraBean != null) {
            brandHeadView.setVisibility(View.GONE);
            checkinRel.setVisibility(View.GONE);
        } else {
            brandHeadView.setVisibility(View.VISIBLE);
            checkinRel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The brand header is only updated while shown; a hosting TeamWMEditActivity also receives the
     * bean for its own logo display.
     */
    private void showLogo() {
        if (brandHeadView.getVisibility() == View.VISIBLE) {
            brandHeadView.setTeamWMData(getBaseTeamBean());
        }
        if (getActivity() instanceof TeamWMEditActivity) {
            ((TeamWMEditActivity) getActivity()).setLogo(getBaseTeamBean());
        }
    }

    /**
     * 保存数据
     */
    public void saveData() {
        // The storage id is the action camera bean's watermarkId when it has one, otherwise
        // "ConfigureWMID", always under the "ConfigureTeamID" group; getBaseTeamBean reads with
        // the same pair.
        if (data != null && "Configure".equals(mWaterMarkTag)) {
            if (CONSTANT.sActionCameraBean != null) {
                if (CONSTANT.sActionCameraBean.watermarkId != null) {
                    ConfigureDataUtil.saveJson(data, "ConfigureTeamID", CONSTANT.sActionCameraBean.watermarkId, getBaseTeamBean());
                } else {
                    ConfigureDataUtil.saveJson(data, "ConfigureTeamID", "ConfigureWMID", getBaseTeamBean());
                }
            } else {
                ConfigureDataUtil.saveJson(data, "ConfigureTeamID", "ConfigureWMID", getBaseTeamBean());
            }
        }
        // The listener is told the alignment even when nothing was saved, for example when the tag
        // is not "Configure".
        if (listener != null) {
            listener.onClick(selectLocation);
        }
        WMTeamDataUtil.instance().setNewCreateBaseTeamBean(null);
    }

    /**
     * Returns the bean being edited, loading it lazily and registering it with WMTeamDataUtil on
     * every call. For any tag other than "Configure" it returns null and registers null.
     */
    public BaseTeamBean getBaseTeamBean() {
        BaseTeamBean baseTeamBean = null;

        if ("Configure".equals(mWaterMarkTag)) {
            // Uses the same id choice as saveData: the action camera bean's watermarkId when it is
            // set, otherwise "ConfigureWMID".
            if (configureBean == null) {
                if (CONSTANT.sActionCameraBean != null) {
                    if (CONSTANT.sActionCameraBean.watermarkId != null) {
                        configureBean = ConfigureDataUtil.getConfigureBean("ConfigureTeamID", CONSTANT.sActionCameraBean.watermarkId);
                    } else {
                        configureBean = ConfigureDataUtil.getConfigureBean("ConfigureTeamID", "ConfigureWMID");
                    }
                } else {
                    configureBean = ConfigureDataUtil.getConfigureBean("ConfigureTeamID", "ConfigureWMID");
                }
            }
            // Nothing stored under that id yields a fresh bean, so callers never get null for the
            // "Configure" tag.
            if (configureBean == null) {
                configureBean = new ConfigureBean();
            }
            // Fills the remark from the action camera bean only when the bean has none. A camera
            // remark "A" with an empty remarkContent sets it to "A"; an existing remarkContent "B"
            // stays "B".
            if (CONSTANT.sActionCameraBean != null && !TextUtils.isEmpty(CONSTANT.sActionCameraBean.remark)
                    && TextUtils.isEmpty(configureBean.remarkContent)) {
                configureBean.remarkContent = CONSTANT.sActionCameraBean.remark;
            }
            baseTeamBean = configureBean;
        }
        WMTeamDataUtil.instance().setNewCreateBaseTeamBean(baseTeamBean);
        return baseTeamBean;
    }

    /**
     * Rebinds the whole list to the adapter and sets the QR code switch icon from the stored QR
     * code flag.
     */
    public void initRecycleData() {
        configureEditAdapter.setData(data);
        if (QRCodeSetUtil.isQRCodeSelect()) {
            qrcodeSetSelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            qrcodeSetSelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }
    }

    @OnClick({R.id.fragment_build_edit_closeImg,
            R.id.fragment_configure_edit_saveBtn,
            R.id.fragment_configure_edit_titleSelectContentRel,
            R.id.fragment_configure_edit_titleSelectThemeRel,
            R.id.item_checkoutinselect_checkinSelectImg,
            R.id.item_qrcode_layout_selectImg,
            R.id.item_qrcode_layout_linearContent})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_build_edit_closeImg:
            // Closing and saving both go through saveData, so leaving by either button stores the
            // edits.
            case R.id.fragment_configure_edit_saveBtn:
                saveData();
                break;
            case R.id.fragment_configure_edit_titleSelectContentRel:
                selectPage = 0;
                setTitlePage();
                break;
            case R.id.fragment_configure_edit_titleSelectThemeRel:
                selectPage = 1;
                setTitlePage();
                break;
            case R.id.item_checkoutinselect_checkinSelectImg:
                // Changes the stored check-in flag for this tag, then initData redraws the switch
                // icon, the list and the logo.
                CheckInUtil.setCheckIn(mWaterMarkTag);
                initData();
                break;
            case R.id.item_qrcode_layout_selectImg:
                // Flips the stored QR code flag, then redraws so the switch icon matches.
                QRCodeSetUtil.setQRCodeSelect(!QRCodeSetUtil.isQRCodeSelect());
                initRecycleData();
                break;
            case R.id.item_qrcode_layout_linearContent:
                QRCodeSetActivity.jump(getActivity());
                break;
        }
    }

    /**
     * For the "Configure" tag both getBaseTeamBean calls return the same cached bean, so the logo
     * content and isBrandLogo = 1 end up on one object. The header switches to its selected state
     * only for non-empty content while it is shown.
     */
    public void setHeadLogo(String brandLogoContent) {
        getBaseTeamBean().brandLogoContent = brandLogoContent;
        getBaseTeamBean().isBrandLogo = 1;
        if (!TextUtils.isEmpty(brandLogoContent) && brandHeadView.getVisibility() == View.VISIBLE) {
            brandHeadView.setSelectLogo();
        }
        showLogo();
    }

    /**
     * The watermark type from WaterMarkTypeUtil becomes the viewPosition; the picker callback in
     * initViewsAndEvents treats 0 as time and 1 as latitude/longitude.
     */
    public void setStringListViewVisibility(int timePosition) {
        setTimeViewVisibility(timePosition, WaterMarkTypeUtil.getBuildItemType(mWaterMarkTag));
    }

    public void setTimeViewVisibility(int timePosition, int viewPosition) {
        stringListView.setVisibility(View.VISIBLE);
        stringListView.setType(timePosition, viewPosition);
    }

    /**
     * Stores the alignment that saveData later reports, and redraws the list.
     */
    public void setLocation(String locationPosition) {
        this.selectLocation = locationPosition;
        initRecycleData();
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void subBusComming(EventCenter center) {
    }

    /**
     * Receives the selected alignment when saveData runs.
     */
    public interface ClickListener {
        void onClick(String value);
    }
}
