/*
 * Drives a screen for creating, previewing or editing a team watermark template. Launch extras
 * choose the mode. A watermark view is obtained for the tag and shown in the frame. Three embedded
 * fragments (location, project edit, common edit) open over it, and when an edit finishes they
 * report back into setEditData, which redraws the view. Saving reads the edited JSON from shared
 * singletons and posts an add or update form request, and delete posts a delete request. Each
 * successful request reloads all team data before the screen closes or opens the main screen, and
 * location refreshes and onResume redraw the watermark through setData.
 */
package com.android.project.ui.main.team.teamwatermark;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.constant.CONSTANT;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.TeamMarkBean;
import com.android.project.pro.bean.teamwm.BaseTeamBean;
import com.android.project.pro.bean.teamwm.NewCreateTeam;
import com.android.project.pro.bean.teamwm.WMTemplateBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.gaodelbs.GaoDeLocation;
import com.android.project.ui.interinface.ViewClickListener;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.location.LocationFragment;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.personal.activity.VipActivity;
import com.android.project.ui.main.view.BrandHeadView;
import com.android.project.ui.main.watermark.BuildEditFragment;
import com.android.project.ui.main.watermark.CommonEditFragment;
import com.android.project.ui.main.watermark.util.EngineTeamUtil;
import com.android.project.ui.main.watermark.util.SelectWMUtil;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.android.project.ui.main.watermark.util.WaterMarkTypeUtil;
import com.android.project.ui.main.watermark.util.WaterMarkViewUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.util.DialogUtil;
import com.android.project.util.ToastUtils;
import com.android.project.view.BuildContentView;
import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 团队水印模板编辑页面
 */
public class TeamWMEditActivity extends BaseActivity {

    @BindView(R.id.activity_teamwmedit_deleteBtn)
    public Button deleteBtn;
    @BindView(R.id.fragment_teamwmedit_frame)
    public FrameLayout frame;
    @BindView(R.id.activity_teamwmedit_nameText)
    public TextView nameText;//名称
    @BindView(R.id.activity_teamwmedit_buildContentView)
    public BuildContentView buildContentView;//编辑水印名称的view
    //位置
    @BindView(R.id.activity_teamwmedit_locationContainer)
    public FrameLayout locationContainer;
    public LocationFragment locationFragment;
    //项目编辑
    @BindView(R.id.activity_teamwmedit_buildEditContainer)
    public FrameLayout buildEditContainer;
    public BuildEditFragment buildEditFragment;
    //通用水印编辑
    @BindView(R.id.activity_teamwmedit_commonEditContainer)
    public FrameLayout commonEditContainer;
    public CommonEditFragment commonEditFragment;

    @BindView(R.id.activity_teamwmedit_selectAddressRel)
    public RelativeLayout selectAddressRel;
    @BindView(R.id.activity_teamwmedit_selectAddressContent)
    public TextView selectAddressContent;
    @BindView(R.id.activity_teamwmedit_selectAddressSwitch)
    public ImageView selectAddressSwitch;
    @BindView(R.id.activity_teamwmedit_createPeopleText)
    public TextView createPeopleText;
    @BindView(R.id.activity_teamwmedit_progressRel)
    public RelativeLayout progressRel;
    @BindView(R.id.activity_teamwmedit_editText)
    public TextView editText;
    @BindView(R.id.activity_teamwmedit_brandHeadView)
    public BrandHeadView brandHeadView;

