/*
 * Edits a watermark's title and settings in a panel whose contents depend on a tag string:
 * "Electronics", "Travel", "Baby", "Punch" or "Cleaning". The host calls setType first; it stores
 * the tag and listener, fills the views from shared preferences, static watermark state and
 * BabyUtil, then shows the stored text color and size. Clicks go through onClick, which either
 * updates shared static state (theme position, baby icon flag) right away or opens the color,
 * size, date or location pickers. Closing or confirming runs saveData, which writes the title back
 * under the tag's preference key and then hands the current location to the listener.
 */
package com.android.project.ui.main.watermark;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.watermark.dialog.TextColorView;
import com.android.project.ui.main.watermark.dialog.ViewSizeView;
import com.android.project.ui.main.watermark.util.BabyUtil;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.ui.main.watermark.view.WaterMarkRecordView3;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.SoftKeyboardUtil;
import com.android.project.util.ToastUtils;

public class DialogEditFragment extends BaseFragment {

    @BindView(R.id.fragment_build_edit_title)
    public TextView titleText;

    @BindView(R.id.fragment_dialogedit_contentLayout)
    public RelativeLayout contentRel;
    @BindView(R.id.fragment_dialogedit_arrowRightImg)
    public ImageView arrowRightImg;
    @BindView(R.id.fragment_dialogedit_titleEdit)
    public EditText titleEdit;
    @BindView(R.id.fragment_dialogedit_contentText)
    public TextView contentText;
    @BindView(R.id.fragment_dialogedit_shizhongWhiteImg)
    public ImageView shizhongWhiteImg;
    @BindView(R.id.fragment_dialogedit_shizhongBlackImg)
    public ImageView shizhongBlackImg;
    @BindView(R.id.fragment_dialogedit_dianzibiaoThemeText)
    public TextView shizhongThemeText;
    @BindView(R.id.fragment_dialogedit_dianzibiaoThemeLinear)
    public LinearLayout shizhongThemeLinear;
    @BindView(R.id.fragment_dialogedit_babyLinear)
    public LinearLayout babyLinear;
    @BindView(R.id.fragment_dialogedit_babySelectImg)
    public ImageView babaySelectImg;
    @BindView(R.id.fragment_dialogedit_textColorView)
    public TextColorView textColorView;
    @BindView(R.id.fragment_dialogedit_viewSizeView)
    public ViewSizeView viewSizeView;
    @BindView(R.id.fragment_dialogedit_colorView)
    public View colorView;
    @BindView(R.id.fragment_dialogdit_sizeContent)
    public TextView sizeContent;

    /**
     * Set by setType. Every branch in setData, onClick and saveData compares against it with
     * equals, so it must be set and non-null before any of them run.
     */
    public String mWaterMarkTag;
    /**
     * Location text shown in the content row and passed to the listener on save. setData fills it
     * for Electronics and Travel, and setLocation can replace it.
     */
    public String mLocation;
    public ClickListener clickListener;

    /**
     * Supplied by the host; it receives the location once saveData finishes.
     */
    public interface ClickListener {
        void onClick( String location);
    }

    /**
     * Order matters: the tag must be stored before setData and the color and size lookups, because
     * all of them key off it. The stored color position is read and passed straight back through
     * initTextColor, which rewrites it and paints the swatch.
     */
    public void setType(String tag, ClickListener clickListener) {
        this.clickListener = clickListener;
        mWaterMarkTag = tag;
        setData();
        int position = TextColorUtil.getBackColorPosition(tag);
        initTextColor(position);

        initValueSize();
    }

    public void setLocation(String location) {
        // Null or empty input is ignored, so the previous location and its text stay.
        if (TextUtils.isEmpty(location)) {
            return;
        }
        mLocation = location;
        contentText.setText(mLocation);
    }

    private void goneDialogEditFragment() {
        // With no listener the save still happens, but nobody is told.
        if (clickListener != null) {
            clickListener.onClick(mLocation);
        }
    }

