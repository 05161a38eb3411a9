/*
 * Builds the settings panel for one watermark, chosen by a string tag, and stores each change in
 * one of two places. With no team content selected in WMTeamDataUtil, changes go to per-tag
 * personal settings through the *Util helpers and SharedPreferencesUtil; with a selection, they go
 * into a cached team bean for the Moment, Electronics, Punch or Brother tags. setCurrentWaterMark
 * must run first: it stores the tag, decides which rows are visible, reloads the cached bean and
 * repaints. Most click handlers change one store and then call setData, which reads the stores
 * again and redraws every visible row. saveData writes the cached bean back through the tag's
 * saveJson helper, and getShareJson turns the personal settings of three tags into JSON.
 */
package com.android.project.ui.main.watermark;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.pro.bean.TeamMarkBean;
import com.android.project.pro.bean.teamwm.BaseTeamBean;
import com.android.project.pro.bean.teamwm.BrotherBean;
import com.android.project.pro.bean.teamwm.ElectronicsBean;
import com.android.project.pro.bean.teamwm.MomentBean;
import com.android.project.pro.bean.teamwm.PunchBean;
import com.android.project.pro.bean.view.CropBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.interinface.ViewClickListener;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.location.MapAddressUtil;
import com.android.project.ui.main.team.CropActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.teamwatermark.TeamWMEditActivity;
import com.android.project.ui.main.team.teamwatermark.util.BrotherUtil;
import com.android.project.ui.main.team.teamwatermark.util.ElectronicsUtil;
import com.android.project.ui.main.team.teamwatermark.util.MomentUtil;
import com.android.project.ui.main.team.teamwatermark.util.PunchUtil;
import com.android.project.ui.main.view.BrandHeadView;
import com.android.project.ui.main.watermark.dialog.StringListView;
import com.android.project.ui.main.watermark.dialog.TimeListView;
import com.android.project.ui.main.watermark.qrcode.QRCodeSetActivity;
import com.android.project.ui.main.watermark.qrcode.QRCodeSetUtil;
import com.android.project.ui.main.watermark.util.BabyUtil;
import com.android.project.ui.main.watermark.util.BrandHeaderUtil;
import com.android.project.ui.main.watermark.util.CheckInUtil;
import com.android.project.ui.main.watermark.util.CustomeContentUtil;
import com.android.project.ui.main.watermark.util.PhoneBrandUtil;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.TimeFormateUtil;
import com.android.project.ui.main.watermark.util.TimeShowUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.android.project.ui.main.watermark.util.WaterMarkTypeUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.ui.main.watermark.view.WaterMarkWorkView0;
import com.android.project.util.GlidUtil;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.view.BuildContentView;

public class CommonEditFragment extends BaseFragment {
    /**
     * The visibility of this arrow also works as a gate: a click on the address row is ignored
     * while the arrow is GONE. setData hides it for Punch and for a team bean whose
     * isCloseLocation is 1.
     */
    @BindView(R.id.fragment_commonedit_addressArrow)
    public View addressArrow;
    /**
     * Shows the baby icon switch, painted by initBabyIcon from BabyUtil.isShowIcon. The _p
     * drawable marks a switch that is on and the _n drawable one that is off, here and for every
     * other switch in this class.
     */
    @BindView(R.id.view_baby_babySelectImg)
    public ImageView babaySelectImg;
    @BindView(R.id.fragment_commonedit_babyLinear)
    public LinearLayout babyLinear;
    @BindView(R.id.view_baby_birthdayContent)
    public TextView birthdayContent;
    @BindView(R.id.fragment_commonedit_commonLinear)
    public LinearLayout commonLinear;
    @BindView(R.id.fragment_commonedit_mamagerBtn)
    public Button mamagerBtn;
    @BindView(R.id.fragment_commonedit_phoneBrandLinear)
    public LinearLayout phoneBrandLinear;
    @BindView(R.id.fragment_commonedit_logoContent)
    public TextView phoneLogoContent;
    @BindView(R.id.fragment_commonedit_logoSelectImg)
    public ImageView logoSelectImg;
    @BindView(R.id.fragment_commonedit_logoTitle)
    public TextView phoneLogoTitle;
    @BindView(R.id.fragment_commonedit_phoneModelContent)
    public TextView phoneModelContent;
    @BindView(R.id.fragment_commonedit_phoneModelSelectImg)
    public ImageView phoneModelSelectImg;
    @BindView(R.id.fragment_commonedit_phoneModelTitle)
    public TextView phoneModelTitle;
    @BindView(R.id.fragment_commonedit_phoneTitleContent)
    public TextView phoneTitleContent;
    @BindView(R.id.fragment_commonedit_phoneTitleSelectImg)
    public ImageView phoneTitleSelectImg;
    @BindView(R.id.fragment_commonedit_phoneTitleTitle)
    public TextView phoneTitleTitle;
    @BindView(R.id.item_qrcode_layout_selectImg)
    public ImageView qrcodeSetSelectImg;
    /**
     * Remark row of the Punch watermark. setData hides it for every tag and then shows it again
     * only when the tag is Punch.
     */
    @BindView(R.id.fragment_commonedi_work0RemarkRel)
    public View remarkRel;
    @BindView(R.id.fragment_commonedit_shareBtn)
    public View shareBtn;
    /**
     * Picker list for the coordinate format. Its listener is installed once in initViewsAndEvents,
     * and onClick shows the list with the LATLNG type.
     */
    @BindView(R.id.fragment_commonedit_stringListView)
    public StringListView stringListView;
    @BindView(R.id.fragment_commonedit_timeContent)
    public TextView timeContent;
    @BindView(R.id.fragment_commonedit_timeFormateContent)
    public TextView timeFormateContent;
    /**
     * One picker is shared by the time-display row and the time-format row. Each call to show
     * passes its own type and its own listener, so a result is handled by the listener of the row
     * that opened it.
     */
    @BindView(R.id.fragment_commonedit_timeListView)
    public TimeListView timeListView;
    @BindView(R.id.fragment_commonedit_timeRel)
    public View timeRel;
    @BindView(R.id.fragment_commonedit_titleContent)
    public TextView titleContent;
    /**
     * Coordinate row of the Punch watermark. Like remarkRel, setData hides it first and shows it
     * only for Punch.
     */
    @BindView(R.id.fragment_commonedi_work0LongLatLinear)
    public View work0LongLatLinear;
    @BindView(R.id.fragment_commonedit_QRCodeImg)
    public ImageView QRCodeImg;
    @BindView(R.id.fragment_commonedit_QRCodeLinear)
    public View QRCodeLinear;
    @BindView(R.id.fragment_commonedit_QRCodeSelectImg)
    public ImageView QRCodeSelectImg;
    @BindView(R.id.fragment_commonedit_addressContent)
    public TextView addressContent;
    @BindView(R.id.fragment_commonedit_addressRel)
    public View addressRel;
    @BindView(R.id.fragment_commonedit_addressSwitch)
    public ImageView addressSwitch;
    /**
     * Brand header view. setCurrentWaterMark shows it only in personal mode for tags accepted by
     * isShowBrnadHeadView, and showLogo fills it only while it is visible.
     */
    @BindView(R.id.fragment_commonedit_brandHeadView)
    public BrandHeadView brandHeadView;
    /**
     * One text editor serves every editable text row. Each call to showBuildContentView replaces
     * its listener, and the title passed in decides where the edited text is written.
     */
    @BindView(R.id.fragment_commonedit_buildContentView)
    public BuildContentView buildContentView;
    @BindView(R.id.item_checkoutinselect_checkinSelectImg)
    public ImageView checkinSelectImg;
    @BindView(R.id.fragment_commonedit_checkoutInLayout)
    public View checkoutInLayout;
    /**
     * The content page scrolls inside this view. setTitlePage makes exactly one of this view and
     * commonThemeFrame visible, depending on selectPage.
     */
    @BindView(R.id.fragment_commonedit_commonScrollView)
    public ScrollView commonScrollView;
    @BindView(R.id.fragment_commonedit_commonThemeFrame)
    public FrameLayout commonThemeFrame;
    @BindView(R.id.fragment_commonedit_custome1Content)
    public TextView custome1Content;
    @BindView(R.id.fragment_commonedit_custome1Rel)
    public View custome1Rel;
    @BindView(R.id.fragment_commonedit_custome1Switch)
    public ImageView custome1Switch;
    @BindView(R.id.fragment_commonedit_custome2Content)
    public TextView custome2Content;
    @BindView(R.id.fragment_commonedit_custome2Rel)
    public View custome2Rel;
    @BindView(R.id.fragment_commonedit_custome2Switch)
    public ImageView custome2Switch;
    @BindView(R.id.fragment_commonedit_longLatContent)
    public TextView longLatContent;
    @BindView(R.id.fragment_commonedi_work0LongLatSelectImg)
    public ImageView work0LongLatSelectImg;
    @BindView(R.id.fragment_commonedit_timeFormateRel)
    public View timeFormateRel;
    @BindView(R.id.fragment_commonedit_remarkContent)
    public TextView remarkContent;
    @BindView(R.id.fragment_commonedi_work0RemarkSelectImg)
    public ImageView remarkSelectImg;
    @BindView(R.id.fragment_commonedit_selectAddressContent)
    public TextView selectAddressContent;
    /**
     * The allow-location row exists only in team mode. setCurrentWaterMark shows it for the tags
     * accepted by isShowSelectAddressView, and setData paints it from isCloseLocation.
     */
    @BindView(R.id.fragment_commonedit_selectAddressRel)
    public RelativeLayout selectAddressRel;
    @BindView(R.id.fragment_commonedit_selectAddressSwitch)
    public ImageView selectAddressSwitch;
    @BindView(R.id.fragment_commonedit_timeSwitch)
    public ImageView timeSwitch;
    @BindView(R.id.fragment_commonedit_titleRel)
    public View titleRel;
    @BindView(R.id.fragment_commonedit_titleSelectContentImage)
    public ImageView titleSelectContentImage;
    @BindView(R.id.fragment_commonedit_titleSelectContentText)
    public TextView titleSelectContentText;
    @BindView(R.id.fragment_commonedit_titleSelectThemeImg)
    public ImageView titleSelectThemeImg;
    @BindView(R.id.fragment_commonedit_titleSelectThemeText)
    public TextView titleSelectThemeText;
    /**
     * Team-mode beans, one for each team tag. getBaseTeamBean fills the one for the current tag
     * lazily, and setCurrentWaterMark resets all four to null. Edits made in team mode change
     * these objects until saveData writes them back.
     */
    public BrotherBean brotherBean;
    /**
     * Set by setCurrentWaterMark. saveData calls it with selectLocation after the team bean has
     * been written.
     */
    public ClickListener clickListener;
    public ElectronicsBean electronicsBean;
    /**
     * When true, setCurrentWaterMark hides the manager button and the brand header in team mode.
     * It also hides the allow-location row for every tag except Punch.
     */
    public boolean isEditWMModelPage;
    /**
     * The current watermark tag. Most methods call equals on it directly, so setCurrentWaterMark
     * must have stored a non-null tag before they run.
     */
    public String mWaterMarkTag;
    public MomentBean momentBean;
    public PunchBean punchBean;
    /**
     * 0 shows the content page and 1 shows the theme page. The tab clicks set it and setTitlePage
     * applies it; setCurrentWaterMark refreshes the theme page only when it is 1.
     */
    public int selectPage;
    /**
     * Location chosen through setLocation. setData shows it in the address row unless it is empty
     * or the tag is Punch, and saveData passes it to clickListener even when it is null.
     */
    public String selectLocation;
    /**
     * Created and attached in initViewsAndEvents. setTitlePage and setCurrentWaterMark dereference
     * it, so initViewsAndEvents has to run before either of them.
     */
    public WMThemeEditFragment wmThemeEditFragment;

