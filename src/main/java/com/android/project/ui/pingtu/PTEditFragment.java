/*
 * Edits a PTModelBean through a form of text rows and on/off switch images, keeping the views in
 * step with the bean. Each switch tap flips a boolean on the bean and calls setData, which redraws
 * every row from the bean. Each text-row tap opens the shared BuildContentView through setContent,
 * and its callback writes the entered text into the field chosen by a position code. Which rows
 * appear depends on the bean's ptTag string, and the punch-logo switch depends on the user's
 * isSuperpunch flag. ptModelBean must be set, as show does from the album store, before setData or
 * any click handler runs; closePage saves the bean through DBPTDataUtil before asking the host
 * activity to close.
 */
package com.android.project.ui.pingtu;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.db.Util.DBPTDataUtil;
import com.android.project.db.bean.PTModelBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.manage.detail.teamdaily.TeamDailyActivity;
import com.android.project.ui.main.team.personal.activity.VipActivity;
import com.android.project.ui.main.watermark.dialog.TimeView;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.ui.main.watermark.util.WeatherUtil;
import com.android.project.ui.pingtu.util.TimeSelectUtil;
import com.android.project.ui.pingtu.view.PTBaseHeadView;
import com.android.project.ui.pingtu.view.PTBrandHeadView;
import com.android.project.util.SoftKeyboardUtil;
import com.android.project.view.BuildContentView;

import java.util.List;

public class PTEditFragment extends BaseFragment {

    /**
     * Position codes passed into setContent and handed back by the BuildContentView callback to
     * pick which bean field gets the entered text. The values must stay distinct, since the
     * callback's switch tells the fields apart by them alone.
     */
    public static final int position_company = 0;
    public static final int position_mainTitle = 1;
    public static final int position_secondTitle = 2;
    public static final int position_reporter = 3;
    public static final int position_progress = 4;
    public static final int position_remark = 5;
    /**
     * Shown in the remark row while isRemark is false, in place of the stored remark text.
     */
    public static final String goneContent = "已隐藏";

    /**
     * The bean under edit. It is null until assigned, and setData and every click branch
     * dereference it.
     */
    public PTModelBean ptModelBean;

    @BindView(R.id.fragment_build_edit_title) public TextView headTitleText;
    @BindView(R.id.fragment_pingtu_edit_brandHeadView) public PTBrandHeadView ptBrandHeadView;

    @BindView(R.id.fragment_pingtu_edit_companyName_ContentTxt) public TextView companyNameTxt;
    @BindView(R.id.fragment_pingtu_edit_mainTitleTxt) public TextView mainTitleTxt;
    @BindView(R.id.fragment_pingtu_edit_secondSwitch) public ImageView secondSwitch;
    @BindView(R.id.fragment_pingtu_edit_secondTitleRel) public View secondTitleRel;
    @BindView(R.id.fragment_pingtu_edit_secondContentTxt) public TextView secondTitleTxt;
    @BindView(R.id.fragment_pingtu_edit_reporterRel) public View reporterRel;
    @BindView(R.id.fragment_pingtu_edit_name_reporterSwitchImg) public ImageView reporterSwitch;
    @BindView(R.id.fragment_pingtu_edit_name_reporterText) public TextView reporterText;

    @BindView(R.id.fragment_pingtu_edit_progressRel) public View progressRel;
    @BindView(R.id.fragment_pingtu_edit_progressSwitchImg) public ImageView progressSwitch;
    @BindView(R.id.fragment_pingtu_edit_progressText) public TextView progressTxt;

    @BindView(R.id.fragment_pingtu_edit_dakaSwitchImg) public ImageView dakaSwitch;

    @BindView(R.id.fragment_pingtu_edit_timeSwitchImg) public ImageView timeSwitch;
    @BindView(R.id.fragment_pingtu_edit_timeText) public TextView timeTxt;
    @BindView(R.id.fragment_pingtu_edit_weatherRel) public View weatherRel;
    @BindView(R.id.fragment_pingtu_edit_weatherSwitchImg) public ImageView weatherSwitch;
    @BindView(R.id.fragment_pingtu_edit_weatherText) public TextView weatherTxt;
    @BindView(R.id.fragment_pingtu_edit_remarkSwitchImg) public ImageView remarkSwitch;
    @BindView(R.id.fragment_pingtu_edit_remarkText) public TextView remarkText;

    @BindView(R.id.fragment_pingtu_edit_buildContentView) public BuildContentView buildContentView;
    @BindView(R.id.fragment_pingtu_edit_dakaRel) public RelativeLayout dakaRel;