    private void setData() {
        // Every optional row is reset to its default first, so rows shown for a previous tag don't
        // stay visible when the fragment is reused for another tag.
        contentRel.setVisibility(View.VISIBLE);
        babyLinear.setVisibility(View.GONE);
        shizhongThemeLinear.setVisibility(View.GONE);
        shizhongThemeText.setVisibility(View.GONE);
        if (mWaterMarkTag.equals("Electronics")) {
            shizhongThemeLinear.setVisibility(View.VISIBLE);
            shizhongThemeText.setVisibility(View.VISIBLE);
            initShiZhongView();
            String content = SharedPreferencesUtil.getInstance().getValue("key_WaterMarkRecordView3_content");
            // A missing or empty saved title falls back to the default resource string. Punch,
            // Cleaning and Travel use the same fallback.
            if (TextUtils.isEmpty(content))
                content = BaseApplication.getStringByResId(R.string.wmrecord_realtime);

            titleEdit.setText(content);
            // The static location already held by the watermark views is preferred; getAoiName()
            // is used only when it is empty.
            if (!TextUtils.isEmpty(BaseWaterMarkView.sLocation))
                mLocation = BaseWaterMarkView.sLocation;
            else
                mLocation = BaseWaterMarkView.getAoiName();

            contentText.setText(mLocation);
        } else if (mWaterMarkTag.equals("Punch")) {
            String thingName = SharedPreferencesUtil.getInstance().getValue("key_WaterMarkWorkView0_content");
            if (TextUtils.isEmpty(thingName))
                thingName = BaseApplication.getStringByResId(R.string.work_daka);
            titleEdit.setText(thingName);
            // Punch and Cleaning have only a title, so the content row is hidden.
            contentRel.setVisibility(View.GONE);
        } else if (mWaterMarkTag.equals("Cleaning")) {
            String thingName = SharedPreferencesUtil.getInstance().getValue("key_WaterMarkWorkView4_content");
            if (TextUtils.isEmpty(thingName))
                thingName = BaseApplication.getStringByResId(R.string.maintenance_record);
            titleEdit.setText(thingName);
            contentRel.setVisibility(View.GONE);
        } else if (mWaterMarkTag.equals("Baby")) {
            initBabyIcon();
            String babyName = BabyUtil.getSaveBaByName();
            contentText.setText(BabyUtil.getEditBabyBirthday());
            // With no saved name the field is cleared and shows a hint instead of old text.
            if (TextUtils.isEmpty(babyName)) {
                titleEdit.setText("");
                titleEdit.setHint(BaseApplication.getStringByResId(R.string.input_babyname));
            } else {
                titleEdit.setText(babyName);
            }

        } else if (mWaterMarkTag.equals("Travel")) {
            String thingName = SharedPreferencesUtil.getInstance().getValue("key_WaterMarkTravelView0_title");
            if (TextUtils.isEmpty(thingName))
                thingName = BaseApplication.getStringByResId(R.string.travel_log);
            titleEdit.setText(thingName);
            if (!TextUtils.isEmpty(BaseWaterMarkView.sLocation))
                mLocation = BaseWaterMarkView.sLocation;
            else
                mLocation = BaseWaterMarkView.getAoiName();
            contentText.setText(mLocation);
        }
        // Focus the title field and open the keyboard once the view has settled
        new Handler().postDelayed(new Runnable() {
            public void run() {
                titleEdit.setFocusable(true);
                titleEdit.setFocusableInTouchMode(true);
                // Places the cursor after the last character, so typing appends; for example, with
                // "abc" the selection index is 3.
                titleEdit.setSelection(titleEdit.getText().toString().length());
                titleEdit.setCursorVisible(true);
                SoftKeyboardUtil.showSoftInputFromWindow(titleEdit);

            }
        }, 500);
    }

    private void initShiZhongView() {
        // Theme position 0 marks the white option as selected; any other value marks black.
        if (WaterMarkRecordView3.themePosition == 0) {
            shizhongWhiteImg.setImageResource(R.drawable.icon_select);
            shizhongBlackImg.setImageResource(R.drawable.icon_unselect);
        } else {
            shizhongWhiteImg.setImageResource(R.drawable.icon_unselect);
            shizhongBlackImg.setImageResource(R.drawable.icon_select);
        }
    }