    /**
     * Callback run when editing is saved. aoiName is the current selectLocation, which is null if
     * setLocation was never called.
     */
    public interface ClickListener {
        void onClick(String aoiName);
    }

    /**
     * Returns the cached team bean for the current tag. On first use it loads the bean from
     * WMTeamDataUtil by the selected content's id, or creates an empty bean if none is stored. It
     * returns null when no content is selected or the tag is not Moment, Electronics, Punch or
     * Brother. Example: with tag Punch and a selection, the first call loads punchBean and later
     * calls return the same object, so toggles made in between add up until saveData or
     * setCurrentWaterMark.
     */
    private BaseTeamBean getBaseTeamBean() {
        BaseTeamBean baseTeamBean = null;
        TeamMarkBean.Content selectContent = WMTeamDataUtil.instance().getSelectContent();
        if (selectContent != null) {
            if ("Moment".equals(this.mWaterMarkTag)) {
                if (this.momentBean == null) {
                    this.momentBean = WMTeamDataUtil.instance().getMomentBean(selectContent.id);
                    if (this.momentBean == null) {
                        this.momentBean = new MomentBean();
                    }
                }
                baseTeamBean = this.momentBean;
            } else if ("Electronics".equals(this.mWaterMarkTag)) {
                if (this.electronicsBean == null) {
                    this.electronicsBean = WMTeamDataUtil.instance().getElectronicsBean(selectContent.id);
                    if (this.electronicsBean == null) {
                        this.electronicsBean = new ElectronicsBean();
                    }
                }
                baseTeamBean = this.electronicsBean;
            } else if ("Punch".equals(this.mWaterMarkTag)) {
                if (this.punchBean == null) {
                    this.punchBean = WMTeamDataUtil.instance().getPunchBean(selectContent.id);
                    if (this.punchBean == null) {
                        this.punchBean = new PunchBean();
                    }
                }
                baseTeamBean = this.punchBean;
            } else if ("Brother".equals(this.mWaterMarkTag)) {
                if (this.brotherBean == null) {
                    this.brotherBean = WMTeamDataUtil.instance().getBrotherBean(selectContent.id);
                    if (this.brotherBean == null) {
                        this.brotherBean = new BrotherBean();
                    }
                }
                baseTeamBean = this.brotherBean;
            }
            // The result is registered as the newly created bean on every call that has a
            // selection. For a tag with no team bean, this registers null.
            WMTeamDataUtil.instance().setNewCreateBaseTeamBean(baseTeamBean);
        }
        return baseTeamBean;
    }

    /**
     * Forces the baby row visible and paints its switch from the stored flag. onClick calls it
     * straight after BabyUtil.clickShowIcon, without a full setData.
     */
    private void initBabyIcon() {
        this.babyLinear.setVisibility(View.VISIBLE);
        if (BabyUtil.isShowIcon()) {
            this.babaySelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            this.babaySelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }
    }

    /**
     * Only Brother lets the address switch be toggled. For any other tag, the click on
     * addressSwitch returns without a change, and setData paints the _o drawable that is used when
     * a switch cannot be changed.
     */
    private boolean isAllowSelectAddress() {
        return this.mWaterMarkTag.equals("Brother");
    }

    /**
     * Only Brother lets the time switch be toggled. For other tags, timeSwitch clicks do nothing
     * and setData paints the _o drawable.
     */
    private boolean isAllowSelectTime() {
        return this.mWaterMarkTag.equals("Brother");
    }

    /**
     * The first custom row is shown only for Brother. Because setData and onClick read brotherBean
     * for this row in team mode, that bean is the one loaded for the tag.
     */
    private boolean isCustome1() {
        return this.mWaterMarkTag.equals("Brother");
    }

    /**
     * The QR code image row is shown only for Brother, which matches the brotherBean.isImage
     * toggle used in team mode.
     */
    private boolean isQRCode() {
        return this.mWaterMarkTag.equals("Brother");
    }

    /**
     * The personal address flag is read only for Brother. Every other tag reports false, and the
     * matching setter ignores writes for those tags.
     */
    private boolean isSelectedAddress() {
        if (this.mWaterMarkTag.equals("Brother")) {
            return CustomeContentUtil.isAddressSelect(this.mWaterMarkTag);
        }
        return false;
    }

    /**
     * Same rule as isSelectedAddress, but for the personal time flag.
     */
    private boolean isSelectedTime() {
        if (this.mWaterMarkTag.equals("Brother")) {
            return CustomeContentUtil.isTimeSelect(this.mWaterMarkTag);
        }
        return false;
    }

    /**
     * Hides the address row for Clock and Baby and shows it for every other tag.
     */
    private boolean isShowAddress() {
        if (this.mWaterMarkTag.equals("Clock")) {
            return false;
        }
        return !this.mWaterMarkTag.equals("Baby");
    }

    /**
     * In personal mode the brand header is hidden for Longitude, Baby, PhoneBrand and Travel and
     * shown for all other tags.
     */
    private boolean isShowBrnadHeadView() {
        if (!"Longitude".equals(this.mWaterMarkTag) && !"Baby".equals(this.mWaterMarkTag) && !"PhoneBrand".equals(this.mWaterMarkTag) && !"Travel".equals(this.mWaterMarkTag)) {
            return true;
        }
        return false;
    }

