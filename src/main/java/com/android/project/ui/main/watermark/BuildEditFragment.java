/*
 * Lets the user edit the rows of one watermark kind, picked by a string tag, and save them as a
 * team watermark when WMTeamDataUtil has a selected team content, or as a local, personal one when
 * it does not. setData is the entry point. It clears the cached per-tag team bean, reloads it
 * through getBaseTeamBean, builds the row list in initData and hands it to BuildEditAdapter. Row
 * taps go through clickItem to a per-tag click helper, and StringListView, TimeView and LatLngView
 * write format choices back into the row at currentPosition. saveData copies the rows into fresh
 * BuildEditBean objects, routes them by item type to a team JSON saver or to the local database,
 * then reports selectLocation to the ClickListener. initViewsAndEvents must run before setData,
 * because it creates the adapter and the theme child fragment that setData and setTitlePage use.
 */
package com.android.project.ui.main.watermark;

import android.graphics.Typeface;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.db.Util.DBBuildCustomUtil;
import com.android.project.db.Util.DBBuildEditUtil;
import com.android.project.db.Util.DBBuildProjectUtil;
import com.android.project.db.Util.DBBuildYuanDaoUtil;
import com.android.project.db.bean.BuildCustomBean;
import com.android.project.db.bean.BuildEditBean;
import com.android.project.db.bean.BuildProjectBean;
import com.android.project.db.bean.BuildYuanDaoBean;
import com.android.project.pro.bean.TeamMarkBean;
import com.android.project.pro.bean.teamwm.AdministrationBean;
import com.android.project.pro.bean.teamwm.BaseTeamBean;
import com.android.project.pro.bean.teamwm.BrandBean;
import com.android.project.pro.bean.teamwm.CoordinatesBean;
import com.android.project.pro.bean.teamwm.CustomBean;
import com.android.project.pro.bean.teamwm.EngineBean;
import com.android.project.pro.bean.teamwm.WangGeAdressBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.interinface.ViewClickListener;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.teamwatermark.TeamWMEditActivity;
import com.android.project.ui.main.team.teamwatermark.util.AdminstrationUtil;
import com.android.project.ui.main.team.teamwatermark.util.BrandUtil;
import com.android.project.ui.main.team.teamwatermark.util.CoordinatesUtil;
import com.android.project.ui.main.team.teamwatermark.util.CustomUtil;
import com.android.project.ui.main.team.teamwatermark.util.EngineUtil;
import com.android.project.ui.main.team.teamwatermark.util.WangGeUtil;
import com.android.project.ui.main.view.BrandHeadView;
import com.android.project.ui.main.watermark.adapter.BuildEditAdapter;
import com.android.project.ui.main.watermark.dialog.LatLngView;
import com.android.project.ui.main.watermark.dialog.StringListView;
import com.android.project.ui.main.watermark.dialog.TimeView;
import com.android.project.ui.main.watermark.dialog.ViewWMThemeColorView;
import com.android.project.ui.main.watermark.qrcode.QRCodeSetActivity;
import com.android.project.ui.main.watermark.qrcode.QRCodeSetUtil;
import com.android.project.ui.main.watermark.util.AdminstrationClickUtil;
import com.android.project.ui.main.watermark.util.AdminstrationDataUtil;
import com.android.project.ui.main.watermark.util.BrandClickUtil;
import com.android.project.ui.main.watermark.util.BrandHeaderUtil;
import com.android.project.ui.main.watermark.util.BuildIngDataUtil;
import com.android.project.ui.main.watermark.util.BuildingClickUtil;
import com.android.project.ui.main.watermark.util.CheckInUtil;
import com.android.project.ui.main.watermark.util.CustomClickUtil;
import com.android.project.ui.main.watermark.util.CustomDataUtil;
import com.android.project.ui.main.watermark.util.EngineTeamUtil;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;
import com.android.project.ui.main.watermark.util.WMLocalBrandDataUtil;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.android.project.ui.main.watermark.util.WangGeClickUtil;
import com.android.project.ui.main.watermark.util.WangGeDataUtil;
import com.android.project.ui.main.watermark.util.WaterMarkTypeUtil;
import com.android.project.ui.main.watermark.util.XiaoDianClickUtil;
import com.android.project.ui.main.watermark.util.XiaoDianDataUtil;
import com.android.project.ui.main.watermark.util.YuanDaoDataUtil;
import com.android.project.ui.main.watermark.util.YuandaoClickUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.ui.util.XianChangPaiZhaoUtil;
import com.android.project.util.PermissionUtil;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.view.BuildContentView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the per-tag beans, the row list and the tab state as public fields, so the click helpers
 * that receive this fragment can read and change them directly.
 */
public class BuildEditFragment extends BaseFragment {
    /**
     * Watermark kind. Every branch in this class compares it with literal tags such as "Custom",
     * "Engineering", "Coordinates", "Brand", "Localbrand" or "WangGeAdress".
     */
    public String mWaterMarkTag;

    @BindView(R.id.fragment_build_edit_title)
    public TextView title;

    @BindView(R.id.fragment_build_edit_shareBtn)
    public View shareBtn;

    @BindView(R.id.fragment_build_edit_mamagerBtn)
    public View mamagerBtn;

    @BindView(R.id.fragment_build_edit_brandHeadView)
    public BrandHeadView brandHeadView;


    @BindView(R.id.fragment_build_edit_buildingEditRecyclerView)
    public RecyclerView myRecyclerView;

    /**
     * Rows shown by the adapter and edited in place. initData replaces the list for the recognised
     * tags, and saveData and getShareJson read it back.
     */
    public List<BuildEditBean> data;

    @BindView(R.id.item_qrcode_layout_selectImg)
    public ImageView qrcodeSetSelectImg;

    @BindView(R.id.fragment_build_edit_contentScrollView)
    public NestedScrollView contentScrollView;

    @BindView(R.id.fragment_build_edit_themeFrame)
    public FrameLayout themeFrame;

    @BindView(R.id.fragment_build_edit_buildContentView)
    public BuildContentView buildContentView;

    @BindView(R.id.fragment_build_edit_stringListView)
    public StringListView stringListView;

    @BindView(R.id.fragment_build_edit_xianchangpaizhao)
    public RelativeLayout xianchangpaizhao;

    @BindView(R.id.fragment_build_edit_xianchangpaizhao_switchBtn)
    public ImageView xianchangpaizhaoImg;

    @BindView(R.id.fragment_build_edit_checkinRel)
    public View checkinRel;

    @BindView(R.id.item_checkoutinselect_checkinSelectImg)
    public ImageView checkinSelectImg;

