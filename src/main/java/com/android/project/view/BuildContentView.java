/*
 * Provides an overlay editor for an optional title and a required content text, backed by a
 * history of confirmed content stored through DBContentHistoryUtil. A caller passes a position and
 * initial text to setData and registers a ClickListener. Confirming checks the fields, then raises
 * the use count of the matching history entry or creates a new one, saves it, and reports the
 * position and text back. Closing reports the position with null text, and both paths hide the
 * view and the soft keyboard. The inner adapter reloads history from the database after every
 * change, orders it by use count and shows or hides the history header to match.
 */
package com.android.project.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.db.Util.DBContentHistoryUtil;
import com.android.project.db.bean.ContentHistoryBean;
import com.android.project.util.DialogUtil;
import com.android.project.util.SoftKeyboardUtil;
import com.android.project.util.ToastUtils;

import java.util.List;

/**
 * description: 自定义文案编辑页面
 */
public class BuildContentView extends FrameLayout implements View.OnClickListener {
    public View topView;
    public TextView titleText;
    public LinearLayout titleLinear;
    public LinearLayout contentLinear;
    public EditText titleEdit;
    public ImageView titleClearImg;
    public EditText contentEdit;
    public ImageView contentClearImg;
    public RecyclerView recyclerView;
    public RelativeLayout historyTitleRel;
    public ImageView returnIcon;
    /**
     * May stay null; both the close and confirm paths check it before calling.
     */
    public ClickListener mClickListener;
    public ContentHistoryAdapter contentHistoryAdapter;
    /**
     * Placeholder text that setData treats as empty content.
     */
    public String hideStr;

    public BuildContentView(Context context) {
        super(context);
        init();
    }

    public BuildContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        hideStr = getResources().getString(R.string.hidden_already);
        LayoutInflater.from(getContext()).inflate(R.layout.view_buildcontent_edit, this);
        topView = findViewById(R.id.fragment_buildcontent_edit_titleTopView);
        returnIcon = findViewById(R.id.fragment_build_edit_closeImg);
        returnIcon.setOnClickListener(this);
        returnIcon.setImageResource(R.drawable.icon_return);

        // All four buttons route to onClick, which picks the action by view id.
        findViewById(R.id.view_buildcontent_edit_titleClearImg).setOnClickListener(this);
        findViewById(R.id.view_buildcontent_edit_contentClearImg).setOnClickListener(this);
        findViewById(R.id.fragment_build_edit_confirm).setOnClickListener(this);
        findViewById(R.id.fragment_buildcontent_edit_clearBtn).setOnClickListener(this);
        titleText = findViewById(R.id.fragment_build_edit_title);
        historyTitleRel = findViewById(R.id.fragment_buildcontent_edit_historyTitleRel);
        titleLinear = findViewById(R.id.view_buildcontent_edit_titleLinear);
        contentLinear = findViewById(R.id.view_buildcontent_edit_contentLinear);
        titleEdit = findViewById(R.id.view_buildcontent_edit_titleEdit);
        titleClearImg = findViewById(R.id.view_buildcontent_edit_titleClearImg);
        contentEdit = findViewById(R.id.view_buildcontent_edit_contentEdit);
        contentClearImg = findViewById(R.id.view_buildcontent_edit_contentClearImg);
        recyclerView = findViewById(R.id.fragment_buildcontent_edit_historyRecycle);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        contentHistoryAdapter = new ContentHistoryAdapter(getContext());
        recyclerView.setAdapter(contentHistoryAdapter);