    /**
     * A pageType of 1 hides the check-in row for every tag. Otherwise the row is shown for ten
     * tags: Moment, Electronics, Red, Time, Center, Punch, Date, Clock, Cleaning and Location.
     */
    private boolean isShowCheckInLayout() {
        boolean show = true;
        if (BaseWaterMarkView.pageType == 1) {
            return false;
        }
        if (!(this.mWaterMarkTag.equals("Moment") || this.mWaterMarkTag.equals("Electronics") || this.mWaterMarkTag.equals("Red") || this.mWaterMarkTag.equals("Time") || this.mWaterMarkTag.equals("Center") || this.mWaterMarkTag.equals("Punch") || this.mWaterMarkTag.equals("Date") || this.mWaterMarkTag.equals("Clock") || this.mWaterMarkTag.equals("Cleaning"))) {
            if (!this.mWaterMarkTag.equals("Location")) {
                show = false;
            }
        }
        return show;
    }

    /**
     * These three tags have the team allow-location row. isCloseLocation also requires one of
     * them, so for Punch, isCloseLocation is false even though Punch has a team bean.
     */
    private boolean isShowSelectAddressView() {
        return "Moment".equals(this.mWaterMarkTag) || "Electronics".equals(this.mWaterMarkTag) || "Brother".equals(this.mWaterMarkTag);
    }

    /**
     * The time row is shown for Date, Address, Brother, Travel and Baby. Punch and all other tags
     * return false.
     */
    private boolean isShowTime() {
        if (this.mWaterMarkTag.equals("Date") || this.mWaterMarkTag.equals("Address") || this.mWaterMarkTag.equals("Brother")) {
            return true;
        }
        if (this.mWaterMarkTag.equals("Punch")) {
            return false;
        }
        if (this.mWaterMarkTag.equals("Travel") || this.mWaterMarkTag.equals("Baby")) {
            return true;
        }
        return false;
    }

    /**
     * The time-format row is hidden for Center, Address, Electronics and Brother and shown for
     * every other tag.
     */
    private boolean isShowTimeFormate() {
        if (this.mWaterMarkTag.equals("Center") || this.mWaterMarkTag.equals("Address") || this.mWaterMarkTag.equals("Electronics") || this.mWaterMarkTag.equals("Brother")) {
            return false;
        }
        return true;
    }

    /**
     * The editable title row is shown for five tags. setData has a matching branch for each of
     * them that chooses the title text and its default.
     */
    private boolean isTitle() {
        if (this.mWaterMarkTag.equals("Punch") || this.mWaterMarkTag.equals("Cleaning") || this.mWaterMarkTag.equals("Travel") || this.mWaterMarkTag.equals("Electronics") || this.mWaterMarkTag.equals("Baby")) {
            return true;
        }
        return false;
    }

    /**
     * Writes the cached bean of the current tag into the selected team content through that tag's
     * saveJson helper. It reads the field directly instead of calling getBaseTeamBean, so it
     * writes whatever bean is cached at that moment. It does nothing without a selection or for
     * tags that have no team bean.
     */
    private void setBaseTeamBean() {
        TeamMarkBean.Content selectContent = WMTeamDataUtil.instance().getSelectContent();
        if (selectContent != null) {
            if ("Moment".equals(this.mWaterMarkTag)) {
                MomentUtil.saveJson(this.momentBean, selectContent);
                return;
            } else if ("Electronics".equals(this.mWaterMarkTag)) {
                ElectronicsUtil.saveJson(this.electronicsBean, selectContent);
                return;
            } else if ("Punch".equals(this.mWaterMarkTag)) {
                PunchUtil.saveJson(this.punchBean, selectContent);
                return;
            } else if ("Brother".equals(this.mWaterMarkTag)) {
                BrotherUtil.saveJson(this.brotherBean, selectContent);
                return;
            } else {
                return;
            }
        }
        return;
    }

    /**
     * Stores the personal address flag for Brother only; calls for other tags are ignored.
     */
    private void setSelectedAddress(boolean isSelect) {
        if (this.mWaterMarkTag.equals("Brother")) {
            CustomeContentUtil.setIsAddressSelect(this.mWaterMarkTag, isSelect);
        }
    }

    /**
     * Stores the personal time flag for Brother only; calls for other tags are ignored.
     */
    private void setSelectedTime(boolean isSelect) {
        if (this.mWaterMarkTag.equals("Brother")) {
            CustomeContentUtil.setIsTimeSelect(this.mWaterMarkTag, isSelect);
        }
    }

    /**
     * Switches between the two tabs. For page 0 it highlights the content tab, shows the scroll
     * view and closes the theme fragment. For any other value it highlights the theme tab and
     * hands the tag and the current team bean (null in personal mode) to the theme fragment.
     */
    private void setTitlePage() {
        if (this.selectPage == 0) {
            this.titleSelectContentText.setTextColor(getResources().getColor(R.color.back_blue));
            this.titleSelectContentImage.setVisibility(View.VISIBLE);
            this.titleSelectThemeText.setTextColor(getResources().getColor(R.color.black));
            this.titleSelectThemeImg.setVisibility(View.INVISIBLE);
            this.commonThemeFrame.setVisibility(View.GONE);
            this.commonScrollView.setVisibility(View.VISIBLE);
            this.wmThemeEditFragment.closePage();
            return;
        }
        this.titleSelectContentText.setTextColor(getResources().getColor(R.color.black));
        this.titleSelectContentImage.setVisibility(View.INVISIBLE);
        this.titleSelectThemeText.setTextColor(getResources().getColor(R.color.back_blue));
        this.titleSelectThemeImg.setVisibility(View.VISIBLE);
        this.commonThemeFrame.setVisibility(View.VISIBLE);
        // Calling getBaseTeamBean here also registers the bean as newly created again, so the
        // theme fragment and WMTeamDataUtil work on the same object.
        this.wmThemeEditFragment.show(this.mWaterMarkTag, getBaseTeamBean());
        this.commonScrollView.setVisibility(View.GONE);
    }

    /**
     * Opens the shared text editor with a title and the row's current text, then sets a listener
     * that routes the result by tag and, for some tags, by title. A null result leaves everything
     * unchanged and skips setData. Any non-null result, including an empty string, is stored and
     * then the panel is redrawn.
     */
    private void showBuildContentView(final String title, String content) {
        this.buildContentView.setVisibility(View.VISIBLE);
        this.buildContentView.setData(0, title, null, content);
        this.buildContentView.setClickListener(new BuildContentView.ClickListener() {
            public void onClick(int type, String dateStr, String remarkContent) {
                if (remarkContent != null) {
                    // For Punch, personal mode writes to preference keys and team mode writes to
                    // punchBean, so the two modes never share the text.
                    if (CommonEditFragment.this.mWaterMarkTag.equals("Punch")) {
                        if (WMTeamDataUtil.instance().getSelectContent() == null) {
                            // The remark row passes a title that contains this substring, while
                            // the title row's title does not, so the edited text goes to the
                            // remark key and not the title key. Saving a personal remark also
                            // switches the remark on.
                            if (title.contains("备注")) {
                                WaterMarkWorkView0.setRemarkSelect(true);
                                SharedPreferencesUtil.getInstance().setValue("key_watermarkworkview0_contentremark", remarkContent);
                            } else {
                                SharedPreferencesUtil.getInstance().setValue("key_WaterMarkWorkView0_content", remarkContent);
                            }
                        } else if (title.contains("备注")) {
                            CommonEditFragment.this.punchBean.remarkContent = remarkContent;
                            // In team mode, saving a remark also turns the remark flag on, just as
                            // the personal branch does.
                            CommonEditFragment.this.punchBean.isRemark = 1;
                        } else {
                            CommonEditFragment.this.punchBean.titleContent = remarkContent;
                        }
                    } else if (CommonEditFragment.this.mWaterMarkTag.equals("Cleaning")) {
                        SharedPreferencesUtil.getInstance().setValue("key_WaterMarkWorkView4_content", remarkContent);
                    } else if (CommonEditFragment.this.mWaterMarkTag.equals("Travel")) {
                        SharedPreferencesUtil.getInstance().setValue("key_WaterMarkTravelView0_title", remarkContent);
                    } else if (CommonEditFragment.this.mWaterMarkTag.equals("Electronics")) {
                        if (WMTeamDataUtil.instance().getSelectContent() == null) {
                            SharedPreferencesUtil.getInstance().setValue("key_WaterMarkRecordView3_content", remarkContent);
                        } else {
                            CommonEditFragment.this.electronicsBean.titleContent = remarkContent;
                        }
                    } else if (CommonEditFragment.this.mWaterMarkTag.equals("Baby")) {
                        // An empty result, or one equal to the placeholder name, is not saved, so
                        // the placeholder is never stored as the baby's name.
                        String babyName = BaseApplication.getStringByResId(R.string.input_babyname);
                        if (!(TextUtils.isEmpty(remarkContent) || babyName.equals(remarkContent))) {
                            BabyUtil.saveBaByName(remarkContent);
                        }
                    } else if (CommonEditFragment.this.mWaterMarkTag.equals("PhoneBrand")) {
                        // Chooses the field by comparing the title with the label text of each
                        // phone row. If two labels have the same text, the first matching branch
                        // wins.
                        if (title.equals(CommonEditFragment.this.phoneLogoTitle.getText().toString())) {
                            PhoneBrandUtil.setLogo(remarkContent);
                        } else if (title.equals(CommonEditFragment.this.phoneModelTitle.getText().toString())) {
                            PhoneBrandUtil.setPhoneModel(remarkContent);
                        } else if (title.equals(CommonEditFragment.this.phoneTitleTitle.getText().toString())) {
                            PhoneBrandUtil.setTitle(remarkContent);
                        }
                    } else if (CommonEditFragment.this.mWaterMarkTag.equals("Brother")) {
                        // In team mode the first custom text goes to titleContent and the second
                        // to wechatCode. These are the same fields that setData reads to show
                        // these rows.
                        TeamMarkBean.Content content = WMTeamDataUtil.instance().getSelectContent();
                        if (title.equals("自定义内容1")) {
                            if (content == null) {
                                CustomeContentUtil.setCustome1(CommonEditFragment.this.mWaterMarkTag, remarkContent);
                            } else {
                                CommonEditFragment.this.brotherBean.titleContent = remarkContent;
                            }
                        } else if (title.equals("自定义内容2")) {
                            if (content == null) {
                                CustomeContentUtil.setCustome2(CommonEditFragment.this.mWaterMarkTag, remarkContent);
                            } else {
                                CommonEditFragment.this.brotherBean.wechatCode = remarkContent;
                            }
                        }
                    }
                    // Redraws the panel so the edited row shows the new text at once.
                    CommonEditFragment.this.setData();
                }
            }
        });
    }

