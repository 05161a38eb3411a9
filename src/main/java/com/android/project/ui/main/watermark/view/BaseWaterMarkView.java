/*
 * Base class for watermark overlay views. Each constructor inflates the subclass layout into this
 * FrameLayout, then calls initViewsAndEvents, setTheme and setData in that order. Static fields
 * (sLocation, locationAdress, pageType, currentOrientation) are shared by every watermark view,
 * and pageType decides which location source getAoiName prefers and whether check-in info can
 * show. Static helpers build city and place text from the location and city-list utilities.
 * Instance helpers scale layout params and text by a ratio in dp and render the view into bitmaps.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.util.NetworkUtils;
import com.android.project.pro.bean.TeamMarkBean;
import com.android.project.pro.bean.teamwm.BaseTeamBean;
import com.android.project.pro.bean.teamwm.BrandPreviewItemBean;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.main.location.MapAddressUtil;
import com.android.project.ui.main.team.datautil.ServiceTimeUtil;
import com.android.project.ui.main.watermark.util.BrandHeaderUtil;
import com.android.project.ui.main.watermark.util.CheckInUtil;
import com.android.project.ui.main.watermark.util.CityShowList;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.android.project.util.SharedPreferencesUtil;

public abstract class BaseWaterMarkView extends FrameLayout {
    /**
     * Process-wide last location text; initLocation fills it from preferences only when a stored
     * value exists.
     */
    public static String sLocation;
    public static String locationAdress;
    /**
     * Shared mode read by getAoiName and isShowCheckIn: 0 prefers live AOI data and allows the
     * service-time check, 1 prefers the local feature and always hides check-in, and any other
     * value falls through to the no-location tip and false.
     */
    public static int pageType;
    public static int currentOrientation;

    public final static int tipsTextSize = 12;
    public final static float tipsImgWide = 12;
    public final static float tipsImgHigh = -1;

    /**
     * Key passed to the BrandHeaderUtil and CheckInUtil lookups; the base setWaterMarkTag leaves
     * it unchanged.
     */
    public String mWaterMarkTag = "Moment";


    /**
     * Fallback text shown or returned when neither an address nor an AOI name is available.
     */
    public final static String NO_LOCATION_TIP = "未获取到地址";

    public BaseWaterMarkView(@NonNull Context context) {
        super(context);
        init();
    }

    public BaseWaterMarkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    private void init() {
        // Inflating into this view attaches the layout before initViewsAndEvents looks up its
        // children. These calls run inside the superclass constructor, so subclass field
        // initializers have not run yet when the overrides execute.
        LayoutInflater.from(this.getContext()).inflate(this.getContentViewLayoutID(), this);
        this.initViewsAndEvents();
        this.setTheme();
        this.setData();
    }


    public static void initLocation() {
        String lo = SharedPreferencesUtil.getInstance().getValue("key_constant_location");
        // An empty stored value leaves the previous sLocation in place instead of clearing it.
        if (!TextUtils.isEmpty(lo)) {
            sLocation = lo;
        }
    }

    /**
     * 设置地址文本，为空时使用 AOI 名称或默认提示
     */
    public static void setLocationText(TextView textView, String location) {
        if (textView == null) {
            return;
        }
        // An empty location falls back first to the live AOI name, then to NO_LOCATION_TIP, so the
        // view never shows blank text.
        if (TextUtils.isEmpty(location)) {
            String aoiName = LocationUtil.getInstance().getAoiName();
            if (!TextUtils.isEmpty(aoiName)) {
                textView.setText(aoiName);
                return;
            }
            location = NO_LOCATION_TIP;
        }
        textView.setText(location);
    }

    public static String getCityStreet() {
        // City with its trailing separator plus the place name; when no city is shown, only the
        // AOI name or the tip remains.
        return getCity() + getAoiName();
    }

    public static String getFullCity() {
        return getPrivateCity();
    }

    public static String getFullCityStreet() {
        return getFullCity() + getAoiName();
    }


    public static String getPrivateCity() {
        String city;
        // A city chosen in CityShowList wins. Otherwise the located city is cut at its first 市,
        // e.g. "AB市" becomes "AB".
        if (TextUtils.isEmpty(CityShowList.getCity())) {
            city = LocationUtil.getInstance().getCity();
            if (!TextUtils.isEmpty(city) && city.contains("市")) {
                city = city.substring(0, city.indexOf("市"));
            }
        } else {
            city = CityShowList.getCity();
        }
        // A city equal to the no_show_city resource string yields empty text, so callers must
        // handle an empty result.
        if (BaseApplication.getStringByResId(R.string.no_show_city).equals(city)) {
            city = "";
        }
        return city;
    }

    public static String getCity() {
        String city = getPrivateCity();
        // The separator is added only to a non-empty city, e.g. "AB" becomes "AB·" while empty
        // stays empty.
        if (!TextUtils.isEmpty(city)) {
            city += "·";
        }

        return city;
    }

    /**
     * 获取 当前定位的 城市 和 地址路径
     *
     * @return
     */
    public static String getPushCityStreet() {
        // Same city prefix as getCityStreet, but followed by the top address path from
        // MapAddressUtil instead of the AOI name.
        return getCity() + MapAddressUtil.getTopLocationPath();
    }

    /**
     * 获取当前 AOI 名称
     *
     * @return
     */
    public static String getAoiName() {
        // Page type 0 prefers the live AOI name, then mFeature. mFeature is checked only for null,
        // so an empty string there is returned as is.
        if (pageType == 0) {
            String aoiName = LocationUtil.getInstance().getAoiName();
            if (!TextUtils.isEmpty(aoiName)) {
                return aoiName;
            }
            if (LocationUtil.mFeature != null) {
                return LocationUtil.mFeature;
            }
        } else if (pageType == 1) {
            // Page type 1 reverses the order, so the local feature wins over the live AOI name.
            if (LocationUtil.mLocalFeature != null) {
                return LocationUtil.mLocalFeature;
            }
            String aoiName = LocationUtil.getInstance().getAoiName();
            if (!TextUtils.isEmpty(aoiName)) {
                return aoiName;
            }
        }
        return NO_LOCATION_TIP;
    }

    /**
     * 设置控件 的相对布局的位置
     *
     * @param view
     * @param width
     * @param height
     * @param margin
     * @param originRatio
     */
    public void setRelViewSize(View view, float width, float height, int[] margin, float originRatio) {
        // The cast throws ClassCastException unless the view holds RelativeLayout params, and
        // margin must hold left, top, right and bottom. Each value is multiplied by originRatio,
        // treated as dp and truncated to px: width 100 at ratio 1.5 and density 2 gives 300 px. A
        // width or height of 0 or less keeps the current size.
        RelativeLayout.LayoutParams p = RelativeLayout.LayoutParams.class.cast(view.getLayoutParams());
        if (margin != null) {
            p.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin[0] * originRatio, getResources().getDisplayMetrics());
            p.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin[1] * originRatio, getResources().getDisplayMetrics());
            p.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin[2] * originRatio, getResources().getDisplayMetrics());
            p.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin[3] * originRatio, getResources().getDisplayMetrics());
        }
        if (width > 0) {
            p.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width * originRatio, getResources().getDisplayMetrics());
        }
        if (height > 0) {
            p.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height * originRatio, getResources().getDisplayMetrics());
        }
        view.setLayoutParams(p);
    }

    /**
     * 设置线布局的 size
     */
    public void setLinearViewSize(View view, float width, float height, int[] margin, float originRatio) {
        // Same scaling and rules as setRelViewSize, but the view must hold LinearLayout params.
        LinearLayout.LayoutParams p = LinearLayout.LayoutParams.class.cast(view.getLayoutParams());
        if (margin != null) {
            p.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin[0] * originRatio, getResources().getDisplayMetrics());
            p.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin[1] * originRatio, getResources().getDisplayMetrics());
            p.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin[2] * originRatio, getResources().getDisplayMetrics());
            p.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin[3] * originRatio, getResources().getDisplayMetrics());
        }
        if (width > 0) {
            p.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width * originRatio, getResources().getDisplayMetrics());
        }
        if (height > 0) {
            p.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height * originRatio, getResources().getDisplayMetrics());
        }
        view.setLayoutParams(p);
    }

    /**
     * 控件的通用size
     */
    public void setViewGroupViewSize(View view, float width, float height, float originRatio) {
        // Works with any params type because it sets no margins; non-positive sizes are left
        // untouched.
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if (width > 0) {
            p.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width * originRatio, getResources().getDisplayMetrics());
        }
        if (height > 0) {
            p.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height * originRatio, getResources().getDisplayMetrics());
        }
        view.setLayoutParams(p);
    }

    /**
     * 设置文本字体 大小
     *
     * @param textView
     * @param size
     * @param scaleRatio
     */
    public void setTextSize(TextView textView, int size, float scaleRatio) {
        // The size is scaled and applied in dp rather than sp, so the system font scale does not
        // change it; e.g. 12 at ratio 1.5 gives 18 dp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size * scaleRatio);
    }

    /**
     * Default no-op hooks that subclasses override as needed; setTheme is also called from init.
     */
    public void setLocation(String location) {
    }

    public void setOrientation() {
    }

    public void setTheme() {
    }

    /**
     * 设置水印类型
     *
     * @param waterMarkTag
     */
    public void setWaterMarkTag(String waterMarkTag) {
    }

    /**
     * Layout resource that init inflates during construction.
     */
    public abstract int getContentViewLayoutID();

    /**
     * Runs right after inflation, before setTheme and setData.
     */
    public abstract void initViewsAndEvents();


    public abstract void setData();

    public String getLogoUrl() {
        // Returns null unless a brand header is selected for this tag and its preview JSON parses
        // to an item with a non-null logo URL.
        if (BrandHeaderUtil.isBrandHeaderSelecct(mWaterMarkTag)) {
            String str = BrandHeaderUtil.getBrandHeaderLogoJson(mWaterMarkTag);

            BrandPreviewItemBean brandPreviewBean = BrandHeaderUtil.getBrandPreview(str);
            if (brandPreviewBean != null && brandPreviewBean.logoUrl != null) {
                return brandPreviewBean.logoUrl;
            }
        }

        return null;
    }

    /**
     * 获取带边距的水印 bitMap
     *
     * @return
     */
    public Bitmap getWaterMarkBitmap() {
        try {
            // getViewBitmap throws for a zero width or height; the catch below turns that, and any
            // other failure, into null.
            Bitmap viewBitmap = getViewBitmap();
            if (viewBitmap == null) return null;
            // Adds a 20 px border left and right, 25 px on top and 15 px at the bottom, so a
            // 200×100 view becomes a 240×140 bitmap.
            Bitmap bitmap = Bitmap.createBitmap(viewBitmap.getWidth() + 40, viewBitmap.getHeight() + 40, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(viewBitmap, 20, 25, null);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 按当前宽高重新布局后获取水印的bitMap，宽高无效时返回 null
     *
     * @return
     */
    public Bitmap getThisBitMap() {
        int w = this.getWidth();
        int h = this.getHeight();
        // Returns null before the view has a size, instead of throwing as getViewBitmap does.
        if (w > 0 && h > 0) {
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Forces a layout pass at the current size, with the view placed at the origin, before
            // drawing.
            layout(0, 0, w, h);
            draw(canvas);
            return bitmap;
        }
        return null;
    }

    /**
     * 直接绘制获取 水印的 bitMap
     *
     * @return
     */
    public Bitmap getViewBitmap() {
        // There is no size check here, so a view with zero width or height makes createBitmap
        // throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);
        return bitmap;
    }

    /**
     * 判断  签到信息 是否显示
     *
     * @return
     */
    public boolean isShowCheckIn() {
        // Check-in info is hidden on page type 1, for tags that are not check-in views, and when
        // the device is offline.
        if (pageType == 1) {
            return false;
        }
        if (!CheckInUtil.isCheckInWMView(mWaterMarkTag)) return false;

        if (!NetworkUtils.isNetworkConnected(getContext())) return false;
        TeamMarkBean.Content content = WMTeamDataUtil.instance().getSelectContent();
        // With no team selected, the tag's own check-in setting decides. With a team selected,
        // isHideReal equal to 1 on either that team's engine bean or the newly created team bean
        // hides it.
        if (content == null) {
            //未选中团队时，要看签到设置
            if (!CheckInUtil.getCheckIn(mWaterMarkTag)) return false;
        } else {
            BaseTeamBean baseTeamBean = WMTeamDataUtil.instance().getEngineBean(content.id);
            if (baseTeamBean != null && baseTeamBean.isHideReal == 1) {
                return false;
            }

            //新建团队的设置
            baseTeamBean = WMTeamDataUtil.instance().getNewCreateBaseTeamBean();
            if (baseTeamBean != null && baseTeamBean.isHideReal == 1) {
                return false;
            }
        }

        // Only page type 0 can return true: either when the service time is within ten minutes of
        // the device clock, or when any positive service time is set.
        if (pageType == 0) {//需要判断时间
            long systemTime = System.currentTimeMillis();
            if (Math.abs(systemTime - ServiceTimeUtil.inistance().time) < 10 * 60 * 1000) {
                return true;
            }
            if (ServiceTimeUtil.inistance().time > 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * Click callback set through setWmClickListener; it stays null until then.
     */
    public WMClickListener wmClickListener;

    public interface WMClickListener {
        void clickWM(View view);
    }


    public void setWmClickListener(WMClickListener wmClickListener) {
        this.wmClickListener = wmClickListener;
    }
}
