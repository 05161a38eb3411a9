/*
 * Latitude/longitude overlay with two screens: a selection list (system location, custom input,
 * coordinate-format link) and an edit form for typing a pair. setType records which watermark the
 * panel serves (buildFragmentType 0 to 3) and the media type, resets to the list and fills the
 * form from the matching static pair. Taps hide the panel and report a mode: 0 for system
 * location, 1 for a confirmed custom pair, 2 for the format setting. Pairs live in static fields,
 * so every instance shares them.
 */
package com.android.project.ui.main.watermark.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.ui.baidulbs.bean.BaiDuLBSBean;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.util.SoftKeyboardUtil;
import com.android.project.util.ToastUtils;

/**
 * 经纬度
 */

public class LatLngView extends BaseDialogView implements View.OnClickListener {

    /**
     * Null until setClickListener; every callback is null-checked, so without a listener taps only
     * change visibility.
     */
    public ClickListener listener;
    public ImageView systemLatLngImg; //系统经纬度选中框
    public ImageView customLatLngImg; //自定义经纬度选中框
    public RelativeLayout showLatLngFormatRel;

    public LinearLayout selectLinear;
    public LinearLayout editLinear;

    public EditText longitudeEdit; //经度
    public EditText latitudeEdit; //纬度

    /**
     * Which watermark the coordinates belong to, 0 to 3, selecting one of the four static pairs
     * below; other values store and clear nothing. Both fields change only in setType.
     */
    public int buildFragmentType = 0;
    public int type = 0;//模板/单张，视频

    public LatLngView(@NonNull Context context) {
        super(context);
    }