    /**
     * Fills the brand header from the team bean when content is selected, or from the personal
     * settings of the tag otherwise, but only while the header is visible. A TeamWMEditActivity
     * host is sent the team bean's logo whether or not the header is visible.
     */
    private void showLogo() {
        if (this.brandHeadView.getVisibility() == View.VISIBLE) {
            if (WMTeamDataUtil.instance().getSelectContent() != null) {
                this.brandHeadView.setTeamWMData(getBaseTeamBean());
            } else {
                this.brandHeadView.setPresionWMData(this.mWaterMarkTag);
            }
        }
        if (getActivity() instanceof TeamWMEditActivity) {
            ((TeamWMEditActivity) getActivity()).setLogo(getBaseTeamBean());
        }
    }

    /**
     * Flips the team allow-location flag: 1 becomes 0 and any other value becomes 1, so a stored 2
     * turns into 1. It needs a selected content and a tag that has a team bean, which is the case
     * whenever the allow-location row is visible.
     */
    public void clickSelectAddressSwitch() {
        if (getBaseTeamBean().isCloseLocation == 1) {
            getBaseTeamBean().isCloseLocation = 0;
        } else {
            getBaseTeamBean().isCloseLocation = 1;
        }
        setData();
    }

    /**
     * Builds a new bean from the personal settings of Moment, Electronics or Punch and returns its
     * JSON; every other tag returns null. The cached team beans are not read or changed. Each
     * boolean personal setting is stored as 1 for on and 0 for off.
     */
    public String getShareJson() {
        if ("Moment".equals(this.mWaterMarkTag)) {
            MomentBean momentBean = new MomentBean();
            int brandLogo;
            if (BrandHeaderUtil.isBrandHeaderSelecct(this.mWaterMarkTag)) {
                brandLogo = 1;
            } else {
                brandLogo = 0;
            }
            momentBean.isBrandLogo = brandLogo;
            momentBean.brandLogoContent = BrandHeaderUtil.getBrandHeaderLogoJson(this.mWaterMarkTag);
            momentBean.scale = ViewSizeUtil.getViewSize("Moment");
            // The bean stores the color string at the saved position, not the position number.
            momentBean.textColor = TextColorUtil.backColorStr[TextColorUtil.getBackColorPosition("Moment")];
            momentBean.timeFormate = TimeFormateUtil.getTimeFormatePosition("Moment");
            momentBean.isHideReal = CheckInUtil.getCheckInIndex("Moment");
            return MomentUtil.getJson(momentBean);
        } else if ("Electronics".equals(this.mWaterMarkTag)) {
            ElectronicsBean electronicsBean = new ElectronicsBean();
            int brandLogo;
            if (BrandHeaderUtil.isBrandHeaderSelecct(this.mWaterMarkTag)) {
                brandLogo = 1;
            } else {
                brandLogo = 0;
            }
            electronicsBean.isBrandLogo = brandLogo;
            electronicsBean.brandLogoContent = BrandHeaderUtil.getBrandHeaderLogoJson(this.mWaterMarkTag);
            electronicsBean.scale = ViewSizeUtil.getViewSize("Electronics");
            electronicsBean.textColor = TextColorUtil.backColorStr[TextColorUtil.getBackColorPosition("Electronics")];
            electronicsBean.timeFormate = TimeFormateUtil.getTimeFormatePosition("Electronics");
            electronicsBean.isHideReal = CheckInUtil.getCheckInIndex("Electronics");
            // The theme position is read from a preference key that is not specific to the tag,
            // with 0 as the default. The stored long is cast to int.
            electronicsBean.theme = (int) SharedPreferencesUtil.getInstance().getLongValue("key_themeposition", 0L);
            electronicsBean.titleContent = SharedPreferencesUtil.getInstance().getValue("key_WaterMarkRecordView3_content");
            return ElectronicsUtil.getJson(electronicsBean);
        } else if (!"Punch".equals(this.mWaterMarkTag)) {
            return null;
        } else {
            PunchBean punchBean = new PunchBean();
            int brandLogo;
            if (BrandHeaderUtil.isBrandHeaderSelecct(this.mWaterMarkTag)) {
                brandLogo = 1;
            } else {
                brandLogo = 0;
            }
            punchBean.isBrandLogo = brandLogo;
            punchBean.brandLogoContent = BrandHeaderUtil.getBrandHeaderLogoJson(this.mWaterMarkTag);
            punchBean.scale = ViewSizeUtil.getViewSize("Punch");
            punchBean.textColor = TextColorUtil.backColorStr[TextColorUtil.getBackColorPosition("Punch")];
            punchBean.timeFormate = TimeFormateUtil.getTimeFormatePosition("Punch");
            punchBean.isHideReal = CheckInUtil.getCheckInIndex("Punch");
            // The title and remark come from the same preference keys that the personal branch of
            // showBuildContentView writes.
            punchBean.titleContent = SharedPreferencesUtil.getInstance().getValue("key_WaterMarkWorkView0_content");
            punchBean.remarkContent = SharedPreferencesUtil.getInstance().getValue("key_watermarkworkview0_contentremark");
            int remark;
            if (WaterMarkWorkView0.isRemarkSelected()) {
                remark = 1;
            } else {
                remark = 0;
            }
            punchBean.isRemark = remark;
            int coordinate;
            if (WaterMarkWorkView0.isLongLatSelected()) {
                coordinate = 1;
            } else {
                coordinate = 0;
            }
            punchBean.isCoordinate = coordinate;
            // If no coordinate format was ever chosen, it defaults to 3, the same default setData
            // uses when painting the coordinate row.
            punchBean.coordinateFormate = (int) SharedPreferencesUtil.getInstance().getLongValue("key_longitudelatitudeposition", 3L);
            return PunchUtil.getJson(punchBean);
        }
    }

