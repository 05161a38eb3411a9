/*
 * Day, hour and minute picker dialog whose first day row can be a "now" entry, and which drops
 * today when no time is left in it. addNowItem reshapes the day tree before it is shown.
 * computeTimeMillis turns the chosen indexes and labels back into epoch milliseconds, with 0
 * meaning now. A title or message set before the views exist is kept in a field and applied by
 * bindViews during initView; later calls write straight to the views. The global style mode from
 * DialogManager decides which title row and confirm control are shown.
 */
package com.fenrano.api;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.didi.sdk.base.privatelib.R;
import com.didi.sdk.view.titlebar.CommonPopupTitleBar;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class GlobalPickerDialog extends BasePickerDialog2 {

    public String mMessage;

    public CommonPopupTitleBar titleBar;
    public CharSequence title;

    public boolean supportNow;

    private void bindViews(View content) {

        this.titleBar = (CommonPopupTitleBar) content.findViewById(R.id.title_bar);
        TextView titleBar2 = (TextView)content.findViewById(R.id.title_bar2);
        View rlRoot = content.findViewById(R.id.rl_root);
        View containertitle_bar = content.findViewById(R.id.containertitle_bar);

        if(title != null){
            titleBar.setTitle(title.toString());
            titleBar2.setText(title.toString());
        }
        if (!TextUtils.isEmpty(mMessage)) {
            this.titleBar.setMessage(mMessage);
        }
        // The title-bar right action and tv_confirm2 both confirm and then dismiss, so whichever
        // one is visible behaves the same.
        titleBar.setRight(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
                dismiss();
            }
        });

        TextView tvConfirm = (TextView) content.findViewById(R.id.tv_confirm2);
        // In Global mode the title bar is hidden and the separate title row with its own confirm
        // button is shown. Any other mode does the reverse.
        if (DialogManager.getInstance().getStyle().getMode() == ScopeType.Global) {
            titleBar.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.VISIBLE);
            containertitle_bar.setVisibility(View.VISIBLE);
        } else {
            titleBar.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.GONE);
            containertitle_bar.setVisibility(View.GONE);
        }
        content.findViewById(R.id.tv_confirm2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
                dismiss();
            }
        });

        this.titleBar.setLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.picker_local_global;
    }

    @Override
    public int getContainerId() {
        return R.id.time_picker;
    }

    @Override
    public int getDayOffset() {
        // Counts the leading rows in the day column that are not real days: 1 for the "now" row,
        // otherwise 0.
        return supportNow ? 1 : 0;
    }

    @Override
    public long computeTimeMillis(Calendar clone, List<SimplePickerItem> hours, int[] indexes) {
        // Index 0 is the "now" row only when supportNow is set, and that row yields 0 instead of a
        // time.
        if (supportNow && indexes[0] == 0) {
            return 0L;
        } else {
            // Maps the chosen row back to a day count added to clone. With supportNow on and today
            // dropped (baseDayOffset 1), row 1 adds 1 + 1 - 1 = 1 day, which is tomorrow. With
            // neither, row 0 adds 0 days.
            clone.add(Calendar.DAY_OF_MONTH, indexes[0] + baseDayOffset - getDayOffset());
        }

        // 设置小时
        if (hours.size() > 1 && StringUtils2.isNumeric(hours.get(1).getName())) {
            // Only numeric labels are applied, so the "--" placeholders leave the hour and minute
            // of clone as they were.
            clone.set(Calendar.HOUR_OF_DAY, Integer.valueOf(hours.get(1).getName()));
        }

        // 设置分钟
        if (hours.size() > 2 && StringUtils2.isNumeric(hours.get(2).getName())) {
            clone.set(Calendar.MINUTE, Integer.valueOf(hours.get(2).getName()));
        }
        return clone.getTimeInMillis();
    }

    @Override
    public List<PickerNode<SimplePickerItem>> addNowItem(List<PickerNode<SimplePickerItem>> dayNodes) {
        // A first day with no child hours means no selectable time is left today.
        if (!dayNodes.isEmpty() && (dayNodes.get(0).children == null || dayNodes.get(0).children.isEmpty())) {
            baseDayOffset = 1;
            // 今天已无可选时间，预约天数 +1 后重建日期列表
            setAppointmentDay(dateProvider.getAppointmentDay() + 1);
            // Raising the appointment days by one before rebuilding, then removing today, keeps
            // the same number of selectable days in the list.
            dayNodes = getDayList();
            // 移除今天
            dayNodes.remove(0);
        }

        // 支持"现在"选项，时和分显示为 --
        if (supportNow) {
            // The "now" entry gets one "--" hour, which has one "--" minute, so all three columns
            // still show a value when it is chosen.
            List<PickerNode<SimplePickerItem>> minuteNodes =
                    Collections.singletonList(new PickerNode<>(new SimplePickerItem("--")));
            List<PickerNode<SimplePickerItem>> hourNodes =
                    Collections.singletonList(new PickerNode<>(new SimplePickerItem("--"), minuteNodes));
            dayNodes.add(0, new PickerNode<>(new SimplePickerItem(getResources().getString(R.string.now)), hourNodes));
        }
        return dayNodes;
    }

    @Override
    public void initView() {
        super.initView();
        bindViews(this.contentView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets three columns weighted 2:1:1, so the day column is twice as wide as hour and
        // minute. Hour and minute get their labels and digit-only patterns, and the picker gets 25
        // dp of padding at top and bottom.
        setStyleInner(new PickerStyle.Builder()
                .setColumnCounts(2, 1, 1)
                .setColumnLabels("", this.getString(R.string.time_picker_hour), this.getString(R.string.time_picker_min))
                .setInputPatterns("", "^[0-9]*$", "^[0-9]*$")
                .setPadding(BasePicker.dp2px(this.getContext(), 25.0F), BasePicker.dp2px(this.getContext(), 25.0F))
                .build());
    }

    public void setIsSupportNow(boolean isSupportNow) {
        supportNow = isSupportNow;
    }

    public void setMessage(String message) {
        // Before the title bar exists, or for an empty message, the value is only stored.
        // bindViews later applies it, but only if it is not empty.
        if(titleBar != null && !TextUtils.isEmpty(message)){
            this.titleBar.setMessage(message);
        }else{
            this.mMessage = message;
        }
    }

    public void setTitle(CharSequence title) {
        // Once the title bar exists, both title views are updated together. Otherwise the title
        // waits in the field until bindViews applies it.
        if (titleBar != null && title != null) {
            this.titleBar.setTitle(title.toString());
            ((TextView) this.contentView.findViewById(R.id.title_bar2)).setText(title.toString());
        } else {
            this.title = title;
        }

    }
}