    /**
     * The second-title row shows for every tag except "Red_head" and "Supervisor". equals is
     * called on the literal, so a null ptTag counts as showing the row.
     */
    private boolean isShowSecondTitle(){
        if("Red_head".equals(ptModelBean.ptTag)){
            return false;
        }else if("Supervisor".equals(ptModelBean.ptTag)){
            return false;
        }
        return true;
    }

    /**
     * For "Red_head" the time switch gets the _o drawable, and the time-switch tap is ignored.
     */
    private boolean isTimeEnableClick(){
        if("Red_head".equals(ptModelBean.ptTag)){
            return false;
        }
        return true;
    }

    private boolean isWeather(){
        if("Red_head".equals(ptModelBean.ptTag)){
            return false;
        }
        return true;
    }

    /**
     * Like the weather check above, only "Red_head" hides this row.
     */
    private boolean isReporter(){
        if("Red_head".equals(ptModelBean.ptTag)){
            return false;
        }
        return true;
    }

    /**
     * This is the reverse of the checks above: only "Supervisor" shows the progress row, and a
     * null or any other tag hides it.
     */
    private boolean isProgress() {
        if("Supervisor".equals(ptModelBean.ptTag)){
            return true;
        }
        return false;
    }

    /**
     * Rebuilds the whole form from ptModelBean, so every edit path ends by calling it rather than
     * patching single views. Each optional row is either set to GONE, or made VISIBLE with its
     * text and a switch drawable picked by the bean's flag (_p when on, _n when off).
     */
    private void setData(){
        ptBrandHeadView.setPTTagData(ptModelBean);
        companyNameTxt.setText(ptModelBean.company);
        mainTitleTxt.setText(ptModelBean.mainTitle);
        if(isShowSecondTitle()) {
            secondTitleRel.setVisibility(View.VISIBLE);
            secondTitleTxt.setText(ptModelBean.secondTitle);
            if (ptModelBean.isSecondTitle) {
                secondSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
            } else {
                secondSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
            }
        }else{
            secondTitleRel.setVisibility(View.GONE);
        }

        if(isReporter()) {
            reporterRel.setVisibility(View.VISIBLE);
            reporterText.setText(ptModelBean.reporter);
            if (ptModelBean.isReporter) {
                reporterSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
            } else {
                reporterSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
            }
        }else{
            reporterRel.setVisibility(View.GONE);
        }

        if(isTimeEnableClick()){
            if (ptModelBean.isTime) {
                timeSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
            } else {
                timeSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
            }
        }else{
            timeSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_o);
        }
        // The time text is refreshed whatever the tag or isTime, so the chosen time stays visible
        // even while its switch is off.
        timeTxt.setText(PTBaseHeadView.getTimeFormat(ptModelBean.time));
        if(isWeather()) {
            weatherRel.setVisibility(View.VISIBLE);
            if (ptModelBean.isWeather) {
                weatherSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
            } else {
                weatherSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
            }
            // The weather text comes from WeatherUtil, not from the bean.
            weatherTxt.setText(WeatherUtil.getPTWeather());
        }else{
            weatherRel.setVisibility(View.GONE);
        }
        if(isProgress()) {
            progressRel.setVisibility(View.VISIBLE);
            if (ptModelBean.isProgress) {
                progressSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
            } else {
                progressSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
            }
            progressTxt.setText(ptModelBean.progress);
        }else{
            progressRel.setVisibility(View.GONE);
        }

        // For example, isRemark false with remark "abc" shows the hidden placeholder, and flipping
        // the switch then shows "abc".
        if(ptModelBean.isRemark){
            remarkText.setText(ptModelBean.remark);
            remarkSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        }else{
            remarkText.setText(goneContent);
            remarkSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }

        // Users who are not superpunch always see this switch as on, whatever isDaKaLogo holds.
        // Only superpunch users see the bean's own value.
        if(!UserInfo.getInstance().isSuperpunch()){
            dakaSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        }else{
            if (ptModelBean.isDaKaLogo) {
                dakaSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
            } else {
                dakaSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
            }
        }
    }

    /**
     * Saves first, so both the close image and the confirm button keep the edits. With a host
     * other than the two activities, the bean is still saved and the keyboard hidden, but nothing
     * closes.
     */
    public void closePage(){
        DBPTDataUtil.saveData(ptModelBean);
        SoftKeyboardUtil.hideSoftInput(getActivity());
        if(getActivity() instanceof PingTuActivity){
            ((PingTuActivity)getActivity()).closeEditPage();
        }else if(getActivity() instanceof TeamDailyActivity){
            ((TeamDailyActivity)getActivity()).closeEditPage();
        }
    }

    @Override
    public void initViewsAndEvents() {
        headTitleText.setText("编辑内容");
        // Created and initialised once here, then reused for every tap on the time row.
        timeSelectUtil = new TimeSelectUtil();
        timeSelectUtil.initContent();
        buildContentView.goneTopView();
    }

    public TimeSelectUtil timeSelectUtil;

    /**
     * Picks the entry at timePosition from the list SelectTimeUtil builds for TimeView.pingtuTime.
     * With the default of 1, that list needs at least two entries or get throws
     * IndexOutOfBoundsException.
     */
    public String getTime(){
        List<String> list = SelectTimeUtil.getTimeList(TimeView.pingtuTime);
        return list.get(timePosition);
    }

    public int timePosition = 1;

    @OnClick({R.id.fragment_build_edit_confirm, R.id.fragment_build_edit_closeImg,
            R.id.fragment_pingtu_edit_dakaSwitchImg,
            R.id.fragment_pingtu_edit_secondSwitch, R.id.fragment_pingtu_edit_name_reporterSwitchImg,
            R.id.fragment_pingtu_edit_timeContentRel, R.id.fragment_pingtu_edit_weatherSwitchImg,
            R.id.fragment_pingtu_edit_progressSwitchImg,
            R.id.fragment_pingtu_edit_remarkSwitchImg, R.id.fragment_pingtu_edit_companyContentRel,
            R.id.fragment_pingtu_edit_mainTitleContentRel,
            R.id.fragment_pingtu_edit_secondContentRel, R.id.fragment_pingtu_edit_progressRel,
            R.id.fragment_pingtu_edit_reporterContentRel, R.id.fragment_pingtu_edit_timeSwitchImg,
            R.id.fragment_pingtu_edit_remarkContentRel, R.id.fragment_pingtu_edit_weatherContentRel})
    public void onClick(View view) {
        // Every branch that changes the bean calls setData afterwards, so the switches and texts
        // match the new values.
        switch (view.getId()) {

            case R.id.fragment_build_edit_closeImg:
                closePage();
                break;
            case R.id.fragment_build_edit_confirm:
                closePage();
                break;
            case R.id.fragment_pingtu_edit_timeContentRel:
                // Picking a time also sets isTime to true, so the new time counts as shown even if
                // the switch was off before.
                timeSelectUtil.show(getContext(), new TimeSelectUtil.TimeSelectListener() {
                    @Override
                    public void callBack(long time) {
                        ptModelBean.isTime = true;
                        ptModelBean.time = time;
                        setData();
                    }
                });
                break;
            case R.id.fragment_pingtu_edit_name_reporterSwitchImg:
                ptModelBean.isReporter = !ptModelBean.isReporter;
                setData();
                break;
            case R.id.fragment_pingtu_edit_secondSwitch:
                ptModelBean.isSecondTitle = !ptModelBean.isSecondTitle;
                setData();
                break;
            case R.id.fragment_pingtu_edit_timeSwitchImg:
                // Under the "Red_head" tag isTime is left unchanged, matching the _o drawable
                // setData draws.
                if(isTimeEnableClick()) {
                    ptModelBean.isTime = !ptModelBean.isTime;
                    setData();
                }
                break;
            case R.id.fragment_pingtu_edit_weatherSwitchImg:
                ptModelBean.isWeather = !ptModelBean.isWeather;
                setData();
                break;
            case R.id.fragment_pingtu_edit_remarkSwitchImg:
                // Turning the remark on while its text is empty opens the editor instead of
                // flipping the flag. isRemark then becomes true only when the callback gets
                // non-empty text. For example, remark null with isRemark false opens the editor;
                // remark "x" with isRemark false just toggles to true.
                if(!ptModelBean.isRemark && TextUtils.isEmpty(ptModelBean.remark)){
                    setContent(position_remark, "备注", ptModelBean.remark);
                }else{
                    ptModelBean.isRemark = !ptModelBean.isRemark;
                    setData();
                }
                break;
            case R.id.fragment_pingtu_edit_progressSwitchImg:
                ptModelBean.isProgress = !ptModelBean.isProgress;
                setData();
                break;
            case R.id.fragment_pingtu_edit_dakaSwitchImg: {
                // Only superpunch users can flip isDaKaLogo. Other users are sent to
                // VipActivity.jump, and the bean stays unchanged.
                if (UserInfo.getInstance().isSuperpunch()) {
                    ptModelBean.isDaKaLogo = !ptModelBean.isDaKaLogo;
                    setData();
                }else{
                    if(!UserInfo.getInstance().isSuperpunch()){
                        VipActivity.jump(getActivity());
                    }
                }
                break;
            }

            // Each text row opens the shared editor with the current value filled in. The position
            // code tells the callback which field to write.
            case R.id.fragment_pingtu_edit_companyContentRel:
                setContent(position_company, "公司名称", ptModelBean.company);
                break;
            case R.id.fragment_pingtu_edit_mainTitleContentRel:
                setContent(position_mainTitle, "主标题", ptModelBean.mainTitle);
                break;
            case R.id.fragment_pingtu_edit_secondContentRel:
                setContent(position_secondTitle, "副标题", ptModelBean.secondTitle);
                break;
            case R.id.fragment_pingtu_edit_reporterContentRel:
                setContent(position_reporter, "副标题", ptModelBean.reporter);

                break;
            case R.id.fragment_pingtu_edit_progressRel:
                setContent(position_progress, "施工进度", ptModelBean.progress);
                break;
            case R.id.fragment_pingtu_edit_remarkContentRel:
                setContent(position_remark, "备注", ptModelBean.remark);
                break;
        }
    }

    /**
     * Shows BuildContentView and replaces its listener on every call, so only the most recently
     * opened row's callback is active.
     */
    public void setContent(int position, String title, String content){
        buildContentView.setVisibility(View.VISIBLE);
        buildContentView.setData(position, title, null, content);
        buildContentView.setClickListener(new BuildContentView.ClickListener() {
            @Override
            public void onClick(int position, String title, String remark) {
                // Empty or null input is dropped, leaving both the field and its flag as they
                // were.
                if(TextUtils.isEmpty(remark)){
                    return;
                }
                switch (position){
                    case position_company:
                        ptModelBean.company = remark;
                        break;
                    case position_mainTitle:
                        ptModelBean.mainTitle = remark;
                        break;
                    // Saving text for an optional row also turns its flag on, so the new text
                    // shows at once. Company and main title have no flag to set.
                    case position_secondTitle:
                        ptModelBean.isSecondTitle = true;
                        ptModelBean.secondTitle = remark;
                        break;
                    case position_reporter:
                        ptModelBean.isReporter = true;
                        ptModelBean.reporter = remark;
                        break;
                    case position_progress:
                        ptModelBean.isProgress = true;
                        ptModelBean.progress = remark;
                        break;
                    case position_remark:
                        ptModelBean.isRemark = true;
                        ptModelBean.remark = remark;
                        break;
                }
                // Redraws after the write, so the edited row shows the new text.
                setData();
            }
        });
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_pingtu_edit;
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    /**
     * A null or empty URL is ignored. Otherwise the logo is stored and switched on, and setData
     * passes the bean to the brand head view.
     */
    public void setLogoUrl(String brandLogo){
        if(TextUtils.isEmpty(brandLogo)){
            return;
        }
        ptModelBean.isBrandLogo = true;
        ptModelBean.brandLogo = brandLogo;
        setData();
    }

    /**
     * This and handleMessage are left empty. The fragment reacts only to its own clicks and to
     * calls from its host, such as show and setLogoUrl.
     */
    @Override
    public void subBusComming(EventCenter center) {
    }

    @Override
    public void handleMessage(Message msg) {
    }

    /**
     * Type 0 shows the progress and punch rows; any other type hides them. This runs before the
     * album checks, so it applies even when no bean loads.
     */
    public void show(String albumId, int type) {
        if (type == 0) {
            progressRel.setVisibility(View.VISIBLE);
            dakaRel.setVisibility(View.VISIBLE);
        } else {
            progressRel.setVisibility(View.GONE);
            dakaRel.setVisibility(View.GONE);
        }
        // With an empty albumId, or no stored bean for it, the current bean and views stay as they
        // were.
        if(TextUtils.isEmpty(albumId)){
            return;
        }
        PTModelBean bean = DBPTDataUtil.findAlbumData(albumId);
        if(bean == null){
            return;
        }
        // The loaded bean replaces the current one. setData then sets the progress row again from
        // the tag, so for a loaded bean the tag decides that row, while dakaRel keeps the
        // type-based value.
        ptModelBean = bean;
        setData();
    }

}