    public LatLngView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.view_latlng;
    }

    @Override
    public void initViewsAndEvents() {
        findViewById(R.id.view_latlng_emptyView).setOnClickListener(this);
        findViewById(R.id.view_latlng_systemLatLngRel).setOnClickListener(this);
        findViewById(R.id.view_latlng_customLatLngRel).setOnClickListener(this);
        findViewById(R.id.view_latlng_showLatLngFormatRel).setOnClickListener(this);
        findViewById(R.id.view_latlng_cancleText).setOnClickListener(this);
        findViewById(R.id.view_latlng_sureText).setOnClickListener(this);

        selectLinear = (LinearLayout) findViewById(R.id.view_latlng_selectLinear);
        editLinear = (LinearLayout) findViewById(R.id.view_latlng_editLinear);

        systemLatLngImg = (ImageView) findViewById(R.id.view_latlng_systemLatLngSelectImg);
        customLatLngImg = (ImageView) findViewById(R.id.view_latlng_customLatLngSelectImg);
        longitudeEdit = (EditText) findViewById(R.id.view_latlng_longitudeEdit);
        latitudeEdit = (EditText) findViewById(R.id.view_latlng_latitudeEdit);

        showLatLngFormatRel = (RelativeLayout) findViewById(R.id.view_latlng_showLatLngFormatRel);
    }

    /**
     * Indexed by buildFragmentType: custom for 0, build for 1, yuandao for 2, meet for 3, kept as
     * strings. A null or empty pair means the system location is chosen; being static, they last
     * for the process, not for this view.
     */
    public static String customLatitude, customLontitude;
    public static String buildLatitude, buildLontitude;
    public static String yuandaoLatitude, yuandaoLontitude;
    public static String meetLatitude, meetLontitude;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_latlng_emptyView://关闭上弹框
                setVisibility(GONE);
                break;

            case R.id.view_latlng_systemLatLngRel:
                // Choosing the system location forgets the pair for the current index, so the next
                // setType for it shows the system mark and location hints instead of stored text.
                switch (buildFragmentType) {
                    case 0:
                        showLatLngFormatRel.setVisibility(VISIBLE);
                        customLatitude = customLontitude = null;
                        break;
                    case 1:
                        showLatLngFormatRel.setVisibility(VISIBLE);
                        buildLatitude = buildLontitude = null;
                        break;
                    case 2:
                        showLatLngFormatRel.setVisibility(VISIBLE);
                        yuandaoLatitude = yuandaoLontitude = null;
                        break;
                    case 3:
                        showLatLngFormatRel.setVisibility(VISIBLE);
                        meetLatitude = meetLontitude = null;
                        break;
                    default:
                        break;
                }
                // The panel is hidden before the listener runs; mode 0 reports the system choice.
                setVisibility(GONE);
                if (listener != null) {
                    listener.setContent(0, type, buildFragmentType);
                }
                break;

            case R.id.view_latlng_customLatLngRel: //自定义经纬度
                // Switches to the edit form in place; nothing is reported until confirm succeeds.
                selectLinear.setVisibility(GONE);
                editLinear.setVisibility(VISIBLE);

                SoftKeyboardUtil.showSoftInputFromWindow(latitudeEdit);
                latitudeEdit.setFocusable(true);
                break;

            case R.id.view_latlng_showLatLngFormatRel: //跳到定位坐标格式设置界面

                setVisibility(GONE);
                if (listener != null) {
                    listener.setContent(2, type, buildFragmentType);
                }
                break;

            case R.id.view_latlng_cancleText: //取消
                // Cancel leaves the stored pair unchanged and calls no listener.
                SoftKeyboardUtil.hideSoftInput(v);
                setVisibility(GONE);
                break;

            case R.id.view_latlng_sureText: //确认
                // Both values start at 0 and any parse failure (empty or non-numeric text) is
                // swallowed, leaving 0. A pair with either value exactly 0 is rejected with a
                // toast and the form stays open; e.g. latitude "abc" with longitude "120" is never
                // stored.
                double longitude = 0d;
                double latitude = 0d;
                try {
                    latitude = Double.parseDouble(latitudeEdit.getText().toString().trim());
                    longitude = Double.parseDouble(longitudeEdit.getText().toString().trim());
                } catch (Exception e) {
                }
                if (longitude == 0d || latitude == 0d) {
                    ToastUtils.showToast("请输入正确的经纬度");
                    return;
                }
                //选择过后 记住这个经纬度
                switch (buildFragmentType) {
                    case 0:
                        customLatitude = latitude + "";
                        customLontitude = longitude + "";
                        break;
                    case 1:
                        buildLatitude = latitude + "";
                        buildLontitude = longitude + "";
                        break;
                    case 2:
                        yuandaoLatitude = latitude + "";
                        yuandaoLontitude = longitude + "";
                        break;
                    case 3:
                        meetLatitude = latitude + "";
                        meetLontitude = longitude + "";
                        break;
                    default:
                        break;
                }

                SoftKeyboardUtil.hideSoftInput(v);
                setVisibility(GONE);
                // Mode 1 reports a confirmed custom pair; the static strings are already updated
                // when the listener runs.
                if (listener != null) {
                    listener.setContent(1, type, buildFragmentType);
                }
                break;
        }
    }


    public interface ClickListener {
        void setContent(int mode, int type, int buildFragmentType);
    }

    public void setClickListener(ClickListener listener) {
        this.listener = listener;
    }

    // 1 水印位置对应  0 自定义 2 缘道 3 会议信息
    //type : 0 模板_单张  1 视频
    public void setType(int buildFragmentType, int type) {
        // Every setType starts from the selection list, even if the edit form was left open last
        // time.
        selectLinear.setVisibility(View.VISIBLE);
        editLinear.setVisibility(GONE);

        this.buildFragmentType = buildFragmentType;
        this.type = type;
        // An index outside 0 to 3 leaves the format row's visibility as it was and shows the
        // system option with location hints.
        switch (buildFragmentType) {
            case 0: //自定义
                showLatLngFormatRel.setVisibility(View.VISIBLE);
                initTimeView(customLatitude, customLontitude);
                break;

            case 1: //水印包
                showLatLngFormatRel.setVisibility(View.VISIBLE);
                initTimeView(buildLatitude, buildLontitude);
                break;

            case 2://水印缘道
                showLatLngFormatRel.setVisibility(View.VISIBLE);
                initTimeView(yuandaoLatitude, yuandaoLontitude);
                break;

            case 3://会议信息
                showLatLngFormatRel.setVisibility(View.VISIBLE);
                initTimeView(meetLatitude, meetLontitude);
                break;

            default:
                initTimeView(null, null);
                break;
        }
    }

    private void initTimeView(String latitude, String longitude) {
        // Cleared first so text from a previous index never remains in the form.
        latitudeEdit.setText("");
        longitudeEdit.setText("");

        // A pair counts as custom only when both strings are non-empty; then the custom mark shows
        // and the stored text fills the form.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            systemLatLngImg.setVisibility(View.GONE);
            customLatLngImg.setVisibility(View.VISIBLE);

            latitudeEdit.setText(latitude);
            longitudeEdit.setText(longitude);
        } else {
            systemLatLngImg.setVisibility(View.VISIBLE);
            customLatLngImg.setVisibility(View.GONE);

            // Otherwise the current location from LocationUtil supplies hints only, so the fields
            // stay empty and confirming without typing fails the zero check.
            BaiDuLBSBean bean = LocationUtil.getInstance().baiDuLBSBean;
            longitudeEdit.setHint(bean.lontitude);
            latitudeEdit.setHint(bean.latitude);
        }
    }
}