    @BindView(R.id.fragment_build_edit_timeView)
    public TimeView timeView;

    @BindView(R.id.fragment_build_edit_latLngView)
    public LatLngView latLngView;

    /**
     * Cached team bean for each tag, filled lazily by getBaseTeamBean. At most the one matching
     * the current tag is used, and setData nulls all of them so the next read reloads from
     * WMTeamDataUtil.
     */
    public CoordinatesBean coordinatesBean;
    public EngineBean engineBean;
    public CustomBean customBean;
    public BrandBean brandBean;
    public AdministrationBean administrationBean;
    public WangGeAdressBean wangGeAdressBean;

    public BuildEditAdapter buildEditAdapter;
    /**
     * Index into data of the last tapped row. The StringListView callback writes the chosen format
     * into that row.
     */
    public int currentPosition;

    /**
     * Set from outside this class. When true, saving a local Custom, Engineering or Coordinates
     * watermark inserts new rows under a fresh project tag instead of updating the existing ones.
     */
    public boolean isNewCreatProject;

    /**
     * Selected tab: 0 shows the content list, and any other value shows the theme editor.
     */
    public int selectPage;

    public ClickListener listener;
    /**
     * Location text passed to the listener on save. setData seeds it from
     * BaseWaterMarkView.sLocation, and setLocation can replace it.
     */
    public String selectLocation;
    /**
     * True when getBaseTeamBean found no stored team bean for the content id and created a new
     * one. initData then builds default rows instead of reading them from the bean.
     */
    public boolean isNewTeamWM;

    /**
     * When true, the manager button, brand header and address row stay hidden even for team
     * watermarks.
     */
    public boolean isEditWMModelPage;
    public WMThemeEditFragment wmThemeEditFragment;

    @BindView(R.id.fragment_build_edit_titleSelectContentText)
    public TextView titleSelectContentText;

    @BindView(R.id.fragment_build_edit_titleSelectContentImage)
    public ImageView titleSelectContentImage;

    @BindView(R.id.fragment_build_edit_titleSelectThemeText)
    public TextView titleSelectThemeText;

    @BindView(R.id.fragment_build_edit_titleSelectThemeImg)
    public ImageView titleSelectThemeImg;


    @BindView(R.id.fragment_build_edit_selectAddressRel)
    public RelativeLayout selectAddressRel;

    @BindView(R.id.fragment_build_edit_selectAddressSwitch)
    public ImageView selectAddressSwitch;