        // Each clear icon is visible only while its field has text. The watchers also fire when
        // setText fills or empties the field from code.
        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    titleClearImg.setVisibility(GONE);
                } else {
                    titleClearImg.setVisibility(VISIBLE);
                }
            }
        });
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    contentClearImg.setVisibility(GONE);
                } else {
                    contentClearImg.setVisibility(VISIBLE);
                }
            }
        });
    }

    /**
     * Shows the history header only when the adapter holds at least one entry; a null or empty
     * list hides it.
     */
    private void initHistoryTilte() {
        List<ContentHistoryBean> list = contentHistoryAdapter.data;
        if (list != null && !list.isEmpty()) {
            historyTitleRel.setVisibility(VISIBLE);
        } else {
            historyTitleRel.setVisibility(GONE);
        }
    }

    public void goneTopView() {
        topView.setVisibility(GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_buildcontent_edit_contentClearImg:
                contentEdit.setText("");
                break;
            case R.id.view_buildcontent_edit_titleClearImg:
                titleEdit.setText("");
                break;
            case R.id.fragment_buildcontent_edit_clearBtn:
                // The cast needs this view's context to be an Activity. Records are deleted and
                // the list reloaded only when the dialog reports yes.
                DialogUtil.showDeleteAllRecordDialog((Activity) getContext(), new DialogUtil.ClickListener() {
                    @Override
                    public void onClick(boolean yes) {
                        if (yes) {
                            DBContentHistoryUtil.deleteDBAllData();
                            contentHistoryAdapter.setData();
                        }
                    }
                });
                break;
            case R.id.fragment_build_edit_closeImg:
                if (mClickListener != null) {
                    // Reports the stored position with a null title and null content, so the
                    // listener receives no edited text.
                    mClickListener.onClick(position, null, null);
                }
                setVisibility(GONE);
                SoftKeyboardUtil.hideSoftInput(BuildContentView.this);
                break;
            case R.id.fragment_build_edit_confirm:
                String title = titleEdit.getText().toString();
                String content = contentEdit.getText().toString();
                String sendTitle = null;
                // The title is checked only while its row is visible; when the row is hidden,
                // sendTitle stays null.
                if (titleLinear.getVisibility() == VISIBLE) {
                    if (TextUtils.isEmpty(title)) {
                        ToastUtils.showToast(R.string.noEmpty_title);
                        return;
                    }
                    sendTitle = title;
                }
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(R.string.noEmpty_content);
                    return;
                }
                // Reuses the history entry whose content matches exactly, so repeating a text
                // raises its count instead of adding a duplicate. A new entry takes the current
                // time in milliseconds as its id.
                ContentHistoryBean bean = contentHistoryAdapter.getSampeContent(content);
                if (bean == null) {
                    bean = new ContentHistoryBean();
                    bean.id = System.currentTimeMillis();
                    bean.content = content;
                }
                // For example, an existing entry with times 2 is saved with 3; updateTime is
                // refreshed for both new and existing entries.
                bean.times = bean.times + 1;
                bean.updateTime = System.currentTimeMillis();
                DBContentHistoryUtil.saveUpdateItem(bean);
                // The listener is called only after the history save, with the text exactly as
                // typed.
                if (mClickListener != null) {
                    mClickListener.onClick(position, sendTitle, content);
                }
                setVisibility(GONE);
                SoftKeyboardUtil.hideSoftInput(BuildContentView.this);
                break;
            default:
                break;
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    public int position;
    public int titleNum = 0;
    public int countNum = 0;

    /**
     * @param position     标记位置
     * @param showTitle    页面上标题
     * @param editSubTitle 标题内容
     * @param editContent  文案内容
     */
    public void setData(int position, String showTitle, String editSubTitle, String editContent) {
        // Stored for both callbacks, so the caller can tell which item was edited.
        this.position = position;
        titleText.setText(showTitle);
        // Reloads history from the database each time the editor is set up; this also updates the
        // header.
        contentHistoryAdapter.setData();
        initHistoryTilte();
        // A null editSubTitle hides the title row, which makes confirm skip the title check and
        // report a null title.
        if (editSubTitle == null) {
            titleLinear.setVisibility(GONE);
            titleEdit.setText("");
        } else {
            titleLinear.setVisibility(VISIBLE);
            titleEdit.setText(editSubTitle);
        }

        // The posted task runs at least 500 ms later on this thread's looper, after the content
        // text below has been set, so setSelection puts the cursor at the end of the new text. new
        // Handler() needs the calling thread to have a Looper, as the main thread does.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                contentEdit.setFocusable(true);
                contentEdit.setFocusableInTouchMode(true);
                contentEdit.setSelection(contentEdit.getText().length());
                contentEdit.setCursorVisible(true);
                SoftKeyboardUtil.showSoftInputFromWindow(contentEdit);
            }
        }, 500);
        // Null or the placeholder string loads an empty field rather than showing the placeholder
        // for editing.
        if (editContent == null || editContent.equals(hideStr)) {
            contentEdit.setText("");
        } else {
            contentEdit.setText(editContent);
        }
        titleNum = 0;
        countNum = 0;
    }

    /**
     * changedTitle is null when the title row is hidden and on close; changedContent is null only
     * on close.
     */
    public interface ClickListener {
        void onClick(int position, String changedTitle, String changedContent);
    }

    /**
     * data stays null until setData runs, and getItemCount reports 0 in that case.
     */
    public class ContentHistoryAdapter extends RecyclerView.Adapter {
        public Context mContext;
        public List<ContentHistoryBean> data;

        public ContentHistoryAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.size();
        }

        /**
         * 根据文案查找相同的历史记录
         */
        public ContentHistoryBean getSampeContent(String content) {
            // Returns the first entry whose content is exactly equal. It returns null for empty
            // input, for no loaded data, or when nothing matches, and it searches the list as of
            // the last reload.
            if (TextUtils.isEmpty(content)) {
                return null;
            }
            if (data == null || data.size() == 0) {
                return null;
            }
            for (ContentHistoryBean bean : data) {
                if (content.equals(bean.content)) {
                    return bean;
                }
            }
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            // Each row keeps its own bean, so delete and tap act on the entry that was shown when
            // the row was bound.
            final ContentHistoryBean contentHistoryBean = data.get(position);
            viewHolder.text.setText(contentHistoryBean.content);
            viewHolder.deleteImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deleting reloads the whole list from the database, which sorts it again and
                    // updates the header.
                    DBContentHistoryUtil.deleteItem(contentHistoryBean);
                    setData();
                }
            });
            viewHolder.text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a row only copies its text into the content field; the count changes
                    // only when the user confirms.
                    contentEdit.setText(contentHistoryBean.content);
                }
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Passing false leaves attaching the row to the RecyclerView.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_contenthistory, parent, false);
            return new MyViewHolder(view);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView text;
            public ImageView deleteImg;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                text = itemView.findViewById(R.id.item_item_contenthistory_title);
                deleteImg = itemView.findViewById(R.id.item_item_contenthistory_deleteImg);
            }
        }

        /**
         * 次数大的排在前面
         */
        public void setData() {
            // Replaces data with a fresh list from the database; the in-place sort below needs
            // that list to support remove and add.
            data = DBContentHistoryUtil.getData();
            if (data != null && data.size() > 0) {
                // Bubble sort by times, largest first. For example, [1,3,2]: pass 0 swaps to
                // [3,1,2] and then to [3,2,1]; pass 1 finds 3 not less than 2 and stops. Strict
                // less-than keeps entries with equal counts in database order.
                for (int i = 0; i < data.size() - 1; i++) {
                    for (int j = 0; j < data.size() - 1 - i; j++) {
                        if (data.get(j).times < data.get(j + 1).times) {
                            ContentHistoryBean bean1 = data.get(j);
                            ContentHistoryBean bean2 = data.get(j + 1);
                            // Swaps by remove and insert, keeping the size constant: [a,b] becomes
                            // [b], then [b,b], then [b], then [b,a].
                            data.remove(j);
                            data.add(j, bean2);
                            data.remove(j + 1);
                            data.add(j + 1, bean1);
                        }
                    }
                }
            }
            // Refreshes every row, then matches the header visibility to the new list.
            notifyDataSetChanged();
            initHistoryTilte();
        }
    }
}
