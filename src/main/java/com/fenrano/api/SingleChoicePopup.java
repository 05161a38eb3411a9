/*
 * Bottom popup that shows a title bar above a list of single-choice rows and closes whenever a row
 * is tapped. Callers set the title, message, selected index, listeners and a ChoiceAdapter before
 * the view is built, because initContent reads those fields only once when initView runs. The
 * popup copies its selectedIndex into the adapter, which colors that row differently. Row taps go
 * first to the caller's item listener, if any, and then dismiss the popup. ChoiceAdapter turns
 * each ChoiceItem into a recycled row view through ItemViewHolder.
 */
package com.fenrano.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didi.sdk.base.privatelib.R;
import com.didi.sdk.view.titlebar.CommonPopupTitleBar;

import java.util.List;

/**
 * 单选提示框，点击item时，弹出框消失
 */
public class SingleChoicePopup extends PopupDialogFragment {
    // 标题
    public String title;
    // 副标题
    public String mMessage;
    // 选中item
    public int selectedIndex = -1;

    /**
     * Must be set through setAdapter2 before initView; if it is still null then, the list is never
     * bound and no row can be tapped.
     */
    public ChoiceAdapter adapter;

    public CommonPopupTitleBar titleBar;
    public ListView listView;
    public View.OnClickListener leftClickListener;
    public AdapterView.OnItemClickListener itemClickListener;

    /**
     * The value reaches the adapter only inside initContent, so calling this after the view is
     * built does not recolor any row.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public void setLeftClickListener(View.OnClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.v_common_single_choice_popup;
    }

    @Override
    public void initView() {
        initContent(contentView);
    }

    private void initContent(View contentView) {

        titleBar = contentView.findViewById(R.id.title_bar);
        titleBar.setTitle(title);
        if (!TextUtils.isEmpty(mMessage)) {
            titleBar.setMessage(mMessage);
        }
        // With no caller listener, the left title-bar button just closes the popup.
        titleBar.setLeft(leftClickListener == null ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        } : leftClickListener);
        if (adapter != null) {
            adapter.setSelectedIndex(selectedIndex);
            listView = contentView.findViewById(R.id.lv_content_list);
            listView.setAdapter(adapter);
            // The wrapper always dismisses after forwarding, so the popup closes on any row tap
            // even when no item listener was set.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(parent, view, position, id);
                    }
                    dismiss();
                }
            });
        }
    }

    public void setAdapter2(@NonNull ChoiceAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * A null or empty subtitle hides the second line, and an iconRes of zero or less hides the
     * icon.
     */
    public static class ChoiceItem {
        public String title = "";
        public String subtitle;
        public int iconRes = 0;
    }

    public static class ChoiceAdapter extends BaseAdapter {

        public List<ChoiceItem> items;

        public LayoutInflater mInflater;

        public Context mContext;

        public int selectedIndex = -1;

        /**
         * Keeps the caller's list by reference, so row count and content follow that list each
         * time the list view asks the adapter.
         */
        public ChoiceAdapter(@NonNull Activity context, @NonNull List<ChoiceItem> items) {
            mContext = context;
            mInflater = LayoutInflater.from(mContext);
            this.items = items;
        }

        public void setSelectedIndex(int index) {
            selectedIndex = index;
        }

        /**
         * Out-of-range positions and a null list both give null. For example, position 3 in a
         * three-item list returns null.
         */
        public ChoiceItem getItemData(int position) {
            if (items != null && (position >= 0 && position < items.size())) {
                return items.get(position);
            }
            // 返回值可空，使用处注意判空处理
            return null;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return getItemData(position);
        }

        /**
         * Every row reports id 0, so item-click callbacks cannot tell rows apart by id, only by
         * position.
         */
        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Applied to each row's root inside its FrameLayout parent; overriding this changes the
         * alignment of every row.
         */
        public int getGravity() {
            return (Gravity.CENTER_VERTICAL | Gravity.LEFT);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemViewHolder viewHolder;
            // Inflates and tags a holder only for new views; recycled views reuse their tagged
            // holder instead of repeating the findViewById lookups.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.v_common_pop_list_item, parent, false);
                viewHolder = new ItemViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ItemViewHolder) convertView.getTag();
            }

            ChoiceItem item = getItemData(position);
            // When the item is null, a recycled view keeps whatever text and icon it showed
            // before.
            if (null != item) {
                viewHolder.content.setText(item.title);
                if (!TextUtils.isEmpty(item.subtitle)) {
                    viewHolder.minContent.setVisibility(View.VISIBLE);
                    viewHolder.minContent.setText(item.subtitle);
                } else {
                    viewHolder.minContent.setVisibility(View.GONE);
                }
                if (item.iconRes > 0) {
                    viewHolder.icon.setImageResource(item.iconRes);
                    viewHolder.icon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.icon.setVisibility(View.GONE);
                }
                // The cast requires the row root in the item layout to sit directly inside a
                // FrameLayout.
                FrameLayout.LayoutParams llp = (FrameLayout.LayoutParams) viewHolder.root.getLayoutParams();
                llp.gravity = getGravity();
                viewHolder.root.setLayoutParams(llp);

                // Only the row whose position equals selectedIndex gets the highlight color. For
                // example, index 2 colors the third row, and the default of -1 colors none.
                if (position == selectedIndex) {
                    viewHolder.content.setTextColor(mContext.getResources().getColor(R.color.common_dialog_recommend_option_txt_color));
                } else {
                    viewHolder.content.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                }
            }
            return convertView;
        }

        public static class ItemViewHolder {
            public LinearLayout root;
            public ImageView icon;
            public TextView content;
            public TextView minContent;

            public ItemViewHolder(View itemView) {
                root = itemView.findViewById(R.id.ll_root);
                icon = itemView.findViewById(R.id.iv_icon);
                content = itemView.findViewById(R.id.tv_content);
                minContent = itemView.findViewById(R.id.tv_min_content);
            }
        }
    }
}
