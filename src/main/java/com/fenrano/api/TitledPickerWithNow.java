/*
 * Date-time picker dialog with a title header and a "now" entry at the top of the first day's hour
 * column. onCreate installs a three-column style with padding, addNowItem prepends the "now" node,
 * and computeTimeMillis turns the selected positions into a timestamp, returning 0 for "now".
 * initTitleBar wires the header after the base initView, applying any title or message stored
 * earlier.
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
import java.util.List;

/**
 * 带标题栏和“现在”选项的时间选择弹窗
 */
public class TitledPickerWithNow extends BasePickerDialog2 {


    public CommonPopupTitleBar titleBar;
    public CharSequence title;
    public String mMessage;


    @Override
    public int getLayoutId() {
        return R.layout.picker_local_global;
    }

    @Override
    public int getContainerId() {
        return R.id.time_picker;
    }

    @Override
    public long computeTimeMillis(Calendar selectedCalendar, List<SimplePickerItem> selectedvalue, int[] selectedPos) {
        // 选中“现在”时返回 0
        if (selectedPos.length > 1 && selectedPos[0] == 0 && selectedPos[1] == 0) {
            // Position (0, 0) is the "now" node that addNowItem placed first under the first day.
            return 0;
        }
        // Starts from a calendar supplied by dateProvider, not the selectedCalendar argument, and
        // adds the day index with no offset. Example: day index 2 with hour name "14" and minute
        // name "30" gives two days ahead at 14:30; a non-numeric name leaves that field unchanged.
        Calendar calendar = dateProvider.getCalendar();
        calendar.add(Calendar.DAY_OF_MONTH, selectedPos[0]);
        if (selectedvalue.size() > 1) {
            if (StringUtils2.isNumeric(selectedvalue.get(1).getName())) {
                int hour = Integer.valueOf(selectedvalue.get(1).getName());
                calendar.set(Calendar.HOUR_OF_DAY, hour);
            }
        }
        if (selectedvalue.size() > 2) {
            if (StringUtils2.isNumeric(selectedvalue.get(2).getName())) {
                int minute = Integer.valueOf(selectedvalue.get(2).getName());
                calendar.set(Calendar.MINUTE, minute);
            }
        }
        return calendar.getTimeInMillis();
    }

    @Override
    public List<PickerNode<SimplePickerItem>> addNowItem(List<PickerNode<SimplePickerItem>> list) {
        // Expects a non-empty list whose first day has a children list that accepts insertion; the
        // "now" node becomes hour index 0 of that day only.
        PickerNode<SimplePickerItem> nowItem = new PickerNode<>(new SimplePickerItem(getResources().getString(R.string.now)));
        list.get(0).children.add(0, nowItem);
        return list;
    }

    @Override
    public void initView() {
        super.initView();
        initTitleBar(contentView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the hour column gets a digits-only pattern here; the day and minute patterns are
        // empty. Top and bottom padding are each 25dp converted to pixels.
        PickerStyle config = new PickerStyle.Builder()
                .setColumnCounts(2, 1, 1)
                .setColumnLabels("", getString(R.string.time_picker_hour), getString(R.string.time_picker_min))
                .setInputPatterns("", "^[0-9]*$", "")
                .setPadding(BasePicker.dp2px(getContext(), 25f), BasePicker.dp2px(getContext(), 25f))
                .build();
        setStyleInner(config);
    }

    private void initTitleBar(View v) {
        titleBar = v.findViewById(R.id.title_bar);
        TextView tv_title = v.findViewById(R.id.title_bar2);
        v.findViewById(R.id.rl_root);
        View container = v.findViewById(R.id.containertitle_bar);

        if (title != null) {
            titleBar.setTitle(title.toString());
            tv_title.setText(title.toString());
        }
        if (!TextUtils.isEmpty(mMessage)) {
            titleBar.setMessage(mMessage);
        }
        titleBar.setRight(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
                dismiss();
            }
        });
        TextView view = v.findViewById(R.id.tv_confirm2);
        v.findViewById(R.id.imageClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The popup title bar is always hidden here; tv_confirm2 and the title container carry the
        // visible header, and both confirm listeners call confirm and then dismiss.
        titleBar.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
        container.setVisibility(View.VISIBLE);
        v.findViewById(R.id.tv_confirm2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
                dismiss();
            }
        });
        titleBar.setLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * After initView a non-empty message goes straight to the title bar; otherwise it is only
     * stored in mMessage, which initTitleBar applies when it runs.
     */
    public void setMessage(String msg) {
        if (titleBar != null && !TextUtils.isEmpty(msg)) {
            titleBar.setMessage(msg);
        } else {
            mMessage = msg;
        }
    }

    public void setTitle(CharSequence title) {
        if (titleBar != null && title != null) {
            titleBar.setTitle(title.toString());
            ((TextView) contentView.findViewById(R.id.title_bar2)).setText(title.toString());
        } else {
            this.title = title;
        }
    }
}