    /**
     * Attaches a new theme fragment to the theme frame, installs the listeners of the coordinate
     * picker and the brand header, and then applies the current page. The field is assigned inside
     * the replace call, so wmThemeEditFragment is set before setTitlePage uses it.
     */
    public void initViewsAndEvents() {
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_commonedit_commonThemeFrame, this.wmThemeEditFragment = new WMThemeEditFragment()).commit();
        this.stringListView.setClickListener(new StringListView.ClickListener() {
            public void setContent(int selectCoordinate, int contentType) {
                // Only the LATLNG list type is handled. Choosing a format also turns coordinates
                // on, in personal and team mode alike.
                if (contentType == StringListView.STRINGLISTTYPE_LATLNG) {
                    if (WMTeamDataUtil.instance().getSelectContent() == null) {
                        WaterMarkWorkView0.setLongLatSelect(true);
                        WaterMarkWorkView0.setKeyLongitudelatitudeposition(selectCoordinate);
                    } else {
                        CommonEditFragment.this.punchBean.isCoordinate = 1;
                        CommonEditFragment.this.punchBean.coordinateFormate = selectCoordinate;
                    }
                    CommonEditFragment.this.setData();
                }
            }
        });
        // A click on any brand header item reloads the logo into the header and the host.
        this.brandHeadView.setViewClickListener(new ViewClickListener() {
            public void clickItem(int position) {
                CommonEditFragment.this.showLogo();
            }
        });
        setTitlePage();
    }

    /**
     * True only for Moment, Electronics or Brother, with a team content selected and a bean whose
     * isCloseLocation is 1. In personal mode it always returns false.
     */
    public boolean isCloseLocation() {
        TeamMarkBean.Content content = WMTeamDataUtil.instance().getSelectContent();
        return isShowSelectAddressView() && content != null && getBaseTeamBean() != null && getBaseTeamBean().isCloseLocation == 1;
    }

    /**
     * Dispatches each bound view by id. The selected content is read once at the start; null means
     * personal mode and selects the preference-based branch of each toggle. Every case returns, so
     * no case runs into the next.
     */
    @OnClick({R.id.fragment_commonedi_work0LongLatLinear, R.id.fragment_commonedi_work0LongLatSelectImg, R.id.fragment_commonedi_work0RemarkRel, R.id.fragment_commonedi_work0RemarkSelectImg, R.id.fragment_commonedit_QRCodeLinear, R.id.fragment_commonedit_QRCodeSelectImg, R.id.fragment_commonedit_addressRel, R.id.fragment_commonedit_addressSwitch, R.id.fragment_commonedit_closeImg, R.id.fragment_commonedit_custome1ContentRel, R.id.fragment_commonedit_custome1Switch, R.id.fragment_commonedit_custome2ContentRel, R.id.fragment_commonedit_custome2Switch, R.id.fragment_commonedit_logoSelectImg, R.id.fragment_commonedit_mamagerBtn, R.id.fragment_commonedit_phoneModelSelectImg, R.id.fragment_commonedit_phoneTitleLinear, R.id.fragment_commonedit_phoneTitleSelectImg, R.id.fragment_commonedit_saveBtn, R.id.fragment_commonedit_selectAddressSwitch, R.id.fragment_commonedit_shareBtn, R.id.fragment_commonedit_timeContentRel, R.id.fragment_commonedit_timeFormateContentRel, R.id.fragment_commonedit_timeSwitch, R.id.fragment_commonedit_titleContentRel, R.id.fragment_commonedit_titleSelectContentRel, R.id.fragment_commonedit_titleSelectThemeRel, R.id.item_checkoutinselect_checkinSelectImg, R.id.view_baby_babyLinear, R.id.view_baby_birthdayRel, R.id.item_qrcode_layout_linearContent, R.id.item_qrcode_layout_selectImg})
    public void onClick(View v) {
        TeamMarkBean.Content content = WMTeamDataUtil.instance().getSelectContent();
        switch (v.getId()) {
            case R.id.fragment_commonedi_work0LongLatLinear:
                // Opens the coordinate format list. The choice comes back through the listener set
                // in initViewsAndEvents.
                this.stringListView.setVisibility(View.VISIBLE);
                this.stringListView.setType(StringListView.STRINGLISTTYPE_LATLNG, -1);
                return;
            case R.id.fragment_commonedi_work0LongLatSelectImg:
                if (content == null) {
                    WaterMarkWorkView0.setLongLatSelect(!WaterMarkWorkView0.isLongLatSelected());
                } else {
                    // A team flag of 0 becomes 1 and any other value becomes 0. The other team
                    // toggles in this method follow the same rule.
                    this.punchBean.isCoordinate = this.punchBean.isCoordinate == 0 ? 1 : 0;
                }
                setData();
                return;
            case R.id.fragment_commonedi_work0RemarkRel:
                showBuildContentView("编辑备注", this.remarkContent.getText().toString());
                return;
            case R.id.fragment_commonedi_work0RemarkSelectImg:
                if (content == null) {
                    WaterMarkWorkView0.setRemarkSelect(!WaterMarkWorkView0.isRemarkSelected());
                } else {
                    this.punchBean.isRemark = this.punchBean.isRemark == 0 ? 1 : 0;
                }
                setData();
                return;
            // Opens the crop screen for the QR code picture with pictureType 0 and the current
            // tag.
            case R.id.fragment_commonedit_QRCodeLinear:
                CropBean cropBean = new CropBean();
                cropBean.pictureType = 0;
                cropBean.waterMarkTag = this.mWaterMarkTag;
                CropActivity.jump(getActivity(), cropBean);
                return;
            case R.id.fragment_commonedit_QRCodeSelectImg:
                if (content == null) {
                    CustomeContentUtil.setIsQRCodeSelect(this.mWaterMarkTag, !CustomeContentUtil.isQRCodeSelect(this.mWaterMarkTag));
                } else {
                    this.brotherBean.isImage = this.brotherBean.isImage == 0 ? 1 : 0;
                }
                setData();
                return;
            case R.id.fragment_commonedit_addressRel:
                // A hidden arrow means location editing is turned off, as for Punch or a team bean
                // with location closed, so the click is ignored. Otherwise each supported host
                // hides its location view.
                if (this.addressArrow.getVisibility() == View.GONE) {
                    return;
                }
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).setVisibilityLocation(View.INVISIBLE);
                    return;
                } else if (getActivity() instanceof LocalEditActivity) {
                    ((LocalEditActivity) getActivity()).setVisibilityLocation(View.INVISIBLE);
                    return;
                } else if (getActivity() instanceof TeamWMEditActivity) {
                    ((TeamWMEditActivity) getActivity()).setVisibilityLocation(View.INVISIBLE);
                    return;
                } else {
                    return;
                }
            case R.id.fragment_commonedit_addressSwitch:
                if (isAllowSelectAddress()) {
                    if (content == null) {
                        setSelectedAddress(!isSelectedAddress());
                    } else {
                        this.brotherBean.isAddress = this.brotherBean.isAddress == 0 ? 1 : 0;
                    }
                    setData();
                    return;
                }
                return;
            // The close button and the save button run the same save path.
            case R.id.fragment_commonedit_closeImg:
            case R.id.fragment_commonedit_saveBtn:
                saveData();
                return;
            case R.id.fragment_commonedit_custome1ContentRel:
                showBuildContentView("自定义内容1", this.custome1Content.getText().toString());
                return;
            case R.id.fragment_commonedit_custome1Switch:
                if (content == null) {
                    String currentWaterMark = this.mWaterMarkTag;
                    CustomeContentUtil.setIsCustome1Select(currentWaterMark, !CustomeContentUtil.isCustome1Select(currentWaterMark));
                } else {
                    this.brotherBean.isTitle = this.brotherBean.isTitle == 0 ? 1 : 0;
                }
                setData();
                return;
            case R.id.fragment_commonedit_custome2ContentRel:
                showBuildContentView("自定义内容2", this.custome2Content.getText().toString());
                return;
            case R.id.fragment_commonedit_custome2Switch:
                if (content == null) {
                    String currentWaterMark = this.mWaterMarkTag;
                    CustomeContentUtil.setIsCustome2Select(currentWaterMark, !CustomeContentUtil.isCustome2Select(currentWaterMark));
                } else {
                    this.brotherBean.isWechatCode = this.brotherBean.isWechatCode == 0 ? 1 : 0;
                }
                setData();
                return;
            case R.id.fragment_commonedit_logoSelectImg:
                PhoneBrandUtil.setLogoSelect(!PhoneBrandUtil.isLogoSelect());
                setData();
                return;
            // Opens the team watermark editor for the selected content. setCurrentWaterMark shows
            // this button only to managers and never on the edit-model page.
            case R.id.fragment_commonedit_mamagerBtn:
                TeamWMEditActivity.jump(getContext(), content, this.mWaterMarkTag);
                return;
            case R.id.fragment_commonedit_phoneModelSelectImg:
                PhoneBrandUtil.setPhoneModelSelect(!PhoneBrandUtil.isPhoneModelSelect());
                setData();
                return;
            case R.id.fragment_commonedit_phoneTitleLinear:
                showBuildContentView(this.phoneTitleTitle.getText().toString(), this.phoneTitleContent.getText().toString());
                return;
            case R.id.fragment_commonedit_phoneTitleSelectImg:
                PhoneBrandUtil.setTitleSelect(!PhoneBrandUtil.isTitleSelect());
                setData();
                return;
            case R.id.fragment_commonedit_selectAddressSwitch:
                clickSelectAddressSwitch();
                return;
            // A user who is not logged in is asked to log in through the host. A logged-in user in
            // MainActivity or LocalEditActivity has the watermark panel hidden and the share
            // started. Other hosts get no action.
            case R.id.fragment_commonedit_shareBtn:
                if (!UserInfo.getInstance().isLogin()) {
                    if (getContext() instanceof MainActivity) {
                        ((MainActivity) getContext()).showLogin();
                        return;
                    } else if (getContext() instanceof LocalEditActivity) {
                        ((LocalEditActivity) getContext()).showLogin();
                        return;
                    } else {
                        return;
                    }
                } else if (getContext() instanceof MainActivity) {
                    MainActivity activity = (MainActivity) getContext();
                    activity.isShowWaterMarkFragment(false);
                    activity.shareWaterMark();
                    return;
                } else if (getContext() instanceof LocalEditActivity) {
                    LocalEditActivity activity = (LocalEditActivity) getContext();
                    activity.isShowWaterMarkFragment(false);
                    activity.shareWaterMark();
                    return;
                } else {
                    return;
                }
            case R.id.fragment_commonedit_timeContentRel: {
                // the time list is built from the current time format, so the format position is passed
                int timeFormatePosition = 0;
                if (content == null) {
                    timeFormatePosition = TimeFormateUtil.getTimeFormatePosition(this.mWaterMarkTag);
                } else {
                    // Both pickers are seeded with the time-format position, because the list of
                    // entries depends on the format. Example: in team mode with timeFormate 2, the
                    // list for format 2 is shown, and the picked index is stored as
                    // timeShowFormate.
                    BaseTeamBean baseTeamBean = getBaseTeamBean();
                    if (baseTeamBean != null) {
                        timeFormatePosition = baseTeamBean.timeFormate;
                    }
                }
                this.timeListView.show(TimeListView.STRINGLISTTYPE_TIMESHOW, timeFormatePosition, new TimeListView.ClickListener() {
                    public void setContent(int position) {
                        // content is the selection captured at the time of the click, not read
                        // again when an item is picked, so the choice goes to the same store that
                        // seeded the list.
                        if (content == null) {
                            TimeShowUtil.setTimeShowPosition(CommonEditFragment.this.mWaterMarkTag, position);
                        } else {
                            BaseTeamBean baseTeamBean = CommonEditFragment.this.getBaseTeamBean();
                            if (baseTeamBean != null) {
                                baseTeamBean.timeShowFormate = position;
                            }
                        }
                        CommonEditFragment.this.setData();
                    }
                });
                return;
            }
            // Same flow as the time-display picker, but the picked index is stored as the format
            // position itself.
            case R.id.fragment_commonedit_timeFormateContentRel:
                int timeFormatePosition = 0;
                if (content == null) {
                    timeFormatePosition = TimeFormateUtil.getTimeFormatePosition(this.mWaterMarkTag);
                } else {
                    BaseTeamBean baseTeamBean = getBaseTeamBean();
                    if (baseTeamBean != null) {
                        timeFormatePosition = baseTeamBean.timeFormate;
                    }
                }
                this.timeListView.show(TimeListView.STRINGLISTTYPE_TIMEFORMAT, timeFormatePosition, new TimeListView.ClickListener() {
                    public void setContent(int position) {
                        if (content == null) {
                            TimeFormateUtil.setTimeFormatePosition(CommonEditFragment.this.mWaterMarkTag, position);
                        } else {
                            BaseTeamBean baseTeamBean = CommonEditFragment.this.getBaseTeamBean();
                            if (baseTeamBean != null) {
                                baseTeamBean.timeFormate = position;
                            }
                        }
                        CommonEditFragment.this.setData();
                    }
                });
                return;
            case R.id.fragment_commonedit_timeSwitch:
                // Only Brother can toggle time; in personal mode the flag goes through
                // setSelectedTime, and in team mode through brotherBean.isTime.
                if (isAllowSelectTime()) {
                    if (content == null) {
                        setSelectedTime(!isSelectedTime());
                    } else {
                        this.brotherBean.isTime = this.brotherBean.isTime == 0 ? 1 : 0;
                    }
                    setData();
                    return;
                }
                return;
            case R.id.fragment_commonedit_titleContentRel:
                showBuildContentView("编辑标题", this.titleContent.getText().toString());
                return;
            case R.id.fragment_commonedit_titleSelectContentRel:
                this.selectPage = 0;
                setTitlePage();
                return;
            case R.id.fragment_commonedit_titleSelectThemeRel:
                this.selectPage = 1;
                setTitlePage();
                return;
            case R.id.item_checkoutinselect_checkinSelectImg:
                // In personal mode CheckInUtil does the toggle itself. In team mode isHideReal is
                // flipped; setData shows the switch as on when isHideReal is 0.
                if (content == null) {
                    CheckInUtil.setCheckIn(this.mWaterMarkTag);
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
                setData();
                return;
            case R.id.item_qrcode_layout_linearContent:
                QRCodeSetActivity.jump(getActivity());
                return;
            case R.id.item_qrcode_layout_selectImg:
                QRCodeSetUtil.setQRCodeSelect(!QRCodeSetUtil.isQRCodeSelect());
                setData();
                return;
            // Flips the stored icon flag and repaints only the baby switch, without a full
            // setData.
            case R.id.view_baby_babyLinear:
                BabyUtil.clickShowIcon();
                initBabyIcon();
                return;
            case R.id.view_baby_birthdayRel:
                // The birthday dialog writes into birthdayContent directly. The same text is read
                // back in setData through BabyUtil.getEditBabyBirthday.
                BabyUtil.showDilog(getContext(), this.birthdayContent, 0);
                return;
            default:
                return;
        }
    }

    /**
     * Hides the editor, writes the cached team bean back to the selected content and clears the
     * new-bean registration, then notifies the listener. The registration is cleared only after
     * the write, because setBaseTeamBean reads the cached field.
     */
    public void saveData() {
        this.buildContentView.setVisibility(View.GONE);
        setBaseTeamBean();
        WMTeamDataUtil.instance().setNewCreateBaseTeamBean(null);
        if (this.clickListener != null) {
            this.clickListener.onClick(this.selectLocation);
        }
    }

    /**
     * Switches the panel to a new tag. It first resets shared rows to GONE, then shows the rows
     * the tag needs in team or personal mode, reloads the team bean, sets the content rows,
     * refreshes the theme page if it is open, and finally calls setData and showLogo. setData
     * reads the visibility set here, so the order matters.
     */
    public void setCurrentWaterMark(String type, ClickListener clickListener) {
        this.mWaterMarkTag = type;
        this.clickListener = clickListener;
        TeamMarkBean.Content content = WMTeamDataUtil.instance().getSelectContent();
        // These three rows start hidden, so only the rules below can show them again.
        this.mamagerBtn.setVisibility(View.GONE);
        this.brandHeadView.setVisibility(View.GONE);
        this.selectAddressRel.setVisibility(View.GONE);
        if (content != null) {
            this.shareBtn.setVisibility(View.GONE);
            if (isShowSelectAddressView()) {
                this.selectAddressRel.setVisibility(View.VISIBLE);
            }
            // The manager button appears only for a manager of the selected content and not on the
            // edit-model page.
            if (content.isManager && !this.isEditWMModelPage) {
                this.mamagerBtn.setVisibility(View.VISIBLE);
            }
            // On the edit-model page the allow-location row remains only for Punch. Since
            // isShowSelectAddressView never accepts Punch, that row ends up hidden for every tag
            // on this page.
            if (this.isEditWMModelPage) {
                this.brandHeadView.setVisibility(View.GONE);
                if (!"Punch".equals(this.mWaterMarkTag)) {
                    this.selectAddressRel.setVisibility(View.GONE);
                }
            }
        } else {
            if (isShowBrnadHeadView()) {
                this.brandHeadView.setVisibility(View.VISIBLE);
            } else {
                this.brandHeadView.setVisibility(View.GONE);
            }
            // In personal mode the share button follows WaterMarkTypeUtil. In team mode it is
            // always hidden.
            if (WaterMarkTypeUtil.isShareWM(type)) {
                this.shareBtn.setVisibility(View.VISIBLE);
            } else {
                this.shareBtn.setVisibility(View.GONE);
            }
        }
        // Dropping the cached beans makes a change of tag or selection load fresh data. Unsaved
        // edits to the earlier beans are lost, and the new bean is then loaded and registered by
        // getBaseTeamBean.
        this.momentBean = null;
        this.electronicsBean = null;
        this.punchBean = null;
        this.brotherBean = null;
        WMTeamDataUtil.instance().setNewCreateBaseTeamBean(null);
        getBaseTeamBean();
        // PhoneBrand uses its own rows in place of the common list. setData checks which of the
        // two containers is visible to decide which one to paint.
        if ("PhoneBrand".equals(this.mWaterMarkTag)) {
            this.phoneBrandLinear.setVisibility(View.VISIBLE);
            this.commonLinear.setVisibility(View.GONE);
        } else {
            this.phoneBrandLinear.setVisibility(View.GONE);
            this.commonLinear.setVisibility(View.VISIBLE);
            if (isCustome1()) {
                this.custome1Rel.setVisibility(View.VISIBLE);
            } else {
                this.custome1Rel.setVisibility(View.GONE);
            }
            if (isCustome2()) {
                this.custome2Rel.setVisibility(View.VISIBLE);
            } else {
                this.custome2Rel.setVisibility(View.GONE);
            }
            if (isQRCode()) {
                this.QRCodeLinear.setVisibility(View.VISIBLE);
            } else {
                this.QRCodeLinear.setVisibility(View.GONE);
            }
            if (isShowTime()) {
                this.timeRel.setVisibility(View.VISIBLE);
            } else {
                this.timeRel.setVisibility(View.GONE);
            }
            if (isShowTimeFormate()) {
                this.timeFormateRel.setVisibility(View.VISIBLE);
            } else {
                this.timeFormateRel.setVisibility(View.GONE);
            }
            if (isShowAddress()) {
                this.addressRel.setVisibility(View.VISIBLE);
            } else {
                this.addressRel.setVisibility(View.GONE);
            }
            if (isTitle()) {
                this.titleRel.setVisibility(View.VISIBLE);
            } else {
                this.titleRel.setVisibility(View.GONE);
            }
        }
        // The check-in row is set here for every tag, because setData paints its switch only while
        // it is visible.
        if (isShowCheckInLayout()) {
            this.checkoutInLayout.setVisibility(View.VISIBLE);
        } else {
            this.checkoutInLayout.setVisibility(View.GONE);
        }
        // When the theme tab is open, it is given the new tag and bean at once.
        if (this.selectPage == 1) {
            this.wmThemeEditFragment.show(this.mWaterMarkTag, getBaseTeamBean());
        }
        setData();
        showLogo();
    }

    /**
     * Redraws every visible row from the current store. Team mode reads the cached bean, personal
     * mode reads the per-tag settings. It first tells a TeamWMEditActivity host whether location
     * is closed, then paints the allow-location switch, then the common or phone rows, the QR code
     * setting and the check-in switch.
     */
    public void setData() {
        if (getActivity() instanceof TeamWMEditActivity) {
            ((TeamWMEditActivity) getActivity()).setAddress(isCloseLocation());
        }
        if (isCloseLocation()) {
            this.selectAddressContent.setText("不允许");
            this.selectAddressSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        } else {
            this.selectAddressContent.setText("允许");
            this.selectAddressSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        }
        TeamMarkBean.Content content = WMTeamDataUtil.instance().getSelectContent();
        if (this.mWaterMarkTag.equals("Baby")) {
            this.babyLinear.setVisibility(View.VISIBLE);
        } else {
            this.babyLinear.setVisibility(View.GONE);
        }
        // The common rows are painted only when the common container is visible. Each row is also
        // checked for its own visibility before its data is read.
        if (this.commonLinear.getVisibility() == View.VISIBLE) {
            boolean custome2Select;
            boolean isSelected;
            String punchTitle;
            boolean custome1Select;
            int locationFormatePostion;
            String title = "";
            // The arrow starts visible here; it is hidden again below for a bean with location
            // closed and for Punch.
            this.addressArrow.setVisibility(View.VISIBLE);
            int timeShowPosition = 0;
            int timeFormatePosition = 0;
            if (content == null) {
                timeShowPosition = TimeShowUtil.getTimeShowPosition(this.mWaterMarkTag);
                timeFormatePosition = TimeFormateUtil.getTimeFormatePosition(this.mWaterMarkTag);
            } else {
                BaseTeamBean baseTeamBean = getBaseTeamBean();
                if (baseTeamBean != null) {
                    timeShowPosition = baseTeamBean.timeShowFormate;
                    timeFormatePosition = baseTeamBean.timeFormate;
                    if (baseTeamBean.isCloseLocation == 1) {
                        this.addressArrow.setVisibility(View.GONE);
                    }
                }
            }
            // The time list is built for the format position, and the display position selects one
            // entry from it. The format row always shows entry 3. Example: format 1 with display 0
            // shows the first entry of the list for format 1. Both positions must lie inside the
            // list, or get throws IndexOutOfBoundsException.
            String timeStr = SelectTimeUtil.getTimeList(timeFormatePosition).get(timeShowPosition);
            this.timeContent.setText(timeStr);
            this.timeFormateContent.setText(SelectTimeUtil.getTimeList(timeFormatePosition).get(3));
            // The address text is chosen in this order: the top location path for a team bean with
            // location closed; otherwise the AOI name when no location was chosen or the tag is
            // Punch; otherwise the chosen location.
            if (content != null && getBaseTeamBean() != null && getBaseTeamBean().isCloseLocation == 1) {
                this.addressContent.setText(MapAddressUtil.getTopLocationPath());
            } else if (TextUtils.isEmpty(this.selectLocation) || this.mWaterMarkTag.equals("Punch")) {
                this.addressContent.setText(BaseWaterMarkView.getAoiName());
            } else {
                this.addressContent.setText(this.selectLocation);
            }
            if (this.custome1Rel.getVisibility() == View.VISIBLE) {
                String custome1Str;
                // In personal mode the text and the flag come from CustomeContentUtil. In team
                // mode, isTitle and titleContent of brotherBean stand for the first custom row.
                if (content == null) {
                    custome1Str = CustomeContentUtil.getCustome1(this.mWaterMarkTag);
                    custome1Select = CustomeContentUtil.isCustome1Select(this.mWaterMarkTag);
                } else {
                    custome1Select = this.brotherBean.isTitle != 0;
                    custome1Str = this.brotherBean.titleContent;
                }
                if (custome1Select) {
                    this.custome1Switch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
                } else {
                    this.custome1Switch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
                }
                this.custome1Content.setText(custome1Str);
            }
            if (this.custome2Rel.getVisibility() == View.VISIBLE) {
                String custome2Str;
                // In team mode, isWechatCode and wechatCode of brotherBean stand for the second
                // custom row, matching what showBuildContentView and onClick write.
                if (content == null) {
                    custome2Select = CustomeContentUtil.isCustome2Select(this.mWaterMarkTag);
                    custome2Str = CustomeContentUtil.getCustome2(this.mWaterMarkTag);
                } else {
                    custome2Select = this.brotherBean.isWechatCode != 0;
                    custome2Str = this.brotherBean.wechatCode;
                }
                if (custome2Select) {
                    this.custome2Switch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
                } else {
                    this.custome2Switch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
                }
                this.custome2Content.setText(custome2Str);
            }
            if (this.timeRel.getVisibility() == View.VISIBLE) {
                // Tags that cannot toggle time get the _o drawable, and their clicks are ignored
                // in onClick.
                if (isAllowSelectTime()) {
                    if (content == null) {
                        isSelected = isSelectedTime();
                    } else {
                        isSelected = this.brotherBean.isTime != 0;
                    }
                    if (isSelected) {
                        this.timeSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
                    } else {
                        this.timeSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
                    }
                } else {
                    this.timeSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_o);
                }
            }
            if (this.addressRel.getVisibility() == View.VISIBLE) {
                if (isAllowSelectAddress()) {
                    if (content == null) {
                        isSelected = isSelectedAddress();
                    } else {
                        isSelected = this.brotherBean.isAddress != 0;
                    }
                    if (isSelected) {
                        this.addressSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
                    } else {
                        this.addressSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
                    }
                } else {
                    this.addressSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_o);
                }
            }
            // In team mode the QR code path key adds the content id to the tag, so each team
            // content keeps its own image apart from the personal one.
            if (this.QRCodeLinear.getVisibility() == View.VISIBLE) {
                if (content == null) {
                    isSelected = CustomeContentUtil.isQRCodeSelect(this.mWaterMarkTag);
                    GlidUtil.showZhiJiaoIcon3(CustomeContentUtil.getQRCodePath(this.mWaterMarkTag), this.QRCodeImg);
                } else {
                    isSelected = this.brotherBean.isImage != 0;
                    GlidUtil.showZhiJiaoIcon3(CustomeContentUtil.getQRCodePath(this.mWaterMarkTag + content.id), this.QRCodeImg);
                }
                if (isSelected) {
                    this.QRCodeSelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_p);
                } else {
                    this.QRCodeSelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_n);
                }
            }
            // The title text for each tag comes from its own store, with a string resource used
            // when the stored text is empty. For Baby, this branch also repaints the icon switch
            // and the birthday.
            if (this.titleRel.getVisibility() == View.VISIBLE) {
                if (this.mWaterMarkTag.equals("Punch")) {
                    if (content == null) {
                        punchTitle = SharedPreferencesUtil.getInstance().getValue("key_WaterMarkWorkView0_content");
                    } else {
                        punchTitle = this.punchBean.titleContent;
                    }
                    if (TextUtils.isEmpty(punchTitle)) {
                        punchTitle = BaseApplication.getStringByResId(R.string.work_daka);
                    }
                    title = punchTitle;
                } else if (this.mWaterMarkTag.equals("Cleaning")) {
                    String cleaningTitle = SharedPreferencesUtil.getInstance().getValue("key_WaterMarkWorkView4_content");
                    if (TextUtils.isEmpty(cleaningTitle)) {
                        cleaningTitle = BaseApplication.getStringByResId(R.string.maintenance_record);
                    }
                    title = cleaningTitle;
                } else if (this.mWaterMarkTag.equals("Travel")) {
                    String travelTitle = SharedPreferencesUtil.getInstance().getValue("key_WaterMarkTravelView0_title");
                    if (TextUtils.isEmpty(travelTitle)) {
                        travelTitle = BaseApplication.getStringByResId(R.string.travel_log);
                    }
                    title = travelTitle;
                } else if (this.mWaterMarkTag.equals("Electronics")) {
                    String electronicsTitle = content == null ? SharedPreferencesUtil.getInstance().getValue("key_WaterMarkRecordView3_content") : this.electronicsBean.titleContent;
                    if (TextUtils.isEmpty(electronicsTitle)) {
                        electronicsTitle = BaseApplication.getStringByResId(R.string.wmrecord_realtime);
                    }
                    title = electronicsTitle;
                } else if (this.mWaterMarkTag.equals("Baby")) {
                    initBabyIcon();
                    this.birthdayContent.setText(BabyUtil.getEditBabyBirthday());
                    String babyName = BabyUtil.getSaveBaByName();
                    if (TextUtils.isEmpty(babyName)) {
                        babyName = BaseApplication.getStringByResId(R.string.input_babyname);
                    }
                    title = babyName;
                }
                this.titleContent.setText(title);
            }
            // Both Punch rows are reset to hidden, so switching from Punch to another tag removes
            // them.
            this.work0LongLatLinear.setVisibility(View.GONE);
            this.remarkRel.setVisibility(View.GONE);
            if (this.mWaterMarkTag.equals("Punch")) {
                boolean remarkSelected;
                boolean longLatSelected;
                this.addressArrow.setVisibility(View.GONE);
                this.work0LongLatLinear.setVisibility(View.VISIBLE);
                this.remarkRel.setVisibility(View.VISIBLE);
                if (content == null) {
                    // In personal mode the coordinate format defaults to 3, the same default used
                    // by getShareJson.
                    title = SharedPreferencesUtil.getInstance().getValue("key_watermarkworkview0_contentremark");
                    remarkSelected = WaterMarkWorkView0.isRemarkSelected();
                    longLatSelected = WaterMarkWorkView0.isLongLatSelected();
                    locationFormatePostion = (int) SharedPreferencesUtil.getInstance().getLongValue("key_longitudelatitudeposition", 3);
                } else {
                    String remark = this.punchBean.remarkContent;
                    remarkSelected = this.punchBean.isRemark != 0;
                    longLatSelected = this.punchBean.isCoordinate != 0;
                    locationFormatePostion = this.punchBean.coordinateFormate;
                    title = remark;
                }
                // A missing remark is stored as an empty string in the preferences and, when
                // present, in punchBean, so later reads see "" and not null.
                if (title == null) {
                    SharedPreferencesUtil.getInstance().setValue("key_watermarkworkview0_contentremark", "");
                    if (this.punchBean != null) {
                        this.punchBean.remarkContent = "";
                    }
                    title = "";
                }
                if (remarkSelected) {
                    this.remarkSelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_p);
                } else {
                    this.remarkSelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_n);
                    // When the remark is off and empty, a fixed placeholder is shown instead. A
                    // remark that is off but has text still shows that text.
                    if (TextUtils.isEmpty(title)) {
                        title = "已隐藏";
                    }
                }
                this.remarkContent.setText(title);
                // The coordinate text is built from the chosen format only when coordinates are
                // on; otherwise the same placeholder as the remark is shown.
                if (longLatSelected) {
                    this.longLatContent.setText(WaterMarkWorkView0.getLongitudelatitude(locationFormatePostion));
                    this.work0LongLatSelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_p);
                } else {
                    this.work0LongLatSelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_n);
                    this.longLatContent.setText("已隐藏");
                }
            }
        } else if (this.phoneBrandLinear.getVisibility() == View.VISIBLE) {
            // Phone brand rows always read PhoneBrandUtil, whether or not team content is
            // selected.
            this.phoneLogoContent.setText(PhoneBrandUtil.getLogo());
            this.phoneModelContent.setText(PhoneBrandUtil.getPhoneModel());
            this.phoneTitleContent.setText(PhoneBrandUtil.getTitle());
            if (PhoneBrandUtil.isLogoSelect()) {
                this.logoSelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_p);
            } else {
                this.logoSelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_n);
            }
            if (PhoneBrandUtil.isPhoneModelSelect()) {
                this.phoneModelSelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_p);
            } else {
                this.phoneModelSelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_n);
            }
            if (PhoneBrandUtil.isTitleSelect()) {
                this.phoneTitleSelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_p);
            } else {
                this.phoneTitleSelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_n);
            }
        }
        if (content == null) {
            TextColorUtil.getBackColorPosition(this.mWaterMarkTag);
            ViewSizeUtil.getViewSize(this.mWaterMarkTag);
        } else {
            BaseTeamBean baseTeamBean = getBaseTeamBean();
            if (baseTeamBean != null) {
                TextColorUtil.getColorPosition(baseTeamBean.textColor);
            }
        }
        // The QR code setting switch reads a flag that is not tied to the tag, so it shows the
        // same state for every tag.
        if (QRCodeSetUtil.isQRCodeSelect()) {
            this.qrcodeSetSelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            this.qrcodeSetSelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }
        // The switch is on by default. In personal mode CheckInUtil decides; in team mode the
        // switch is on when isHideReal is 0.
        if (this.checkoutInLayout.getVisibility() == View.VISIBLE) {
            boolean isCheckIn = true;
            if (content == null) {
                isCheckIn = CheckInUtil.getCheckIn(this.mWaterMarkTag);
            } else {
                BaseTeamBean baseTeamBean = getBaseTeamBean();
                if (baseTeamBean != null) {
                    isCheckIn = baseTeamBean.isHideReal == 0;
                }
            }
            if (isCheckIn) {
                this.checkinSelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_p);
            } else {
                this.checkinSelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_n);
            }
        }
    }

    /**
     * Stores the chosen logo in the team bean (marking it on) or in the per-tag personal settings.
     * A non-empty path also marks the header as selected while it is visible, and showLogo then
     * redraws the header and the host.
     */
    public void setHeadLogo(String path) {
        if (WMTeamDataUtil.instance().getSelectContent() != null) {
            getBaseTeamBean().brandLogoContent = path;
            getBaseTeamBean().isBrandLogo = 1;
        } else {
            BrandHeaderUtil.saveBrandHeaderLogoJson(this.mWaterMarkTag, path);
        }
        if (!TextUtils.isEmpty(path) && this.brandHeadView.getVisibility() == View.VISIBLE) {
            this.brandHeadView.setSelectLogo();
        }
        showLogo();
    }

    /**
     * Stores the chosen location and redraws, so the address row shows it at once unless location
     * is closed or the tag is Punch.
     */
    public void setLocation(String aoiName) {
        this.selectLocation = aoiName;
        setData();
    }

    /**
     * Always false, so setCurrentWaterMark keeps the second custom row hidden for every tag, and
     * setData skips painting it.
     */
    private boolean isCustome2() {
        return false;
    }

    public int getContentViewLayoutID() {
        return R.layout.fragment_commonedit;
    }

    /**
     * This fragment does not register for the event bus, so subBusComming is left empty.
     */
    public boolean isBindEventBusHere() {
        return false;
    }

    public void subBusComming(EventCenter centerObject) {
    }

    /**
     * Messages passed to this fragment are ignored.
     */
    public void handleMessage(Message localMsg) {
    }
}