    private void initBabyIcon() {
        // This also makes the row visible, since setData hides it for every tag. The switch image
        // mirrors BabyUtil.isShowIcon().
        babyLinear.setVisibility(View.VISIBLE);
        if (BabyUtil.isShowIcon()) {
            babaySelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            babaySelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_n);

        }
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_dialogedit;
    }

    @Override
    public void initViewsAndEvents() {
        titleText.setText("编辑水印");
    }

    @OnClick({ R.id.fragment_build_edit_closeImg ,R.id.fragment_build_edit_confirm, R.id.fragment_dialogedit_contentLayout, R.id.fragment_dialogedit_shizhongWhiteLinear, R.id.fragment_dialogedit_shizhongBlackLinear, R.id.fragment_dialogedit_babyLinear, R.id.fragment_dialogedit_colorRel, R.id.fragment_dialogdit_sizeRel})
    public void onClick(View v) {
        switch (v.getId()) {
            // Close and confirm share one path, so closing saves too. The keyboard is hidden even
            // when saveData returns early on an empty title.
            case R.id.fragment_build_edit_closeImg:
            case R.id.fragment_build_edit_confirm:
                saveData();
                SoftKeyboardUtil.hideSoftInput(v);
                break;
            case R.id.fragment_dialogedit_shizhongWhiteLinear:
                // Writes the static theme position directly, so WaterMarkRecordView3 sees the
                // choice at once. It is persisted only when saveData runs for Electronics.
                WaterMarkRecordView3.themePosition = 0;
                initShiZhongView();
                break;
            case R.id.fragment_dialogedit_shizhongBlackLinear:
                WaterMarkRecordView3.themePosition = 1;
                initShiZhongView();
                break;
            case R.id.fragment_dialogedit_babyLinear:
                // Toggles the stored flag, then redraws the switch from it.
                BabyUtil.clickShowIcon();
                initBabyIcon();
                break;
            case R.id.fragment_dialogedit_colorRel:
                // The picker reports the chosen position as themeRight. initTextColor stores it
                // for this tag and recolors the swatch.
                textColorView.show(mWaterMarkTag, null, new TextColorView.ClickListener() {
                    @Override
                    public void setContent(int themeRight, int positionCurrent) {
                        initTextColor(themeRight);
                    }
                });
                break;
            case R.id.fragment_dialogedit_contentLayout:
                // Baby opens the date dialog, which writes into contentText. Electronics and
                // Travel ask the hosting activity to show its location view with argument 1. Any
                // other host or tag does nothing.
                if (mWaterMarkTag.equals("Baby")) {
                    BabyUtil.showDilog(getContext(), contentText,0);
                } else if (mWaterMarkTag.equals("Electronics")||mWaterMarkTag.equals("Travel")) {
                    if (getContext() instanceof MainActivity) {
                        ((MainActivity)getContext()).setVisibilityLocation(1);
                    } else if (getContext() instanceof LocalEditActivity) {
                        ((LocalEditActivity)getContext()).setVisibilityLocation(1);
                    }
                }
                break;
            case R.id.fragment_dialogdit_sizeRel:
                // When the size picker finishes, the label is rebuilt from the stored value, not
                // from anything passed back.
                viewSizeView.show(mWaterMarkTag, new ViewSizeView.ClickListener() {
                    @Override
                    public void callBack() {
                        initValueSize();
                    }
                });
                break;
        }

    }

    private void initTextColor(int position) {
        // position indexes TextColorUtil.backColors, so it must lie within that array's bounds.
        TextColorUtil.setBackColorPosition(mWaterMarkTag, position);
        colorView.setBackgroundColor(getResources().getColor(TextColorUtil.backColors[position]));
    }

    private void initValueSize() {
        float value = ViewSizeUtil.getViewSize(mWaterMarkTag);
        // Exact float comparison: only a stored 1.0f gets the fixed standard label, while, for
        // example, 1.2f prints as "1.2".
        if (value == 1.0f) {
            sizeContent.setText("1（标准）");
        } else {
            sizeContent.setText(value + "");
        }
    }

    public void saveData() {
        // The text is trimmed, so a title of only spaces counts as empty.
        String thingName = titleEdit.getText().toString().trim();
        if (mWaterMarkTag.equals("Punch") || mWaterMarkTag.equals("Cleaning")) {
            // An empty title for these two tags shows a toast and returns before the listener is
            // called, so the panel stays open for correction.
            if (TextUtils.isEmpty(thingName)) {
                ToastUtils.showToast(BaseApplication.getStringByResId(R.string.input_thingname));
                return;
            }

            if (mWaterMarkTag.equals("Punch")) {
                SharedPreferencesUtil.getInstance().setValue("key_WaterMarkWorkView0_content", thingName);
            } else if (mWaterMarkTag.equals("Cleaning")) {
                SharedPreferencesUtil.getInstance().setValue("key_WaterMarkWorkView4_content", thingName);
            }

        } else if (mWaterMarkTag.equals("Baby")) {
            // An empty baby name is not saved and the previous one is kept; the host is refreshed
            // either way.
            if (!TextUtils.isEmpty(thingName)) {
                BabyUtil.saveBaByName(thingName);
            }
            if (getContext() instanceof MainActivity) {
                ((MainActivity)getContext()).setData();
            } else if (getContext() instanceof LocalEditActivity) {
                ((LocalEditActivity)getContext()).setData();
            }
        } else if (mWaterMarkTag.equals("Electronics")) {
            // Electronics and Travel save the title even when it is empty; setData then falls back
            // to the default string on the next open.
            SharedPreferencesUtil.getInstance().setLongValue("key_themeposition", WaterMarkRecordView3.themePosition);
            SharedPreferencesUtil.getInstance().setValue("key_WaterMarkRecordView3_content", thingName);

        } else if (mWaterMarkTag.equals("Travel")) {
            SharedPreferencesUtil.getInstance().setValue("key_WaterMarkTravelView0_title", thingName);
        }
        // Reached for every tag except the early return above, including tags that match no
        // branch.
        goneDialogEditFragment();
    }

    @Override
    public boolean isBindEventBusHere() {
        // The fragment doesn't register for event bus delivery, and the message and event hooks
        // below are empty.
        return false;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }
}
