/*
 * Shows a bottom popup with a title bar, a list of items of type T, confirm and continue-wait
 * buttons, and a loading panel that can take the place of the dialog body. createContentView
 * inflates the layout and fills the public view fields, so every view setter and show method needs
 * it to have run first. Items go from setItems into the items field; bindData then copies them
 * into the ItemListAdapter passed to setAdapter and resizes the list. Item taps go to the
 * ItemClickListener. Button taps set the confirmed flag, which onDismissed reads to decide whether
 * onDismissWithoutConfirm runs.
 */
package com.fenrano.api;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.didi.sdk.base.privatelib.R;
import com.didi.sdk.view.AdapterScaleImageView;
import com.fenrano.api.PopupTitleBar;

import java.util.ArrayList;
import java.util.List;

public class BottomListDialog<T> extends PopupDialog
        implements AdapterView.OnItemClickListener {

    public TextView continueWaitButton;
    public TextView confirmButton;
    public PopupTitleBar titleView;
    public RelativeLayout loadingLayout;
    public RelativeLayout loadingContainer;
    public ImageView closeButton;
    public RelativeLayout bottomDialogLayout;
    public ListView listView;
    /**
     * Holds the list last passed to setItems. bindData copies it into a new list for the adapter,
     * so later edits to this list reach the screen only on the next bindData.
     */
    public List<T> items;
    public View lineUp,lineDown;
    public RelativeLayout loadingToastLayout, listContainer;
    public TextView loadingToastText;
    public AdapterScaleImageView topImageView;
    /**
     * Used twice. A list with more than 5.5 items, that is six or more, gets a fixed height, and
     * that height is 5.5 item rows, so the last visible row is cut in half.
     */
    public static final float maxVisibleRatio = 5.5f;
    public ItemClickListener itemClickListener;

    /**
     * Set only by the confirm button. onDismissed uses it to tell a confirm apart from any other
     * way of closing.
     */
    public boolean confirmed = false;

    public BottomListDialog(Context context) {
        super(context);
    }

    /**
     * Null or empty text leaves whatever the toast showed before.
     */
    private void setLoadingToastText(String text) {
        if(!TextUtils.isEmpty(text)) {
            loadingToastText.setText(text);
        }
    }

    @Override
    public void onDismissed() {
        if (!confirmed) {
            onDismissWithoutConfirm();
        }
    }

    /**
     * Empty hook for subclasses. onDismissed calls it whenever the confirm button was not the
     * cause.
     */
    public void onDismissWithoutConfirm() {

    }

    @Override
    public View createContentView() {
        // Inflated with a null root, so the root's layout_* attributes are not applied here.
        View view = LayoutInflater.from(mContext).inflate(R.layout.wait_rsp_basic_list_bottom_dialog, null);
        titleView = (PopupTitleBar) view.findViewById(R.id.basic_list_title);
        listView = (ListView) view.findViewById(R.id.lv_basic_list);
        // The dialog itself receives item taps and the button and close clicks wired below,
        // through onItemClick and onClick.
        listView.setOnItemClickListener(this);
        confirmButton = (TextView) view.findViewById(R.id.tv_basic_list_confirm);
        continueWaitButton = (TextView) view.findViewById(R.id.tv_basic_list_continue_wait);
        bottomDialogLayout = (RelativeLayout) view.findViewById(R.id.rl_basic_list_bottom_dialog);
        loadingLayout = (RelativeLayout) view.findViewById(R.id.rl_basic_list_loading);
        loadingContainer = (RelativeLayout) view.findViewById(R.id.rl_loading_container);
        closeButton = (ImageView) view.findViewById(R.id.iv_loading_dialog_close);
        confirmButton.setOnClickListener(this);
        continueWaitButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        titleView.setCloseClickListener(this);
        lineUp = view.findViewById(R.id.view_line_up);
        lineDown = view.findViewById(R.id.view_line_down);
        loadingContainer = (RelativeLayout) view.findViewById(R.id.rl_loading_container);
        loadingToastLayout = (RelativeLayout) view.findViewById(R.id.rl_loading_toast);
        listContainer = (RelativeLayout) view.findViewById(R.id.rl_basic_list);
        loadingToastText = (TextView) view.findViewById(R.id.loading_toast_tv);
        topImageView = (AdapterScaleImageView) view.findViewById(R.id.basic_list_top_image_view);
        return view;
    }

    public void hideLoadingToast(){
        loadingToastLayout.setVisibility(View.GONE);
    }

    public void hideLines() {
        lineUp.setVisibility(View.GONE);
        lineDown.setVisibility(View.GONE);
    }

    public void hideLineDown() {
        lineDown.setVisibility(View.GONE);
    }

    /**
     * 设置列表项的点击事件
     *
     * @param listener 监听器
     */
    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setItems(List<T> temItems) {
        items = temItems;
    }

    /**
     * 展示顶部大图
     */
    public void showTopImage(String imageUrl, float scale) {
        // The negated comparison also rejects NaN, so a zero, negative or NaN scale hides the
        // image in the same way as an empty URL.
        if(TextUtils.isEmpty(imageUrl) || !(scale > 0)) {
            topImageView.setVisibility(View.GONE);
        } else {
            topImageView.setVisibility(View.VISIBLE);
            topImageView.setScale(scale);
            topImageView.setImageUrl(imageUrl);
        }
    }

    public void setContinueWaitTypeface(Typeface type) {
        continueWaitButton.setTypeface(type);
    }

    public void setConfirmEnabled(boolean enabled) {
        confirmButton.setEnabled(enabled);
    }

    public void setConfirmBackground(int draw) {
        confirmButton.setBackgroundResource(draw);
    }

    public void setConfirmTextColor(@ColorInt int color) {
        confirmButton.setTextColor(color);
    }

    public void setContinueWaitBackground(int draw) {
        continueWaitButton.setBackgroundResource(draw);
    }

    public void setContinueWaitTextColor(@ColorInt int color) {
        continueWaitButton.setTextColor(color);
    }

    public void setBottomDialogBackground(int draw) {
        bottomDialogLayout.setBackgroundResource(draw);
    }

    /**
     * lineUp must sit in a RelativeLayout, or the cast fails. The value passes through DisplayUtils
     * before it is used as the top margin.
     */
    public void setLineUpMargin(int margin) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lineUp.getLayoutParams();
        layoutParams.topMargin = DisplayUtils.dp2px(mContext, margin);
        // Setting the params back requests a new layout with the changed margin.
        lineUp.setLayoutParams(layoutParams);
    }

    public void showLoadingToast(String text){
        loadingToastLayout.setVisibility(View.VISIBLE);
        startLoading();
        setLoadingToastText(text);
    }

    public void setConfirmText(String text) {
        confirmButton.setText(text);
    }

    public void setContinueWaitText(String text) {
        continueWaitButton.setText(text);
        // Setting the text also makes the button visible, so callers need no separate visibility
        // call.
        continueWaitButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void bindData(Object data) {

        // Nothing happens until setAdapter has installed an adapter. A null items field also stops
        // the refresh and leaves the old rows in place.
        if (listView.getAdapter() != null) {
            if (this.items == null) {
                return;
            }
            @SuppressWarnings("unchecked")
            ItemListAdapter<T> adapter = (ItemListAdapter<T>) listView.getAdapter();
            List<T> oldItems = adapter.getItems();
            // The copy keeps the adapter from sharing the caller's list.
            List<T> newItems = new ArrayList<T>();
            newItems.addAll(items);
            ItemListAdapter.replaceItems(adapter, newItems);
            // List equality compares elements in order, so the same items cause no resize or
            // redraw, although the copy is still stored in the adapter.
            if (!newItems.equals(oldItems)) {
                adjustListHeight(listView, adapter);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void setLoadingView(View view){
        loadingContainer.removeAllViews();
        loadingContainer.addView(view);
    }

    @Override
    public void onClick(View v) {
        // Both close ids and the continue-wait button only hide the dialog and leave confirmed
        // unchanged.
        switch (v.getId()) {
            case R.id.iv_dialog_close:
            case R.id.iv_loading_dialog_close:
                hide();
                break;
            case R.id.tv_basic_list_confirm:
                // Set before onConfirm and hide, so any onDismissed call that follows sees the
                // dialog as confirmed.
                confirmed = true;
                onConfirm();
                hide();
                break;

            case R.id.tv_basic_list_continue_wait:
                hide();
                break;

            default:
                break;
        }
    }

    public void applyStyle() {

    }

    public void onConfirm() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition reads the adapter's getItem. A null item or a missing listener makes
        // the tap do nothing.
        Object item = parent.getItemAtPosition(position);
        if (item != null && itemClickListener != null) {
            itemClickListener.onItemSelected(item, view);
        }
    }

    public void setSubTitle(String s){
        titleView.setSubTitleWithColor(s, 0);
    }
    public void setSubTitleTopMargin(int i){
        titleView.setSubTitleTopMargin(i);
    }

    public void setTitle(String temTitle) {
        titleView.setTitle(temTitle);
    }

    public void setTitleMaxLine(int max) {
        titleView.setTitleMaxLine(max);
    }

    public void switchLoadingView(boolean status, View view) {
        // Needs both a true status and a view. A false status or a null view shows the list body
        // and hides the loading panel.
        if(status && view!=null){
            setLoadingView(view);
            loadingLayout.setVisibility(View.VISIBLE);
            bottomDialogLayout.setVisibility(View.GONE);
        }else{
            bottomDialogLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    public void setConfirmTypeface(Typeface typeface) {
        confirmButton.setTypeface(typeface);
    }

    /**
     * 设置列表项的适配器
     *
     * @param adapter 适配器实例
     */
    public void setAdapter(ItemListAdapter<T> adapter) {
        // A null adapter is ignored and the current one is kept. bindData does nothing until an
        // adapter is set.
        if (adapter == null) {
            return;
        }
        listView.setAdapter(adapter);
    }

    public void adjustListHeight(ListView listView, ItemListAdapter<T> adapter) {
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        if (layoutParams == null) {
            return;
        }

        int itemCount = adapter.getCount();
        int listHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Example: 5 items stay WRAP_CONTENT. With 6 items the count exceeds 5.5, so the height
        // becomes 5.5 times one measured row.
        if (itemCount > maxVisibleRatio) {
            listHeight = measureItemHeight(listView, adapter);
        }

        // A row that measures zero or less falls back to WRAP_CONTENT, so the list does not
        // collapse.
        if (listHeight <= 0) {
            listHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        // Params are set only when the height changes, which avoids a layout request when it stays
        // the same.
        if (layoutParams.height != listHeight) {
            layoutParams.height = listHeight;
            listView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Measures a new item view from the adapter that has never been bound to an item, so the
     * result reflects the row layout without any item's data.
     */
    private int measureItemHeight(ViewGroup parent, ItemListAdapter<T> adapter) {
        int expectedHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        View item = adapter.createItemView(parent);
        ViewGroup.LayoutParams itemLp = item.getLayoutParams();
        // A fixed positive layout height is used as the wanted height. match_parent, wrap_content
        // and missing params all measure as WRAP_CONTENT.
        if (itemLp != null && itemLp.height > 0) {
            expectedHeight = itemLp.height;
        }

        // With an UNSPECIFIED parent spec and no padding, a fixed height becomes an exact spec of
        // that size, and WRAP_CONTENT lets the item take its natural height.
        int heightSpec = ViewGroup.getChildMeasureSpec(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                0, expectedHeight);
        // UNSPECIFIED has the same value as a zero-size unspecified spec, so the width is
        // unconstrained.
        int widthSpec = View.MeasureSpec.UNSPECIFIED;
        item.measure(widthSpec, heightSpec);
        // The float product is truncated. For example, a 45 px row gives 247.5, which is returned
        // as 247.
        return (int) ((float) item.getMeasuredHeight() * maxVisibleRatio);
    }

    private void startLoading() {
    }

    /**
     * Base adapter for the list. Subclasses supply the row view and its holder, while this class
     * handles the item list, the count and view recycling.
     */
    public static abstract class ItemListAdapter<T> extends BaseAdapter {

        public List<T> items;

        /**
         * Being static with a wildcard, this lets bindData swap in a list without matching T.
         * setData then applies an unchecked cast.
         */
        public static void replaceItems(ItemListAdapter<?> adapter, List<?> items) {
            adapter.setData(items);
        }

        @SuppressWarnings("unchecked")
        private void setData(List<?> items) {
            this.items = (List<T>) items;
        }

        @Override
        public boolean equals(Object o) {
            // Two adapters are equal when they are the same class and hold equal item lists.
            // hashCode follows the same list.
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ItemListAdapter<?> that = (ItemListAdapter<?>) o;

            return items.equals(that.items);

        }

        @Override
        public int hashCode() {
            return items.hashCode();
        }

        public int indexOf(T item) {
            int pos = 0;
            // Returns 0 for the first item and also for a null item, a null list or an item that
            // is not found, so the result cannot tell these cases apart.
            if (items != null && item != null) pos = items.indexOf(item);
            return (pos != -1) ? pos : 0;
        }

        @Override
        public int getCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public T getItem(int position) {
            return items != null ? items.get(position) : null;
        }

        public List<T> getItems() {
            return items;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemHolder<T> vh;
            final T item = getItem(position);
            // A recycled row reuses the holder stored in its tag. A new row is built, gets its
            // holder, runs bindView once with the current item, and is tagged so later reuse finds
            // the holder.
            if (convertView != null) {
                @SuppressWarnings("unchecked")
                ItemHolder<T> holder = (ItemHolder<T>) convertView.getTag();
                vh = holder;
            } else {
                View v = createItemView(parent);
                vh = createViewHolder(v);
                vh.bindView(v, item);
                v.setTag(vh);
                convertView = v;
            }
            // bindData runs for every position shown, new or recycled, so per-item content belongs
            // there and not in bindView.
            vh.bindData(item);
            return convertView;
        }

        public abstract View createItemView(ViewGroup parent);

        public abstract ItemHolder<T> createViewHolder(View view);

    }

    /**
     * For each created row, bindView runs once with the item first shown on it, and bindData runs
     * every time the row is displayed.
     */
    public interface ItemHolder<T> {

        /**
         * 绑定View, 此刻的View已经被映射完成，调用findByViewId方法可以取得对应的view实现数据与视图映射绑定
         */
        void bindView(View view, T item);

        void bindData(T item);
    }

    /**
     * Receives the tapped item, which onItemClick has already checked for null, together with the
     * row view.
     */
    public interface ItemClickListener<T> {
        void onItemSelected(T s, View v);
    }
}
