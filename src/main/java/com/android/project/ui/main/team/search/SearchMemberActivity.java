/*
 * Lets the user filter the team's member list by name on the device. The full list arrives through
 * a MemberDataUtil callback into mData. Every edit of the search box, and the search button,
 * narrows that list into the MemberAdapter shown in the RecyclerView. Filtering is a plain
 * substring test on nickname, so it is case-sensitive and matches anywhere in the name. The search
 * box gets focus and the soft keyboard shortly after setup, and both the header back button and
 * the hardware back key hide the keyboard before closing.
 */
package com.android.project.ui.main.team.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.bean.team.MemberBean.Member;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.datautil.MemberDataUtil;
import com.android.project.ui.main.team.manage.adapter.MemberAdapter;
import com.android.project.util.SoftKeyboardUtil;
import com.android.project.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/*
搜索成员页面
*/
public class SearchMemberActivity extends BaseActivity {

    @BindView(R.id.activity_search_recycle)
    public RecyclerView recyclerView;
    @BindView(R.id.activity_search_searchEdit)
    public EditText searchEdit;
    @BindView(R.id.activity_search_progressRel)
    public RelativeLayout progressRel;
    @BindView(R.id.activity_search_searchDeleteImg)
    public ImageView deleteImg;
    @BindView(R.id.activity_search_emptyView)
    public View emptyView;
    @BindView(R.id.empty_layout_text)
    public TextView emptyText;

    public MemberAdapter memberAdapter;            //适配器
    public List<Member> mData;                     //搜索前数据

    public static void jump(Context context) {
        Intent intent = new Intent(context, SearchMemberActivity.class);
        context.startActivity(intent);
    }

    /**
     * Rebuilds the results from mData on each call rather than narrowing the previous results, so
     * deleting characters widens the match again. Example: with nicknames "Anna", "Hannah" and
     * "Bob", the text "nn" yields Anna and Hannah, while "an" yields only Hannah because Anna
     * starts with an upper-case A.
     */
    private void searchData(String text) {
        //空处理
        if (TextUtils.isEmpty(text) || mData == null || mData.size() == 0) {
            // An empty query, or a member list that is not yet loaded or is empty, sends null to
            // the adapter instead of filtering.
            memberAdapter.setData(null);
            return;
        }
        List<Member> data = new ArrayList<>();
        for (Member m : mData) {
            if (m.nickname.contains(text)) {
                data.add(m);
            }
        }
        memberAdapter.setData(data);

    }

    @SuppressLint("WrongConstant")
    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        // 设置标题栏
        mHeadView.setLeftButton(R.drawable.icon_return, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activityFinish();
            }
        });
        mHeadView.setTitle("搜索成员");
        searchEdit.setHint("输入成员名");
        //配置recycle
        LinearLayoutManager llmm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llmm);
        llmm.setOrientation(RecyclerView.VERTICAL);
        memberAdapter = new MemberAdapter(this);
        recyclerView.setAdapter(memberAdapter);
        //空布局
        emptyText.setText("未找到任何成员");
        emptyView.setVisibility(View.GONE);

        initEdit();

        // The Handler is bound to the main thread's looper, so this runs on the UI thread 500 ms
        // later, after initViewsAndEvents has returned; only then is the box focused and the
        // keyboard requested.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
//设置可获得焦点
                searchEdit.setFocusable(true);
                searchEdit.setFocusableInTouchMode(true);
//显示光标
                searchEdit.setCursorVisible(true);
//键盘自动弹出        
                SoftKeyboardUtil.showSoftInputFromWindow(searchEdit);
            }
        }, 500);

        //适配器点击
        memberAdapter.setClickListener(new MemberAdapter.ClickListener() {
            @Override
            public void clickItem(int position, int id) {
            }
        });
        //获取全部成员
        MemberDataUtil.getInstance().getData(new MemberDataUtil.CallBack() {
            @Override
            public void callBack(List<Member> data) {
                mData = data;
            }
        });
    }


    private void initEdit() {
        searchEdit.addTextChangedListener(new TextWatcher() {
            public long actionTime;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                actionTime = System.currentTimeMillis();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //显示删除图标
                if (editable.toString().length() > 0) {
                    deleteImg.setVisibility(View.VISIBLE);
                } else {
                    deleteImg.setVisibility(View.GONE);
                }
                searchData(editable.toString());
            }
        });
    }

    @OnClick({R.id.activity_search_searchBtn, R.id.activity_search_searchDeleteImg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_search_searchBtn:
                //搜索
                String str = searchEdit.getText().toString();
                if (TextUtils.isEmpty(str)) {
                    ToastUtils.showToast("搜索内容不能为空");
                    return;
                }
                SoftKeyboardUtil.hideSoftKeyboard(this);
                searchData(str);
                // Reads the adapter's list straight after filtering, so a query that matches no
                // nickname triggers the not-found toast.
                if (memberAdapter.mData.size() == 0) {
                    ToastUtils.showToast("未找到相关成员");
                }
                break;
            case R.id.activity_search_searchDeleteImg:
                // Clearing the text fires afterTextChanged, which hides this icon and clears the
                // results.
                searchEdit.setText("");
                break;
        }
    }

    private void activityFinish() {
        // The keyboard is hidden before finishing so that closing the screen does not leave it
        // open.
        SoftKeyboardUtil.hideSoftKeyboard(this);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode,
                             KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 处理返回逻辑
            activityFinish();
            // Returning true consumes the back key, so the default back handling does not also
            // run.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_search;
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }

}