    /**
     * Status text put into editText once content has been edited, or right away when a template
     * was passed in for creation.
     */
    public static final String buildComplete = "水印内容编辑完成";
    /**
     * Every redraw, theme change and location update goes through this view, and each helper
     * checks it for null before calling it.
     */
    public BaseWaterMarkView currentWaterMarkView;
    public String wmName;//水印名称
    /**
     * The tag picks the view, and WaterMarkTypeUtil.getBuildEditPageType maps it to an edit page:
     * 0 is the common fragment, 1 the project fragment, anything else has no editor. "Brand" and
     * "Punch" get special handling, and the tag is sent as watermarkCode on create.
     */
    public String mWaterMarkTag;
    /**
     * When non-null, an existing watermark is being edited: the delete button and creator are
     * shown, save updates instead of creating, and its id is the markId sent to the server.
     */
    public TeamMarkBean.Content content;
    /**
     * Comes from the extra, or is overwritten by the template's id when creating from
     * watermarkTemplates; it is sent on create only when non-null.
     */
    public String templateId;//模板id
    public WMTemplateBean.WatermarkTemplates watermarkTemplates;
    /**
     * After a successful save or delete and data reload, true finishes this screen, while false
     * opens MainActivity instead.
     */
    public boolean isTeamWMOne;//保存成功后是否直接关闭页面
    public String teamId;
    /**
     * When non-empty with the "Brand" tag, the content JSON is read from
     * EngineTeamUtil.getJson(preview) rather than WMTeamDataUtil; it is also sent with the create
     * request.
     */
    public String preview;

    /**
     * Creation without a template: forwards to jumpTemplate with null, so initViewsAndEvents finds
     * neither content nor template and leaves the name empty.
     */
    public static void jump(Context context, String teamId, String waterMarkTag) {
        jumpTemplate(context, teamId, waterMarkTag, null);
    }

