/*
 * Serves one RecyclerView whose rows change with state: the theme list, the three column counts in
 * SPAN_COUNTS, or the two sizes in SIZE_NAMES. It holds the current choice for each tab
 * (selectThemePosition with selectPTBean, spanCount, sizeType) and marks the matching row when
 * binding. clickItem updates that choice, redraws all rows and tells the ClickListener. The theme
 * choice is stored in shared preferences by its ptTag and read back when the adapter is built;
 * tabs should be switched through setState so the row count and contents change together.
 */
package com.android.project.ui.pingtu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.pt.PTBean;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.pingtu.PingTuActivity;
import com.android.project.ui.pingtu.util.PTDataUtil;
import com.android.project.util.SharedPreferencesUtil;

import java.util.List;

/**
 * The collage's bottom choices, one list per tab (state): 0 the themes, 1 the typesetting (one to
 * three pictures a row), 2 the picture size (3:4 or 9:16). The theme chosen last is kept for the
 * next collage. Themes marked isMustDaKaWang are for members; others get the membership offer.
 */
public class PingTuBottomAdapter extends RecyclerView.Adapter {

    /**
     * Preference key under which the chosen theme's ptTag is kept.
     */
    public static final String KEY_SELECT_THEME_PTTAG = "key_pingtu_select_theme_pttag";

    public static final int STATE_THEME = 0;
    public static final int STATE_TYPESETTING = 1;
    public static final int STATE_SIZE = 2;

    /**
     * Same index order as SPAN_NAMES: row i shows SPAN_NAMES[i], and a tap on it sets
     * SPAN_COUNTS[i] pictures a row.
     */
    public static final int[] SPAN_COUNTS = {1, 2, 3};
    public static final String[] SPAN_NAMES = {"单列", "两列", "三列"};
    /**
     * The row index here is the sizeType value.
     */
    public static final String[] SIZE_NAMES = {"3:4", "9:16"};

    /**
     * isEdit is true for a tap on the theme already chosen: its header is to be edited.
     */
    public interface ClickListener {
        void clickItem(int position, boolean isEdit);
    }

    public Context mContext;
    public List<PTBean> themeData;
    public ClickListener clickListener;

    public int state = STATE_THEME;
    /**
     * Index into themeData; selectPTBean is the bean at that index, and the two always change
     * together.
     */
    public int selectThemePosition;
    public PTBean selectPTBean;
    /** Pictures per row. */
    public int spanCount = 1;
    /** 0: 3:4 pictures, 1: 9:16 pictures. */
    public int sizeType = 0;

    public PingTuBottomAdapter(Context context) {
        mContext = context;
        themeData = PTDataUtil.getThemePT();
        // An empty or unmatched saved tag falls back to the first theme; a tag matching the third
        // theme gives selectThemePosition 2.
        String savedTag = SharedPreferencesUtil.getInstance().getValue(KEY_SELECT_THEME_PTTAG);
        selectThemePosition = 0;
        for (int i = 0; i < themeData.size(); i++) {
            if (!TextUtils.isEmpty(savedTag) && savedTag.equals(themeData.get(i).ptTag)) {
                selectThemePosition = i;
                break;
            }
        }
        // themeData must hold at least one theme, or this lookup throws.
        selectPTBean = themeData.get(selectThemePosition);
    }

    /**
     * Keeps the theme a collage starts with; an empty tag means no theme.
     */
    public static void saveSelectThemePTTag(String ptTag) {
        SharedPreferencesUtil.getInstance().setValue(KEY_SELECT_THEME_PTTAG, ptTag == null ? "" : ptTag);
    }

    public void setState(int state) {
        this.state = state;
        // The row count depends on state, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (state == STATE_TYPESETTING) {
            return SPAN_COUNTS.length;
        } else if (state == STATE_SIZE) {
            return SIZE_NAMES.length;
        }
        return themeData.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pingtu_bottom, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        boolean isSelect;
        if (state == STATE_TYPESETTING) {
            holder.img.setVisibility(View.GONE);
            holder.vipText.setVisibility(View.GONE);
            holder.text.setText(SPAN_NAMES[position]);
            // Example: spanCount 2 marks row 1, whose SPAN_COUNTS entry is 2.
            isSelect = spanCount == SPAN_COUNTS[position];
        } else if (state == STATE_SIZE) {
            holder.img.setVisibility(View.GONE);
            holder.vipText.setVisibility(View.GONE);
            holder.text.setText(SIZE_NAMES[position]);
            isSelect = sizeType == position;
        } else {
            PTBean bean = themeData.get(position);
            holder.img.setVisibility(View.VISIBLE);
            holder.img.setImageResource(bean.themeIcon);
            // An empty title shows a fixed placeholder label in place of a name.
            holder.text.setText(TextUtils.isEmpty(bean.title) ? "无主题" : bean.title);
            holder.vipText.setVisibility(bean.isMustDaKaWang ? View.VISIBLE : View.GONE);
            isSelect = selectThemePosition == position;
        }
        // At most one row per tab is marked, since each choice holds a single value.
        holder.selectView.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItem(position);
            }
        });
    }

    private void clickItem(int position) {
        boolean isEdit = false;
        if (state == STATE_TYPESETTING) {
            // Example: a tap on row 2 sets three pictures a row.
            spanCount = SPAN_COUNTS[position];
        } else if (state == STATE_SIZE) {
            sizeType = position;
        } else {
            PTBean bean = themeData.get(position);
            if (position == selectThemePosition) {
                // A second tap on the chosen theme opens its header for editing; "no theme" has none.
                if (TextUtils.isEmpty(bean.ptTag)) {
                    return;
                }
                isEdit = true;
            } else {
                // For a member-only theme, a user who is not isSuperpunch keeps the old choice and
                // no listener is called; the offer dialog appears only when the host is a
                // PingTuActivity.
                if (bean.isMustDaKaWang && !UserInfo.getInstance().isSuperpunch()) {
                    if (mContext instanceof PingTuActivity) {
                        ((PingTuActivity) mContext).showDaKaWangDialog("pingtu");
                    }
                    return;
                }
                selectThemePosition = position;
                selectPTBean = bean;
                // Saved right away, so the next adapter built starts on this theme.
                saveSelectThemePTTag(bean.ptTag);
            }
        }
        // Redraws every row so the old mark is cleared as the new one is set.
        notifyDataSetChanged();
        // Called for every accepted tap, including a tap on the current typesetting or size row,
        // where isEdit stays false.
        if (clickListener != null) {
            clickListener.clickItem(position, isEdit);
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView img;
        public TextView text;
        public View selectView;
        public TextView vipText;

        public MyViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.item_pingtu_bottom_img);
            text = itemView.findViewById(R.id.item_pingtu_bottom_text);
            selectView = itemView.findViewById(R.id.item_pingtu_bottom_selectView);
            vipText = itemView.findViewById(R.id.item_pingtu_bottom_vipText);
        }
    }
}