    @BindView(R.id.fragment_build_edit_selectAddressText)
    public TextView selectAddressText;


    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_build_edit;
    }

    /**
     * Call after initViewsAndEvents. It first hides the manager button, brand header and address
     * row, then shows only those the current mode allows. In team mode share is always hidden. In
     * personal mode share depends on WaterMarkTypeUtil.isShareWM.
     */
    public void setData(String waterMarkTag, ClickListener listener) {
        this.mWaterMarkTag = waterMarkTag;
        this.listener = listener;
        mamagerBtn.setVisibility(View.GONE);
        brandHeadView.setVisibility(View.GONE);
        selectAddressRel.setVisibility(View.GONE);

        // A non-null selected content means team mode. The same check decides where saveData
        // writes.
        TeamMarkBean.Content selectContent = WMTeamDataUtil.instance().getSelectContent();
        if (selectContent != null) {
            shareBtn.setVisibility(View.GONE);
            if (selectContent.isManager && !isEditWMModelPage) {
                mamagerBtn.setVisibility(View.VISIBLE);
            }
            if (isShowBrnadHeadView()) {
                if (isEditWMModelPage) {
                    brandHeadView.setVisibility(View.GONE);
                } else {
                    brandHeadView.setVisibility(View.VISIBLE);
                }
            }
            if (isShowSelectAddressView() && !isEditWMModelPage) {
                selectAddressRel.setVisibility(View.VISIBLE);
            }
        } else {
            if (isShowBrnadHeadView()) {
                brandHeadView.setVisibility(View.VISIBLE);
            } else {
                brandHeadView.setVisibility(View.GONE);
            }
            if (WaterMarkTypeUtil.isShareWM(mWaterMarkTag)) {
                shareBtn.setVisibility(View.VISIBLE);
            } else {
                shareBtn.setVisibility(View.GONE);
            }
        }


        //清空数据
        customBean = null;
        engineBean = null;
        coordinatesBean = null;
        brandBean = null;
        administrationBean = null;
        wangGeAdressBean = null;
        // The cached beans were just nulled, so this call fetches the bean for this tag and
        // content id, or creates one. It also sets isNewTeamWM, which initData reads to pick
        // default rows or the stored ones.
        getBaseTeamBean();
        // Clears the registered "new create" beans that the call above set. Later getBaseTeamBean
        // calls register the bean again.
        WMTeamDataUtil.instance().setNewCreateBaseTeamBean(null);
        WMLocalBrandDataUtil.instance().setCreateBaseTeamBean(null);

        currentPosition = 0;
        selectLocation = BaseWaterMarkView.sLocation;

        // The theme tab is already open, so it is re-shown with the freshly loaded bean instead of
        // the previous tag's bean.
        if (selectPage == 1) {
            wmThemeEditFragment.show(mWaterMarkTag, getBaseTeamBean());
        }
        // Order matters: rows are built first, then passed to the adapter, then the logo is drawn
        // from the bean.
        initData();
        initRecycleData();
        showLogo();
    }

    /**
     * In team mode each branch reads the tag's bean, which setData loaded just before, so the bean
     * is non-null here. In personal mode rows come from the per-tag data helper, and the stored
     * colour position is read and written back.
     */
    private void initData() {
        TeamMarkBean.Content selectContent = WMTeamDataUtil.instance().getSelectContent();
        xianchangpaizhao.setVisibility(View.GONE);
        // Only Coordinates shows the on-site photo switch. Every call first hides it so other tags
        // never show it.
        if ("Custom".equals(mWaterMarkTag)) { //自定义水印
            if (selectContent != null) {
                // Existing team watermarks rebuild rows from the bean through
                // EngineTeamUtil.initData. New ones get the helper's default rows.
                initTeamTextColor(customBean.textColor);
                if (isNewTeamWM) {//新建的团队水印
                    data = CustomDataUtil.initData("");
                } else {
                    data = EngineTeamUtil.initData(customBean);
                }
            } else {
                initTextColor(TextColorUtil.getBackColorPosition("Custom"));
                data = CustomDataUtil.getAllData();
            }
        } else if ("Engineering".equals(mWaterMarkTag)) {  //项目水印
            if (selectContent != null) {
                initTeamTextColor(engineBean.textColor);
                if (isNewTeamWM) {
                    data = BuildIngDataUtil.initData("");
                } else {
                    data = EngineTeamUtil.initData(engineBean);
                }
            } else {
                initTextColor(TextColorUtil.getBackColorPosition("Engineering"));
                data = BuildIngDataUtil.getAllData();
            }
        } else if ("WangGeAdress".equals(mWaterMarkTag)) {
            if (selectContent != null) {
                initTeamTextColor(wangGeAdressBean.textColor);
                if (isNewTeamWM) {//新建的团队水印
                    data = WangGeDataUtil.initData();
                } else {
                    data = EngineTeamUtil.initData(wangGeAdressBean);
                }
            } else {
                initTextColor(TextColorUtil.getBackColorPosition(mWaterMarkTag));
                data = WangGeDataUtil.getAllData();
            }
        } else if ("Coordinates".equals(mWaterMarkTag)) {//原岛经纬
            xianchangpaizhao.setVisibility(View.VISIBLE);
            XianChangPaiZhaoUtil.initSwitchbtn(xianchangpaizhaoImg);
            if (selectContent != null) {
                initTeamTextColor(coordinatesBean.textColor);
                if (isNewTeamWM) {//新建的团队水印
                    data = YuanDaoDataUtil.initData("");
                } else {
                    data = EngineTeamUtil.initData(coordinatesBean);
                }
            } else {
                initTextColor(TextColorUtil.getBackColorPosition("Coordinates"));
                data = YuanDaoDataUtil.getAllData();
            }
        } else if ("Brand".equals(mWaterMarkTag)) {//品牌水印
            if (selectContent != null) {
                initTeamTextColor(brandBean.textColor);
                if (isNewTeamWM) {//新建的团队水印
                    data = EngineTeamUtil.initData(EngineTeamUtil.getBrandBean());
                } else {
                    data = EngineTeamUtil.initData(brandBean);
                }
            } else {
                initTextColor(TextColorUtil.getBackColorPosition(mWaterMarkTag));
            }
        } else if ("Localbrand".equals(mWaterMarkTag)) {//本地品牌水印
            // The local brand bean is always loaded by getBaseTeamBean, with or without team
            // content, so no team check is needed here.
            initTeamTextColor(brandBean.textColor);
            data = EngineTeamUtil.initData(brandBean);
        } else if (isXiaoDian()) {
            initTextColor(TextColorUtil.getBackColorPosition(mWaterMarkTag));
            data = XiaoDianDataUtil.getAllData(mWaterMarkTag);
        } else if ("Administration".equals(mWaterMarkTag)) {//管理水印
            if (selectContent != null) {
                initTeamTextColor(administrationBean.textColor);
                if (isNewTeamWM) {//新建的团队水印
                    data = AdminstrationDataUtil.initData();
                } else {
                    data = EngineTeamUtil.initData(administrationBean);
                }
            } else {
                initTextColor(TextColorUtil.getBackColorPosition(mWaterMarkTag));
                data = AdminstrationDataUtil.getAllData();
            }
        }

        // Also refreshes the check-in switch, which depends on the bean loaded above.
        initValueSize();
        title.setText("编辑水印");

        initSelectAddress();
    }

    /**
     * Syncs the address switch with the bean. It is on when location is not closed. The switch is
     * touched only when team content exists and the row is visible. The host is updated whenever
     * getActivity() is a TeamWMEditActivity.
     */
    private void initSelectAddress() {
        if (WMTeamDataUtil.instance().getSelectContent() != null && selectAddressRel.getVisibility() == View.VISIBLE) {
            if (!isCloseLocation()) {
                selectAddressSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
                selectAddressText.setText("允许");
            } else {
                selectAddressSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
                selectAddressText.setText("不允许");
            }
            if (buildEditAdapter != null) {
                buildEditAdapter.notifyDataSetChanged();
            }
        }

        // The host editor is told whether location is closed every time, even when the switch row
        // itself is hidden.
        if (getActivity() instanceof TeamWMEditActivity) {
            ((TeamWMEditActivity) getActivity()).setAddress(isCloseLocation());
        }
    }

    /**
     * Writes the given colour string onto the bean that matches the tag. Administration and
     * WangGeAdress have no branch, so nothing is written for them.
     */
    private void initTeamTextColor(String backColorStr) {
        if ("Custom".equals(mWaterMarkTag)) { //自定义水印
            customBean.textColor = backColorStr;
        } else if ("Engineering".equals(mWaterMarkTag)) {  //项目水印
            engineBean.textColor = backColorStr;
        } else if ("Coordinates".equals(mWaterMarkTag)) {//原岛经纬
            coordinatesBean.textColor = backColorStr;
        } else if ("Brand".equals(mWaterMarkTag)) {//品牌水印
            brandBean.textColor = backColorStr;
        } else if ("Localbrand".equals(mWaterMarkTag)) {//本地品牌水印
            brandBean.textColor = backColorStr;
        }
    }

    /**
     * For Localbrand the position indexes TextColorUtil.backColorStr and the resulting string goes
     * onto the brand bean. Every other tag stores the position through TextColorUtil.
     */
    private void initTextColor(int position) {
        if ("Localbrand".equals(mWaterMarkTag)) {//本地品牌水印
            brandBean.textColor = TextColorUtil.backColorStr[position];
        } else {
            TextColorUtil.setBackColorPosition(mWaterMarkTag, position);
        }
    }

    /**
     * Needs a non-null mWaterMarkTag, since equals is called on it below.
     */
    private void initValueSize() {
        if ("Localbrand".equals(mWaterMarkTag)) {//本地品牌水印
            float scale = brandBean.scale;
        } else {
            TeamMarkBean.Content content = WMTeamDataUtil.instance().getSelectContent();
            float scale = 0;
            if ("Custom".equals(mWaterMarkTag)) { //自定义水印
                if (content != null) {
                    scale = customBean.scale;
                }
            } else if ("Engineering".equals(mWaterMarkTag)) {  //项目水印
                if (content != null) {
                    scale = engineBean.scale;
                }
            } else if ("Coordinates".equals(mWaterMarkTag)) {//原岛经纬
                if (content != null) {
                    scale = coordinatesBean.scale;
                }
            } else if ("Brand".equals(mWaterMarkTag)) {//品牌水印
                if (content != null) {
                    scale = brandBean.scale;
                }
            }

            if (content == null) {
                scale = ViewSizeUtil.getViewSize(mWaterMarkTag);
            }
        }

        if (BaseWaterMarkView.pageType == 1 || mWaterMarkTag.equals("Copyright")
                || mWaterMarkTag.equals("Promotion")
                || mWaterMarkTag.equals("Shops")
        ) {
            checkinRel.setVisibility(View.GONE);
        } else {
            checkinRel.setVisibility(View.VISIBLE);
        }

        if (checkinRel.getVisibility() == View.VISIBLE) {
            boolean isCheckIn;
            // Personal mode reads the flag from CheckInUtil. Team mode treats isHideReal == 0 as
            // checked in. When no bean exists, for example a tag without a team bean, it defaults
            // to on.
            if (WMTeamDataUtil.instance().getSelectContent() == null) {
                isCheckIn = CheckInUtil.getCheckIn(mWaterMarkTag);
            } else {
                BaseTeamBean baseTeamBean = getBaseTeamBean();
                if (baseTeamBean != null) {
                    isCheckIn = baseTeamBean.isHideReal == 0;
                } else {
                    isCheckIn = true;
                }
            }
            if (isCheckIn) {
                checkinSelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_p);
            } else {
                checkinSelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_n);
            }
        }
    }

    private boolean isShowBrnadHeadView() {
        return "Engineering".equals(mWaterMarkTag)
                || "Coordinates".equals(mWaterMarkTag)
                || "Custom".equals(mWaterMarkTag)
                || "Administration".equals(mWaterMarkTag)
                || "Copyright".equals(mWaterMarkTag)
                || "WangGeAdress".equals(mWaterMarkTag);
    }

    /**
     * Tags whose team beans carry the location-closed flag. All five have a bean in
     * getBaseTeamBean, so getBaseTeamBean is non-null for them in team mode.
     */
    private boolean isShowSelectAddressView() {
        return "Engineering".equals(mWaterMarkTag)
                || "Coordinates".equals(mWaterMarkTag)
                || "Custom".equals(mWaterMarkTag)
                || "Brand".equals(mWaterMarkTag)
                || "WangGeAdress".equals(mWaterMarkTag);
    }

    private boolean isXiaoDian() {
        return "Shops".equals(mWaterMarkTag)
                || "Promotion".equals(mWaterMarkTag)
                || "Copyright".equals(mWaterMarkTag)
                ;
    }

    /**
     * One handler for every clickable view on this page. Close and save both run saveData.
     */
    @OnClick({R.id.fragment_build_edit_closeImg,
            R.id.fragment_build_edit_saveBtn,
            R.id.fragment_build_edit_shareBtn,
            R.id.fragment_build_edit_mamagerBtn,
            R.id.fragment_build_edit_titleSelectContentRel,
            R.id.fragment_build_edit_titleSelectThemeRel,
            R.id.item_checkoutinselect_checkinSelectImg,
            R.id.item_qrcode_layout_linearContent,
            R.id.item_qrcode_layout_selectImg,
            R.id.fragment_build_edit_selectAddressSwitch,
            R.id.fragment_build_edit_xianchangpaizhao_switchBtn
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_build_edit_closeImg:
            case R.id.fragment_build_edit_saveBtn:
                saveData();
                break;
            case R.id.fragment_build_edit_shareBtn:
                // Sharing needs a logged-in user. Otherwise the host, which must be MainActivity
                // or LocalEditActivity, shows its login screen.
                UserInfo userInfo = UserInfo.getInstance();
                if (!userInfo.isLogin()) {
                    if (getContext() instanceof MainActivity) {
                        ((MainActivity) getContext()).showLogin();
                    } else if (getContext() instanceof LocalEditActivity) {
                        ((LocalEditActivity) getContext()).showLogin();
                    }
                } else {
                    // Hides the watermark fragment before the host starts sharing. The host builds
                    // the share data.
                    if (getContext() instanceof MainActivity) {
                        ((MainActivity) getContext()).isShowWaterMarkFragment(false);
                        ((MainActivity) getContext()).shareWaterMark();
                    } else if (getContext() instanceof LocalEditActivity) {
                        ((LocalEditActivity) getContext()).isShowWaterMarkFragment(false);
                        ((LocalEditActivity) getContext()).shareWaterMark();
                    }
                }
                break;
            // Opens the team editor for the selected content and current tag.
            case R.id.fragment_build_edit_mamagerBtn:
                TeamWMEditActivity.jump(getContext(), WMTeamDataUtil.instance().getSelectContent(), mWaterMarkTag);
                break;
            case R.id.fragment_build_edit_titleSelectContentRel:
                selectPage = 0;
                setTitlePage();
                break;
            case R.id.fragment_build_edit_titleSelectThemeRel:
                selectPage = 1;
                setTitlePage();
                break;
            // Toggles check-in. In team mode isHideReal flips so that 0 becomes 1 and any other
            // value becomes 0, for example 2 becomes 0. initValueSize then redraws the switch
            // image.
            case R.id.item_checkoutinselect_checkinSelectImg:
                if (WMTeamDataUtil.instance().getSelectContent() == null) {
                    CheckInUtil.setCheckIn(mWaterMarkTag);
                } else {
                    BaseTeamBean baseTeamBean = getBaseTeamBean();
                    if (baseTeamBean != null) {
                        if (baseTeamBean.isHideReal == 0) {
                            baseTeamBean.isHideReal = 1;
                        } else {
                            baseTeamBean.isHideReal = 0;
                        }
                    }
                }
                initValueSize();
                break;
            case R.id.item_qrcode_layout_linearContent:
                QRCodeSetActivity.jump(getActivity());
                break;
            case R.id.item_qrcode_layout_selectImg:
                // Inverts the stored QR flag. initRecycleData re-binds the rows and redraws the
                // switch icon.
                QRCodeSetUtil.setQRCodeSelect(!QRCodeSetUtil.isQRCodeSelect());
                initRecycleData();
                break;
            case R.id.fragment_build_edit_xianchangpaizhao_switchBtn:
                XianChangPaiZhaoUtil.clickSwitchbtn(xianchangpaizhaoImg);
                break;
            case R.id.fragment_build_edit_selectAddressSwitch:
                clickSelectAddressSwitch();
                break;
        }
    }

    @Override
    public void initViewsAndEvents() {
        // The theme fragment must exist before setTitlePage below, which calls closePage or show
        // on it.
        wmThemeEditFragment = new WMThemeEditFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_build_edit_themeFrame, wmThemeEditFragment).commit();

        // A choice in the brand header redraws the logo from the current bean or the personal
        // setting.
        brandHeadView.setViewClickListener(new ViewClickListener() {
            @Override
            public void clickItem(int position) {
                showLogo();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        myRecyclerView.setLayoutManager(linearLayoutManager);
        buildEditAdapter = new BuildEditAdapter(getContext(), this);

        myRecyclerView.setAdapter(buildEditAdapter);

        // Marks the tapped row selected before dispatching. For the Coordinates permission row the
        // callback can undo this when access is denied.
        buildEditAdapter.setClickListener(new BuildEditAdapter.ClickItemListener() {
            @Override
            public void clickItemContent(int position) {
                currentPosition = position;
                BuildEditBean buildEditBean = data.get(currentPosition);
                buildEditBean.isSelect = true;
                // Passes the row's stored position, not the adapter index. clickItem indexes data
                // with it, so each row's position must equal its index in data.
                clickItem(buildEditBean.position);
                buildEditAdapter.notifyDataSetChanged();
            }
        });
        stringListView.setClickListener(new StringListView.ClickListener() {
            @Override
            public void setContent(int item, int type) {
                // type 0: time format, type 1: lat/lng format
                if (type == 0) {
                    data.get(currentPosition).timePosition = item;
                } else if (type == 1) {
                    data.get(currentPosition).latlonPosition = item;
                }
                buildEditAdapter.notifyDataSetChanged();
            }
        });
        // Types 0 and 1 only refresh the list. Type 2 opens the format picker for the given
        // position and value.
        timeView.setClickListener(new TimeView.ClickListener() {
            @Override
            public void setContent(int type, int pos, int value) {
                if (type == 0) {
                    buildEditAdapter.notifyDataSetChanged();
                } else if (type == 1) {
                    buildEditAdapter.notifyDataSetChanged();
                } else if (type == 2) {
                    setTimeViewVisibility(pos, value);
                }
            }
        });
        // Same contract as the time view: 0 and 1 refresh, and 2 opens the format picker.
        latLngView.setClickListener(new LatLngView.ClickListener() {
            @Override
            public void setContent(int type, int pos, int value) {
                if (type == 0) {
                    buildEditAdapter.notifyDataSetChanged();
                } else if (type == 1) {
                    buildEditAdapter.notifyDataSetChanged();
                } else if (type == 2) {
                    setTimeViewVisibility(pos, value);
                }
            }
        });
        // Draws the tab header from the current selectPage, which is 0 on first creation.
        setTitlePage();
    }

    /**
     * Dispatches a row tap to the click helper for the tag. Tags with no branch are ignored.
     */
    public void clickItem(int position) {
        // Row 6 of Coordinates needs the phone-state permission. The method returns here, so that
        // row never reaches the click helper.
        if ("Coordinates".equals(mWaterMarkTag) && position == 6) {
            PermissionUtil.checkPhoneStatePermission(getActivity(), new PermissionUtil.CallLisenter() {
                @Override
                public void onCall(boolean isAccess) {
                    if (!isAccess) {
                        // Denied access unselects the row that the adapter click had just
                        // selected.
                        data.get(position).isSelect = false;
                    }
                    buildEditAdapter.notifyDataSetChanged();
                }
            });
            return;
        }

        // Rows with isClick false are not editable and are ignored.
        if (data == null || !data.get(position).isClick) {
            return;
        }
        if ("Custom".equals(mWaterMarkTag)) {
            CustomClickUtil.clickItem(this, position);
        } else if ("Engineering".equals(mWaterMarkTag)) {
            BuildingClickUtil.clickItem(this, position);
        } else if ("Coordinates".equals(mWaterMarkTag)) {
            YuandaoClickUtil.clickItem(this, position);
        } else if ("Brand".equals(mWaterMarkTag)
                || "Localbrand".equals(mWaterMarkTag)) {
            BrandClickUtil.clickItem(this, position);
        } else if ("Copyright".equals(mWaterMarkTag)
                || "Promotion".equals(mWaterMarkTag)
                || "Shops".equals(mWaterMarkTag)
        ) {
            XiaoDianClickUtil.clickItem(this, position);
        } else if ("Administration".equals(mWaterMarkTag)) {
            AdminstrationClickUtil.clickItem(this, position);
        } else if ("WangGeAdress".equals(mWaterMarkTag)) {
            WangGeClickUtil.clickItem(this, position);
        }
    }

    /**
     * Shows the shared format picker, whose content depends on pos and value.
     */
    public void setTimeViewVisibility(int pos, int value) {
        stringListView.setVisibility(View.VISIBLE);
        stringListView.setType(pos, value);
    }

    /**
     * Safe to call before initViewsAndEvents, unlike initRecycleData, which needs the adapter.
     */
    public void notifyDataSetChanged() {
        if (buildEditAdapter != null) {
            buildEditAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 保存
     */
    public void saveData() {
        // Hides the content editor and resets the adapter's click state before the rows are
        // copied.
        buildContentView.setVisibility(View.GONE);
        buildEditAdapter.initClickUtil();

        if (data != null) {
            TeamMarkBean.Content content = WMTeamDataUtil.instance().getSelectContent();
            // Runs even in team mode. When isNewCreatProject is true it also writes the selected
            // project index to preferences.
            String projectTag = getProjectTag();
            ArrayList<BuildEditBean> dbList = new ArrayList<>();
            int buildItemType = WaterMarkTypeUtil.getBuildItemType(mWaterMarkTag);
            // Each copy gets a new id made of the current milliseconds followed by the index, for
            // example 5000 and index 3 give "50003". Its type comes from the tag and its position
            // is the list index, so saved order follows the list.
            for (int i = 0; i < data.size(); i++) {
                BuildEditBean buildEditBean = new BuildEditBean();
                buildEditBean.buildEditBeanId = System.currentTimeMillis() + "" + i;
                buildEditBean.type = buildItemType;
                buildEditBean.position = i;
                // Rows keep a null tag unless a new project tag was created.
                if (!TextUtils.isEmpty(projectTag)) {
                    buildEditBean.tag = projectTag;
                }
                buildEditBean.tag1 = data.get(i).tag1;
                buildEditBean.tag2 = data.get(i).tag2;
                buildEditBean.isClick = data.get(i).isClick;
                buildEditBean.isSelect = data.get(i).isSelect;
                buildEditBean.title = data.get(i).title;
                buildEditBean.content = data.get(i).content;
                buildEditBean.timePosition = data.get(i).timePosition;
                buildEditBean.latlonPosition = data.get(i).latlonPosition;

                dbList.add(buildEditBean);
            }

            // Team save goes by item type: 0 custom, 1 engineering, 2 coordinates, 5 brand, 7
            // administration and 8 WangGe. Other types save nothing to the team.
            if (content != null) {//保存团队水印
                switch (buildItemType) {
                    case 0:
                        CustomUtil.saveJson(dbList, content, getBaseTeamBean());
                        break;
                    case 2:
                        CoordinatesUtil.saveJson(dbList, content, getBaseTeamBean());
                        break;
                    case 1:
                        EngineUtil.saveJson(dbList, content, getBaseTeamBean());
                        break;
                    case 5:
                        // When WMTeamDataUtil holds no brand bean for this content id, the rows go
                        // to BrandUtil.setData with the cached bean instead of saveJson.
                        if (WMTeamDataUtil.instance().getBrandBean(content.id) == null) {
                            BrandUtil.setData(dbList, brandBean);
                        } else {
                            BrandUtil.saveJson(dbList, content, getBaseTeamBean());
                        }
                        break;
                    case 7:
                        AdminstrationUtil.saveJson(dbList, content, getBaseTeamBean());
                        break;
                    case 8:
                        WangGeUtil.saveJson(dbList, content, getBaseTeamBean());
                        break;
                }
            } else {  //保存本地水印
                if ("Localbrand".equals(mWaterMarkTag)) {//本地品牌水印
                    BrandUtil.saveLocalBrandJson(dbList, getBaseTeamBean());
                } else if (!("Custom".equals(mWaterMarkTag)
                        || "Engineering".equals(mWaterMarkTag)
                        || "Coordinates".equals(mWaterMarkTag)
                ) || !isNewCreatProject) {
                    // Reached for local watermarks of every tag other than Custom, Engineering and
                    // Coordinates, and for those three when editing an existing project. The live
                    // rows are updated, and the project whose id equals the first row's tag is
                    // renamed.
                    DBBuildEditUtil.updateAllData(data);

                    if ("Engineering".equals(mWaterMarkTag)) {
                        //修改工程项目名称
                        List<BuildProjectBean> projectDatas = DBBuildProjectUtil.findAllData();
                        if (projectDatas != null && projectDatas.size() > 0) {
                            for (int i = 0; i < projectDatas.size(); i++) {
                                BuildProjectBean projectBean = projectDatas.get(i);
                                // Renames every Engineering project whose id matches the first
                                // row's tag. Custom and Coordinates below also require more than
                                // one row.
                                if (projectBean.BuildProjectBeanId.equals(data.get(0).tag)) {
                                    projectBean.title = getProjectName();
                                    DBBuildProjectUtil.updateItemData(projectBean);
                                }
                            }
                        }
                    } else if ("Custom".equals(mWaterMarkTag)) {
                        //修改自定义项目名称
                        List<BuildCustomBean> projectDatas = DBBuildCustomUtil.findAllData();
                        if (projectDatas != null && projectDatas.size() > 0) {
                            for (int i = 0; i < projectDatas.size(); i++) {
                                BuildCustomBean projectBean = projectDatas.get(i);
                                if (data.size() > 1 && projectBean.BuildProjectBeanId.equals(data.get(0).tag)) {
                                    projectBean.title = getProjectName();
                                    DBBuildCustomUtil.updateItemData(projectBean);
                                }
                            }
                        }
                    } else if ("Coordinates".equals(mWaterMarkTag)) {
                        //修改原岛经纬项目名称
                        List<BuildYuanDaoBean> projectDatas = DBBuildYuanDaoUtil.findAllData();
                        if (projectDatas != null && projectDatas.size() > 0) {
                            for (int i = 0; i < projectDatas.size(); i++) {
                                BuildYuanDaoBean projectBean = projectDatas.get(i);
                                if (data.size() > 1 && projectBean.BuildYuanDaoBeanId.equals(data.get(0).tag)) {
                                    projectBean.title = getProjectName();
                                    DBBuildYuanDaoUtil.updateItemData(projectBean);
                                }
                            }
                        }
                    }
                } else {
                    // A new local Custom, Engineering or Coordinates project inserts the copied
                    // rows, which carry the tag from getProjectTag.
                    DBBuildEditUtil.saveAllData(dbList);
                }
            }

            // Clears the editing beans registered by getBaseTeamBean only when data is non-null.
            WMLocalBrandDataUtil.instance().setCreateBaseTeamBean(null);
            WMTeamDataUtil.instance().setNewCreateBaseTeamBean(null);
        }
        // Runs even when data is null, passing the location text to the host.
        if (listener != null) {
            listener.onClick(selectLocation);
        }
    }

    /**
     * Takes the first row's content, or the last row's content for Coordinates. For example, with
     * 7 rows it reads row 6. The "hidden" string counts as empty and falls back to the tag's
     * default name. Other tags can return null or an empty string.
     */
    private String getProjectName() {
        String projectName = data.get(0).content;
        if ("Coordinates".equals(mWaterMarkTag)) {
            projectName = data.get(data.size() - 1).content;
        }
        if (!TextUtils.isEmpty(projectName) && projectName.equals(BaseApplication.getStringByResId(R.string.hidden_already))) {
            projectName = null;
        }
        if (TextUtils.isEmpty(projectName)) {
            if ("Custom".equals(mWaterMarkTag)) {
                projectName = BaseApplication.getStringByResId(R.string.custom_name);
            } else if ("Engineering".equals(mWaterMarkTag)) {
                projectName = BaseApplication.getStringByResId(R.string.building_name);
            } else if ("Coordinates".equals(mWaterMarkTag)) {
                projectName = BaseApplication.getStringByResId(R.string.yuandaojingwei);
            }
        }
        return projectName;
    }

    /**
     * Returns null unless a new project is being created. Then it is the current milliseconds as
     * text, replaced by a helper-made tag for Custom, Engineering and Coordinates.
     */
    private String getProjectTag() {
        String projectTag = null;
        if (isNewCreatProject) {
            projectTag = System.currentTimeMillis() + "";
            if ("Custom".equals(mWaterMarkTag)) {
                projectTag = CustomDataUtil.getNewTag(getProjectName());
                List<BuildCustomBean> projectData = DBBuildCustomUtil.findAllData();
                // Stores the index of the last project row found after the tag was made, for
                // example 4 rows give 3, and no rows give 0.
                int selectPosition = 0;
                if (projectData != null && projectData.size() > 0) {
                    selectPosition = projectData.size() - 1;
                }
                SharedPreferencesUtil.getInstance().setLongValue("key_buildcustom_select", selectPosition);
            } else if ("Engineering".equals(mWaterMarkTag)) {
                projectTag = BuildIngDataUtil.getNewTag(getProjectName());
                List<BuildProjectBean> projectData = DBBuildProjectUtil.findAllData();
                int selectPosition = 0;
                if (projectData != null && projectData.size() > 0) {
                    selectPosition = projectData.size() - 1;
                }
                SharedPreferencesUtil.getInstance().setLongValue("KEY_BUILDPROJECT_SELECT", selectPosition);
            } else if ("Coordinates".equals(mWaterMarkTag)) {
                projectTag = YuanDaoDataUtil.getNewTag(getProjectName());
                List<BuildYuanDaoBean> projectData = DBBuildYuanDaoUtil.findAllData();
                int selectPosition = 0;
                if (projectData != null && projectData.size() > 0) {
                    selectPosition = projectData.size() - 1;
                }
                SharedPreferencesUtil.getInstance().setLongValue("key_buildyuandao_select", selectPosition);
            }
        }
        return projectTag;
    }

    /**
     * Switches the bold blue highlight and the underline image between the two tab headers, and
     * shows either the scroll view or the theme frame.
     */
    private void setTitlePage() {
        if (selectPage == 0) {
            titleSelectContentText.setTextColor(getResources().getColor(R.color.color_select_blue));
            Typeface defaultFontTf = Typeface.defaultFromStyle(Typeface.BOLD);
            titleSelectContentText.setTypeface(defaultFontTf);
            titleSelectContentImage.setVisibility(View.VISIBLE);

            titleSelectThemeText.setTextColor(getResources().getColor(R.color.color_select_n));
            Typeface defaultFontTf1 = Typeface.defaultFromStyle(Typeface.NORMAL);
            titleSelectThemeText.setTypeface(defaultFontTf1);
            titleSelectThemeImg.setVisibility(View.INVISIBLE);

            themeFrame.setVisibility(View.GONE);
            contentScrollView.setVisibility(View.VISIBLE);
            // The theme fragment is closed when leaving its tab, and re-shown with the current
            // bean when entering it.
            wmThemeEditFragment.closePage();
        } else {
            titleSelectContentText.setTextColor(getResources().getColor(R.color.color_select_n));
            Typeface defaultFontTf = Typeface.defaultFromStyle(Typeface.NORMAL);
            titleSelectContentText.setTypeface(defaultFontTf);
            titleSelectContentImage.setVisibility(View.INVISIBLE);

            titleSelectThemeText.setTextColor(getResources().getColor(R.color.color_select_blue));
            Typeface defaultFontTf1 = Typeface.defaultFromStyle(Typeface.BOLD);
            titleSelectThemeText.setTypeface(defaultFontTf1);
            titleSelectThemeImg.setVisibility(View.VISIBLE);

            themeFrame.setVisibility(View.VISIBLE);
            wmThemeEditFragment.show(mWaterMarkTag, getBaseTeamBean());
            contentScrollView.setVisibility(View.GONE);
        }
    }

    /**
     * Lazily loads the bean for the tag and returns the cached one afterwards. So isNewTeamWM only
     * changes on a load, and setData must null the fields to force a reload.
     */
    public BaseTeamBean getBaseTeamBean() {
        BaseTeamBean baseTeamBean = null;
        // Localbrand works with or without team content. It always uses the stored local brand
        // bean and is never new.
        if ("Localbrand".equals(mWaterMarkTag)) {//本地品牌水印
            if (brandBean == null) {
                brandBean = WMLocalBrandDataUtil.instance().getBrandBean();
                isNewTeamWM = false;
            }
            baseTeamBean = brandBean;
            WMLocalBrandDataUtil.instance().setCreateBaseTeamBean(baseTeamBean);
        } else {
            // Without team content every other tag has no bean, so callers get null.
            TeamMarkBean.Content content = WMTeamDataUtil.instance().getSelectContent();
            if (content == null) {
                return null;
            }
            if ("Custom".equals(mWaterMarkTag)) { //自定义水印
                // Looks up the stored bean by content id. If none exists, it creates a new one and
                // marks the watermark as new. Brand's new bean comes from
                // EngineTeamUtil.getBrandBean instead of a constructor.
                if (customBean == null) {
                    customBean = WMTeamDataUtil.instance().getCustomBean(content.id);
                    if (customBean == null) {
                        customBean = new CustomBean();
                        isNewTeamWM = true;
                    } else {
                        isNewTeamWM = false;
                    }
                }
                baseTeamBean = customBean;
            } else if ("Engineering".equals(mWaterMarkTag)) {  //项目水印
                if (engineBean == null) {
                    engineBean = WMTeamDataUtil.instance().getEngineBean(content.id);
                    if (engineBean == null) {
                        isNewTeamWM = true;
                        engineBean = new EngineBean();
                    } else {
                        isNewTeamWM = false;
                    }
                }
                baseTeamBean = engineBean;
            } else if ("Coordinates".equals(mWaterMarkTag)) {//原岛经纬
                if (coordinatesBean == null) {
                    coordinatesBean = WMTeamDataUtil.instance().getCoordinatesBean(content.id);
                    if (coordinatesBean == null) {
                        isNewTeamWM = true;
                        coordinatesBean = new CoordinatesBean();
                    } else {
                        isNewTeamWM = false;
                    }
                }
                baseTeamBean = coordinatesBean;
            } else if ("Administration".equals(mWaterMarkTag)) {//管理水印
                if (administrationBean == null) {
                    administrationBean = WMTeamDataUtil.instance().getAdministrationBean(content.id);
                    if (administrationBean == null) {
                        isNewTeamWM = true;
                        administrationBean = new AdministrationBean();
                    } else {
                        isNewTeamWM = false;
                    }
                }
                baseTeamBean = administrationBean;
            } else if ("WangGeAdress".equals(mWaterMarkTag)) {//网格地址水印
                if (wangGeAdressBean == null) {
                    wangGeAdressBean = WMTeamDataUtil.instance().getWangGeAdressBean(content.id);
                    if (wangGeAdressBean == null) {
                        isNewTeamWM = true;
                        wangGeAdressBean = new WangGeAdressBean();
                    } else {
                        isNewTeamWM = false;
                    }
                }
                baseTeamBean = wangGeAdressBean;
            } else if ("Brand".equals(mWaterMarkTag)) {//品牌水印
                if (brandBean == null) {
                    brandBean = WMTeamDataUtil.instance().getBrandBean(content.id);
                    if (brandBean == null) {
                        isNewTeamWM = true;
                        brandBean = EngineTeamUtil.getBrandBean();
                    } else {
                        isNewTeamWM = false;
                    }
                }
                baseTeamBean = brandBean;
            }

            // Registers the bean as the one being edited. Tags without a branch register null.
            WMTeamDataUtil.instance().setNewCreateBaseTeamBean(baseTeamBean);
        }

        return baseTeamBean;

    }

    /**
     * Flips isCloseLocation so that 0 becomes 1 and anything else becomes 0, then redraws the
     * switch. It expects a non-null bean, which holds while the address row is visible, since that
     * row needs team content and a tag from isShowSelectAddressView.
     */
    public void clickSelectAddressSwitch() {
        if (getBaseTeamBean().isCloseLocation == 0) {
            getBaseTeamBean().isCloseLocation = 1;
        } else {
            getBaseTeamBean().isCloseLocation = 0;
        }
        initSelectAddress();
    }

    /**
     * True only in team mode, for a tag with the address row, when the bean's flag equals 1. Every
     * other case reports location as open.
     */
    public boolean isCloseLocation() {
        TeamMarkBean.Content content = WMTeamDataUtil.instance().getSelectContent();
        if (isShowSelectAddressView() && content != null && getBaseTeamBean() != null) {
            return getBaseTeamBean().isCloseLocation == 1;
        }
        return false;
    }

    /**
     * With team content the header shows the team bean. Without it, it shows the per-tag personal
     * logo. The host is updated when getActivity() is a TeamWMEditActivity, even if the bean is null.
     */
    private void showLogo() {
        if (brandHeadView.getVisibility() == View.VISIBLE) {
            if (WMTeamDataUtil.instance().getSelectContent() != null) {
                brandHeadView.setTeamWMData(getBaseTeamBean());
            } else {
                brandHeadView.setPresionWMData(mWaterMarkTag);
            }
        }
        if (getActivity() instanceof TeamWMEditActivity) {
            ((TeamWMEditActivity) getActivity()).setLogo(getBaseTeamBean());
        }
    }

    /**
     * In team mode it writes the logo and turns on the brand-logo and theme-colour flags on the
     * tag's bean, which must exist. In personal mode the logo is stored per tag.
     */
    public void setHeadLogo(String logoJson) {
        if (WMTeamDataUtil.instance().getSelectContent() != null) {
            getBaseTeamBean().brandLogoContent = logoJson;
            getBaseTeamBean().isBrandLogo = 1;
            getBaseTeamBean().isThemeColor = 1;
        } else {
            BrandHeaderUtil.saveBrandHeaderLogoJson(mWaterMarkTag, logoJson);
        }

        // The header's selected state is only set for a non-empty logo, but the logo is always
        // redrawn.
        if (!TextUtils.isEmpty(logoJson)) {
            if (brandHeadView.getVisibility() == View.VISIBLE) {
                brandHeadView.setSelectLogo();
            }
        }
        showLogo();
    }

    /**
     * Needs the adapter from initViewsAndEvents. It passes data through unchanged, which may be
     * null, and syncs the QR switch icon.
     */
    public void initRecycleData() {
        buildEditAdapter.setData(data);
        if (QRCodeSetUtil.isQRCodeSelect()) {
            qrcodeSetSelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            qrcodeSetSelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }
    }

    /**
     * Opens the format picker for a row, with the item type of the tag as the value.
     */
    public void setStringListViewVisibility(int pos) {
        setTimeViewVisibility(pos, WaterMarkTypeUtil.getBuildItemType(mWaterMarkTag));
    }

    /**
     * Receives selectLocation when saving finishes.
     */
    public interface ClickListener {
        void onClick(String tag);
    }

    /**
     * Replaces the location reported on save and refreshes rows that may display it.
     */
    public void setLocation(String location) {
        selectLocation = location;
        buildEditAdapter.notifyDataSetChanged();
    }

    /**
     * Builds share JSON from the live rows, copied like saveData but without a project tag.
     * Settings come from the personal stores, not the team bean. data must be non-null.
     */
    public String getShareJson() {
        ArrayList<BuildEditBean> dbList = new ArrayList<>();
        int buildItemType = WaterMarkTypeUtil.getBuildItemType(mWaterMarkTag);
        for (int i = 0; i < data.size(); i++) {
            BuildEditBean buildEditBean = new BuildEditBean();
            buildEditBean.buildEditBeanId = System.currentTimeMillis() + "" + i;
            buildEditBean.type = buildItemType;
            buildEditBean.position = i;
            buildEditBean.tag1 = data.get(i).tag1;
            buildEditBean.tag2 = data.get(i).tag2;
            buildEditBean.isClick = data.get(i).isClick;
            buildEditBean.isSelect = data.get(i).isSelect;
            buildEditBean.title = data.get(i).title;
            buildEditBean.content = data.get(i).content;
            buildEditBean.timePosition = data.get(i).timePosition;
            buildEditBean.latlonPosition = data.get(i).latlonPosition;

            dbList.add(buildEditBean);
        }


        // A fresh bean holds the personal brand logo, size, text colour and check-in index for the
        // tag.
        BaseTeamBean teambean = new BaseTeamBean();

        teambean.isBrandLogo = BrandHeaderUtil.isBrandHeaderSelecct(mWaterMarkTag) ? 1 : 0;
        teambean.brandLogoContent = BrandHeaderUtil.getBrandHeaderLogoJson(mWaterMarkTag);

        teambean.scale = ViewSizeUtil.getViewSize(mWaterMarkTag);
        teambean.textColor = TextColorUtil.backColorStr[TextColorUtil.getBackColorPosition(mWaterMarkTag)];
        teambean.isHideReal = CheckInUtil.getCheckInIndex(mWaterMarkTag);

        if ("Custom".equals(mWaterMarkTag)) {
            return CustomUtil.getJson(dbList, null, teambean);
        }
        if ("Engineering".equals(mWaterMarkTag)) {
            // Engineering adds the theme colour, whose stored position indexes
            // ViewWMThemeColorView.backColorStr with a default of 0, and the stored transparency.
            int themeColorPosition = (int) SharedPreferencesUtil.getInstance().getLongValue("key_project_theme_color_position", 0);
            teambean.themeColor = ViewWMThemeColorView.backColorStr[themeColorPosition];
            teambean.transparent = (int) SharedPreferencesUtil.getInstance().getLongValue("key_project_theme_position", 0);
            return EngineUtil.getJson(dbList, null, teambean);
        }
        if ("Coordinates".equals(mWaterMarkTag)) {
            return CoordinatesUtil.getJson(dbList, null, teambean);
        }
        // Local brand uses its cached bean in place of the assembled one.
        if ("Localbrand".equals(mWaterMarkTag)) {
            return BrandUtil.getJson(dbList, getBaseTeamBean());
        }
        if ("Administration".equals(mWaterMarkTag)) {
            return AdminstrationUtil.getJson(dbList, null, teambean);
        }
        // Tags without a branch, such as Brand, Shops or WangGeAdress, produce no share JSON.
        return null;
    }

    @Override
    public void handleMessage(Message message) {
    }

    /**
     * This fragment does not register on the event bus, so subBusComming gets no events here.
     */
    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void subBusComming(EventCenter center) {
    }
}