    /**
     * 跳转(编辑)
     */
    public static void jump(Context context, TeamMarkBean.Content content, String waterMarkTag) {
        Intent intent = new Intent(context, TeamWMEditActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("waterMarkTag", waterMarkTag);
        context.startActivity(intent);
    }

    /**
     * Same as the edit jump but also passes isTeamWMOne, so a successful save finishes this screen
     * instead of opening MainActivity.
     */
    public static void jump(Context context, TeamMarkBean.Content content, String waterMarkTag, boolean isTeamWMOne) {
        Intent intent = new Intent(context, TeamWMEditActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("waterMarkTag", waterMarkTag);
        intent.putExtra("isTeamWMOne", isTeamWMOne);
        context.startActivity(intent);
    }

    /**
     * 跳转(预览)
     */
    public static void jump(Context context, String teamId, String preview, String templateId, String waterMarkTag) {

        // No content extra is passed, so the screen runs in creation mode; preview then steers
        // getContentJson for the Brand tag and is sent on create.
        Intent intent = new Intent(context, TeamWMEditActivity.class);
        intent.putExtra("teamId", teamId);
        intent.putExtra("preview", preview);
        intent.putExtra("templateId", templateId);
        intent.putExtra("waterMarkTag", waterMarkTag);
        context.startActivity(intent);
    }

    /**
     * Creation from a template: when watermarkTemplates is non-null, its id and title prefill
     * templateId and the name in initViewsAndEvents.
     */
    public static void jumpTemplate(Context context, String teamId, String waterMarkTag, WMTemplateBean.WatermarkTemplates watermarkTemplates) {
        Intent intent = new Intent(context, TeamWMEditActivity.class);
        intent.putExtra("teamId", teamId);
        intent.putExtra("waterMarkTag", waterMarkTag);
        intent.putExtra("watermarkTemplates", watermarkTemplates);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewLayoutID() {
        // fullScreen is applied here, before the layout id is handed back to the base class.
        fullScreen();
        return R.layout.activity_teamwmedit;
    }

    @Override
    public void initViewsAndEvents() {

        // Falls back to the field's own initial value, false, when the extra is absent.
        isTeamWMOne = getIntent().getBooleanExtra("isTeamWMOne", isTeamWMOne);
        content = (TeamMarkBean.Content) getIntent().getSerializableExtra("content");

        preview = getIntent().getStringExtra("preview");

        teamId = getIntent().getStringExtra("teamId");

        templateId = getIntent().getStringExtra("templateId");
        mWaterMarkTag = getIntent().getStringExtra("waterMarkTag");
        // The view for the tag replaces anything the frame held, then is themed before any data is
        // drawn.
        currentWaterMarkView = WaterMarkViewUtil.getWaterMarkView(TeamWMEditActivity.this, mWaterMarkTag);
        frame.removeAllViews();
        frame.addView(currentWaterMarkView);
        setWaterMarkTheme();
        mHeadView.setTitle("编辑水印模板", R.color.whiteColor);
        mHeadView.setLeftButton(R.drawable.icon_return_white);

        //位置
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_teamwmedit_locationContainer,
                locationFragment = new LocationFragment()).commit();
        //项目
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_teamwmedit_buildEditContainer,
                buildEditFragment = new BuildEditFragment()).commit();
        //通用
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_teamwmedit_commonEditContainer,
                commonEditFragment = new CommonEditFragment()).commit();

        // A null content means creation: delete and creator are hidden. Otherwise the existing
        // watermark's creator and title fill the page.
        if (content == null) {
            //新建
            deleteBtn.setVisibility(View.GONE);
            createPeopleText.setVisibility(View.GONE);
            // Without a template extra, templateId keeps what the preview jump supplied and wmName
            // stays null, so save is refused until a name is entered.
            watermarkTemplates = (WMTemplateBean.WatermarkTemplates) getIntent().getSerializableExtra("watermarkTemplates");
            if (watermarkTemplates != null) {
                templateId = watermarkTemplates.id;
                wmName = watermarkTemplates.title;
                nameText.setText(wmName);
                editText.setText(buildComplete);
            }
        } else {
            deleteBtn.setVisibility(View.VISIBLE);
            createPeopleText.setVisibility(View.VISIBLE);
            createPeopleText.setText("创建人：" + content.createName);
            wmName = content.title;
            nameText.setText(wmName);
        }

        // Both location singletons call setData on each refresh so the watermark shows the new
        // position; onDestroy sets both listeners back to null.
        GaoDeLocation.getInstance().setLocationRefrushListener(new GaoDeLocation.LocationRefrushListener() {
            @Override
            public void refrush() {
                setData();
            }
        });
        /**
         * 百度地图定位刷新监听
         * */
        LocationUtil.getInstance().setLocationRefrushListener(new LocationUtil.LocationRefrushListener() {
            @Override
            public void refrush() {
                setData();
            }
        });

        //品牌头部
        if (!"Brand".equals(mWaterMarkTag)) {
            // For non-Brand tags, clicking any brand head item saves the active fragment for the
            // edit page type; the position argument is ignored.
            brandHeadView.setVisibility(View.VISIBLE);
            brandHeadView.setViewClickListener(new ViewClickListener() {
                @Override
                public void clickItem(int position) {
                    switch (WaterMarkTypeUtil.getBuildEditPageType(mWaterMarkTag)) {
                        case 0://保存数据
                            commonEditFragment.saveData();
                            break;
                        case 1://保存数据
                            buildEditFragment.saveData();
                            break;
                        default:

                            break;
                    }
                }
            });
        } else {
            brandHeadView.setVisibility(View.GONE);
        }

        // Punch watermarks hide the row that toggles whether the address may be carried.
        if ("Punch".equals(mWaterMarkTag)) {
            selectAddressRel.setVisibility(View.GONE);
        } else {
            selectAddressRel.setVisibility(View.VISIBLE);
        }

        // FragmentTransaction.commit runs later, so the 300 ms delay lets the three fragments
        // attach before initEditContainer calls into them; an empty content JSON then switches the
        // status text to a prompt.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initEditContainer();
                String contentJson = getContentJson();
                if (TextUtils.isEmpty(contentJson)) {
                    editText.setText("请编辑水印内容");
                }
            }
        }, 300);
    }

    /**
     * Opens the matching fragment so it loads the current watermark and registers its callback,
     * then hides its container at once, leaving it ready but off screen; types without an editor
     * do nothing.
     */
    private void initEditContainer() {
        switch (WaterMarkTypeUtil.getBuildEditPageType(mWaterMarkTag)) {
            case 0:
                showCommonEdit();
                commonEditContainer.setVisibility(View.GONE);
                break;
            case 1:
                showBuildEdit(false);
                buildEditContainer.setVisibility(View.GONE);
                break;
            default:

                break;
        }
    }

    /**
     * 展示通用水印编辑页面
     */
    public void showCommonEdit() {
        // Marks the fragment as running inside the template edit page; when it reports completion,
        // its panel is hidden and the returned string goes to setEditData.
        commonEditContainer.setVisibility(View.VISIBLE);
        commonEditFragment.isEditWMModelPage = true;
        commonEditFragment.setCurrentWaterMark(mWaterMarkTag, new CommonEditFragment.ClickListener() {
            @Override
            public void onClick(String content) {
                commonEditContainer.setVisibility(View.GONE);
                setEditData(content);
            }
        });

    }

    /**
     * 展示项目水印编辑页面
     */
    public void showBuildEdit(boolean isNewCreatProject) {
        // isNewCreatProject is passed through to the fragment; every call in this class passes
        // false.
        buildEditContainer.setVisibility(View.VISIBLE);
        buildEditFragment.isNewCreatProject = isNewCreatProject;
        buildEditFragment.isEditWMModelPage = true;
        buildEditFragment.setData(mWaterMarkTag, new BuildEditFragment.ClickListener() {
            @Override
            public void onClick(String content) {
                buildEditContainer.setVisibility(View.GONE);
                setEditData(content);
            }
        });
    }

    /**
     * Re-themes and redraws, then treats non-empty content as a location string for the watermark
     * view (tag 0), and finally marks editing done; setLogo passes null so only the redraw
     * happens.
     */
    private void setEditData(String content) {
        setWaterMarkTheme();
        setData();
        if (!TextUtils.isEmpty(content)) {
            setLocationData(content, 0);
        }
        editText.setText(buildComplete);
    }

    private void setWaterMarkTheme() {
        if (currentWaterMarkView != null) {
            currentWaterMarkView.setTheme();
        }
    }

    /**
     * Always hides the location panel, then dispatches by tag: 0 goes to the watermark view, 2 to
     * the project fragment, 4 to the common fragment, other tags do nothing more. For example,
     * ("X", 2) hides the panel and hands "X" to buildEditFragment. A null location, as the back
     * key sends with tag -1, just redraws.
     */
    public void setLocationData(String location, int tag) {
        locationContainer.setVisibility(View.GONE);
        locationFragment.isShowLocationPage = false;
        if (location != null) {
            if (tag == 0) {
                setLocationData(location);
            } else if (tag == 2) {
                buildEditFragment.setLocation(location);
            } else if (tag == 4) {
                commonEditFragment.setLocation(location);
            }
        } else {
            setData();
        }
    }

    /**
     * 水印定位
     */
    public void setLocationData(String location) {
        if (currentWaterMarkView != null) {
            currentWaterMarkView.setLocation(location);
        }
    }

    //设置是否允许携带地址的显示状态
    public void setAddress(boolean isAddress) {
        // Label and switch image change together: true pairs the first label with the _n image,
        // false the second label with the _p image.
        if (isAddress) {
            selectAddressContent.setText("不允许");
            selectAddressSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        } else {
            selectAddressContent.setText("允许");
            selectAddressSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        }
    }

    /**
     * Marks the logo as selected, hands the team bean to the brand head view, then re-themes and
     * redraws through setEditData(null) without touching the location.
     */
    public void setLogo(BaseTeamBean baseTeamBean) {
        brandHeadView.setSelectLogo();
        Log.e("ceshi", "setLogo: baseTeamBean.isBrandLogo == " + baseTeamBean.isBrandLogo);
        brandHeadView.setTeamWMData(baseTeamBean);
        setEditData(null);
    }


    /**
     * One handler for the name row, content row, save, delete and address switch; each case is
     * keyed on the clicked view id.
     */
    @OnClick({R.id.activity_teamwmedit_editRel, R.id.activity_teamwmedit_saveBtn, R.id.activity_teamwmedit_deleteBtn, R.id.activity_teamwmedit_nameRel, R.id.activity_teamwmedit_selectAddressSwitch})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.activity_teamwmedit_nameRel://模板名称
                // The name editor opens with the current name; blank input is ignored, so the
                // previous name stays.
                buildContentView.setVisibility(View.VISIBLE);
                buildContentView.setData(0, "水印名称", null, wmName);
                buildContentView.setClickListener(new BuildContentView.ClickListener() {
                    @Override
                    public void onClick(int position, String title, String content) {
                        if (!TextUtils.isEmpty(content)) {
                            wmName = content;
                            nameText.setText(wmName);
                        }
                    }
                });

                break;
            case R.id.activity_teamwmedit_editRel://水印内容编辑
                clickWaterMarkItem(mWaterMarkTag);
                break;

            case R.id.activity_teamwmedit_selectAddressSwitch://设置水印是否携带地址信息
                // Toggles the address flag in the active fragment and saves at once so the
                // watermark data reflects it; types without an editor ignore the click.
                switch (WaterMarkTypeUtil.getBuildEditPageType(mWaterMarkTag)) {

                    case 0://保存数据
                        commonEditFragment.clickSelectAddressSwitch();
                        commonEditFragment.saveData();
                        break;
                    case 1://保存数据
                        buildEditFragment.clickSelectAddressSwitch();
                        buildEditFragment.saveData();
                        break;
                    default:
                        break;
                }
                break;

            case R.id.activity_teamwmedit_saveBtn://保存模板
            {
                // Checks run in order: a name is required, then edited content, then existing
                // content selects update, while a new watermark must pass the quota check.
                if (TextUtils.isEmpty(wmName)) {
                    ToastUtils.showToast("水印名称不能为空");
                    return;
                }
                String watermarkContent = getContentJson();
                if (watermarkContent == null) {
                    ToastUtils.showToast("请编辑水印内容");
                    return;
                }
                // Creation past the quota opens VipActivity instead of sending any request.
                if (content != null) {
                    //更新
                    requestUpdateWatermark(watermarkContent);
                } else {
                    //新建
                    if (isAllowCreate()) {
                        //创建
                        requestAddWatermark(watermarkContent);
                    } else {
                        VipActivity.jump(this);
                    }
                }

                break;
            }
            case R.id.activity_teamwmedit_deleteBtn:
                // The delete request is sent only after the dialog reports confirmation.
                DialogUtil.showDeleteWMDialog(this, new DialogUtil.ClickListener() {
                    @Override
                    public void onClick(boolean isok) {
                        if (isok) {
                            requestDeleteWatermark();
                        }
                    }
                });


                break;
            default:
                break;
        }
    }

    //判断能不能创建水印
    private boolean isAllowCreate() {
        // wmSize is the team's current watermark count from WMTeamDataUtil. Superpunch users with
        // Gaoji VIP have no limit, other superpunch users need fewer than 4, and everyone else
        // fewer than 1. Example: a plain user with 0 is allowed and with 1 refused; a superpunch
        // non-Gaoji user with 3 is allowed and with 4 refused.
        int wmSize = WMTeamDataUtil.instance().wmSize;
        boolean isAllow;
        if (UserInfo.getInstance().isSuperpunch()) {//超级打卡用户最多可创建4个水印，高级vip不限
            if (UserInfo.getInstance().isGaojiVip()) {//高级vip
                isAllow = true;
            } else {
                if (wmSize < 4) {
                    isAllow = true;
                } else {
                    isAllow = false;

                }
            }
        } else {
            if (wmSize < 1) {
                isAllow = true;
            } else {
                isAllow = false;
            }
        }

        return isAllow;
    }

    /**
     * 获取编辑后内容
     */
    private String getContentJson() {
        String content = null;

        // The emptiness check on preview runs first. Other tags use the JSON stored for the id of
        // the content currently selected in WMTeamDataUtil, not this screen's content field.
        if (!TextUtils.isEmpty(preview) && mWaterMarkTag.equals("Brand")) {
            content = EngineTeamUtil.getJson(preview);
        } else {
            TeamMarkBean.Content selectContent = WMTeamDataUtil.instance().getSelectContent();
            content = WMTeamDataUtil.instance().getJson(selectContent.id);
        }

        return content;
    }

    /**
     * 删除水印
     */
    private void requestDeleteWatermark() {
        progressRel.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        // Reachable only when editing, since the delete button is hidden in creation mode;
        // content.id names the watermark to remove.
        params.put("markId", content.id);
        NetRequest.postFormRequest(BaseAPI.delete_watermark, params, BaseBean.class, refreshOnSuccess("团队水印删除成功"));
    }

    /**
     * 更新水印
     */
    private void requestUpdateWatermark(String content) {
        progressRel.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        // this.content is the edited watermark, while the parameter content is the edited JSON
        // string.
        params.put("markId", this.content.id);
        params.put("title", wmName);
        params.put("content", content);
        // The team's selected watermark id is stored before the request is sent, whatever the
        // outcome.
        SelectWMUtil.setSelectWMId(teamId, this.content.id);
        NetRequest.postFormRequest(BaseAPI.update_watermark, params, NewCreateTeam.class, refreshOnSuccess("团队水印修改成功"));
    }

    /**
     * On success the team data is reloaded and message shown (refreshData); on a refusal or a
     * network error its message is shown and the spinner hidden.
     */
    private OnResponseListener refreshOnSuccess(final String message) {
        return new OnResponseListener() {
            @Override
            public void onComplete(Object object, int requestType, String responseInfo) {
                BaseBean baseBean = (BaseBean) object;
                if (isRequestSuccess(baseBean.success)) {
                    refreshData(message);
                } else {
                    ToastUtils.showToast(baseBean.message);
                    // On success the spinner stays up until refreshData's reload callback hides
                    // it.
                    progressRel.setVisibility(View.GONE);
                }
            }

            @Override
            public void onInternError(int requestType, String responseInfo) {
                ToastUtils.showToast(responseInfo);
                progressRel.setVisibility(View.GONE);
            }
        };
    }

    /**
     * 创建水印
     */
    private void requestAddWatermark(String content) {
        progressRel.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        // preview and templateId are added only when present, so the other fields are always sent
        // and these two are optional.
        if (!TextUtils.isEmpty(preview)) {
            params.put("preview", preview);
        }
        params.put("teamId", teamId);//当前团队id
        params.put("watermarkCode", mWaterMarkTag);//水印类型
        params.put("title", wmName);//团队水印名称
        params.put("content", content);//团队水印内容
        if (templateId != null)
            params.put("templateId", templateId);//模板id
        NetRequest.postFormRequest(BaseAPI.add_watermark, params, NewCreateTeam.class, new OnResponseListener() {
            @Override
            public void onComplete(Object object, int requestType, String responseInfo) {

                NewCreateTeam newCreateTeam = (NewCreateTeam) object;
                if (isRequestSuccess(newCreateTeam.success)) {
                    Log.e("ceshi", "onComplete: newCreateTeam.content == " + newCreateTeam.content);
                    // On success the response's content is stored as the team's selected watermark
                    // id before all team data is reloaded.
                    SelectWMUtil.setSelectWMId(teamId, newCreateTeam.content);
                    refreshData("团队水印创建成功");
                } else {
                    ToastUtils.showToast(newCreateTeam.message);
                    progressRel.setVisibility(View.GONE);
                }
            }

            @Override
            public void onInternError(int requestType, String responseInfo) {
                ToastUtils.showToast(responseInfo);
                progressRel.setVisibility(View.GONE);
            }
        });
    }

    private void refreshData(final String message) {
        // Reloads all team data and hides the spinner whether or not the reload succeeds. Only on
        // success does it toast, post EVENT_REFRESH_CODE on EventBus, and then finish or open
        // MainActivity per isTeamWMOne; a failed reload leaves the user on this screen.
        WMTeamDataUtil.instance().requestAllTeamData(new WMTeamDataUtil.CallBackListener() {
            @Override
            public void callBack(boolean isSuccess) {
                if (progressRel != null) {
                    progressRel.setVisibility(View.GONE);
                }
                if (isSuccess) {
                    ToastUtils.showToast(message);
                    EventBus.getDefault().post(new EventCenter<>(CONSTANT.EVENT_REFRESH_CODE));
                    if (isTeamWMOne) {
                        finish();
                    } else {
                        MainActivity.jump(TeamWMEditActivity.this, null);
                    }
                }
            }
        });
    }

    /**
     * Empty; in this class mHandler is used only for the delayed post that sets up the edit panel.
     */
    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void subBusComming(EventCenter event) {
        // A chosen head logo path is set on the active fragment and saved; a picture-selected
        // event reloads the common fragment only while its panel is visible.
        switch (event.eventCode) {
            case CONSTANT.EVENT_SELECTHEADLOGO_CODE:
                String path = (String) event.data;
                switch (WaterMarkTypeUtil.getBuildEditPageType(mWaterMarkTag)) {
                    case 0://保存数据
                        commonEditFragment.setHeadLogo(path);
                        commonEditFragment.saveData();
                        break;
                    case 1://保存数据
                        buildEditFragment.setHeadLogo(path);
                        buildEditFragment.saveData();
                        break;
                    default:
                        break;
                }
                break;
            case CONSTANT.EVENT_SELECTPICTURE_CODE:
                if (commonEditContainer.getVisibility() == View.VISIBLE) {
                    commonEditFragment.setData();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes open panels in this order: common editor, location, project editor.
        // Each one consumes the key, and the editors save before hiding; only when none is open
        // does the default back handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (commonEditContainer.getVisibility() == View.VISIBLE) {
                commonEditFragment.saveData();
                commonEditContainer.setVisibility(View.GONE);
                return true;
            }

            if (locationContainer.getVisibility() == View.VISIBLE) {
                setLocationData(null, -1);
                return true;
            }
            if (buildEditContainer.getVisibility() == View.VISIBLE) {
                buildEditFragment.saveData();
                buildEditContainer.setVisibility(View.GONE);
                return true;

            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 水印编辑定位
     */
    public void setVisibilityLocation(int tag) {
        // Shows the location panel and initialises the fragment with the tag; setLocationData
        // later hides the panel again.
        locationContainer.setVisibility(View.VISIBLE);
        locationFragment.initData(tag);
    }

    /**
     * 点击水印编辑
     */
    public void clickWaterMarkItem(String currentWaterMark) {
        // Unlike initEditContainer, this leaves the chosen panel visible; types without an editor
        // get a toast instead.
        switch (WaterMarkTypeUtil.getBuildEditPageType(currentWaterMark)) {
            case 0://通用水印编辑页
                showCommonEdit();
                break;
            case 1://项目水印编辑页
                showBuildEdit(false);
                break;
            default:
                ToastUtils.showToast(getString(R.string.noEdit_watermark));
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Both location singletons drop their listeners before the base teardown, so later
        // refreshes no longer call setData here.
        GaoDeLocation.getInstance().setLocationRefrushListener(null);
        LocationUtil.getInstance().setLocationRefrushListener(null);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Location updates run only between onResume and onPause; after starting them, the
        // watermark's location state is reset through initLocation and the view is redrawn.
        LocationUtil.getInstance().onStart();
        GaoDeLocation.getInstance().onStart();
        BaseWaterMarkView.initLocation();
        setData();
    }

    @Override
    public void onPause() {
        super.onPause();
        LocationUtil.getInstance().onStop();
        GaoDeLocation.getInstance().onStop();
    }

    public void setData() {
        // Redraws the watermark view with its current data; location refresh callbacks, onResume,
        // setEditData and the null-location case all use it.
        if (null != currentWaterMarkView) {
            currentWaterMarkView.setData();
        }
    }
}
