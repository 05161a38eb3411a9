/*
 * Shows the saved projects of one watermark kind (Custom, Engineering or Coordinates) as a list
 * and lets the user select one, delete one, or ask the host activity to open the editor for a new
 * one. setData loads title rows from the matching database helper, clamps the persisted selection
 * index, and refills the adapter. It needs the adapter that initViewsAndEvents creates, so it must
 * be called after that. Row clicks persist the new index through SharedPreferencesUtil and close
 * the panel through the host activity. Deletes remove the database row and its dependent data,
 * shift the stored index, then call setData again.
 */
package com.android.project.ui.main.watermark;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.db.Util.DBBuildCustomUtil;
import com.android.project.db.Util.DBBuildProjectUtil;
import com.android.project.db.Util.DBBuildYuanDaoUtil;
import com.android.project.db.bean.BuildCustomBean;
import com.android.project.db.bean.BuildProjectBean;
import com.android.project.db.bean.BuildYuanDaoBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.personal.activity.VipActivity;
import com.android.project.ui.main.watermark.util.BuildIngDataUtil;
import com.android.project.ui.main.watermark.util.CustomDataUtil;
import com.android.project.ui.main.watermark.util.YuanDaoDataUtil;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.view.recycler.BaseBizAdapter;
import com.android.project.view.recycler.MyRecyclerView;
import com.android.project.view.recycler.SimpleHolder;

import java.util.ArrayList;
import java.util.List;

public class SwitchProjectFragment extends BaseFragment {

    @BindView(R.id.fragment_switchproject_locationRecyclerView)
    public MyRecyclerView myRecyclerView;
    @BindView(R.id.fragment_switchproject_close)
    public ImageView deleteImg;
    /**
     * Created in initRecycleView; setData dereferences it, so it is null until the views are
     * initialised.
     */
    public SwitchProjectAdapter mSwitchProjectAdapter;
    /**
     * Selects both the database source and the preference key; any value other than the three
     * handled tags leaves data empty and makes the save and delete helpers do nothing.
     */
    public String mWaterMarkTag;

    /**
     * Index into data of the selected row, shared with every ProjectView for drawing the check
     * mark; it can become -1 when the list is empty.
     */
    public int selectPosition = 0;
    /**
     * Titles in the same order as the bean list for the current tag, so a row position indexes
     * customData, projectData or yuanDaoData directly in deleteItem.
     */
    public List<String> data;

    // 定制
    public List<BuildCustomBean> customData;
    // 工程
    public List<BuildProjectBean> projectData;
    // 圆道
    public List<BuildYuanDaoBean> yuanDaoData;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_switchproject;
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void initViewsAndEvents() {
        initRecycleView();
    }



    /**
     * Replaces the whole adapter contents and redraws every row, so every bound holder picks up
     * the current selectPosition and delete visibility.
     */
    private void addData(List<String> projects) {
        mSwitchProjectAdapter.clear();
        mSwitchProjectAdapter.addAll(projects);
        mSwitchProjectAdapter.notifyDataSetChanged();
    }

    /**
     * The list is a plain fixed list: pull-to-refresh, header row and load-more are all turned
     * off.
     */
    private void initRecycleView() {
        mSwitchProjectAdapter = new SwitchProjectAdapter();
        myRecyclerView.setAdapter(mSwitchProjectAdapter);
        myRecyclerView.setIsRefreshAble(false);
        myRecyclerView.setHasHeadView(false);
        myRecyclerView.setHasLoadMore(false);
    }

    @OnClick({R.id.fragment_switchproject_addProject, R.id.fragment_switchproject_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_switchproject_addProject:
                // Adding a project needs the isSuperpunch membership; without it the user is sent
                // to the VIP screen instead of the editor.
                if (!UserInfo.getInstance().isSuperpunch()) {
                    VipActivity.jump(getActivity());
                } else {
                    // Only MainActivity and LocalEditActivity are handled; inside any other host
                    // these clicks do nothing.
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).showSwitchProject(false);
                        ((MainActivity) getActivity()).showBuildEdit(true);
                    } else if (getActivity() instanceof LocalEditActivity) {
                        ((LocalEditActivity) getActivity()).showSwitchProject(false);
                        ((LocalEditActivity) getActivity()).showBuildEdit(true);
                    }
                }
                break;
            case R.id.fragment_switchproject_close:
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).showSwitchProject(false);
                } else if (getActivity() instanceof LocalEditActivity) {
                    ((LocalEditActivity) getActivity()).showSwitchProject(false);
                }
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {
    }

    /**
     * Rebuilds data from scratch on every call, including after each delete. A null list from a
     * database helper leaves data empty rather than failing. The delete button is shown only when
     * more than one title exists, so the last remaining project cannot be removed from the list.
     */
    public void setData(String watermarkTag) {
        mWaterMarkTag = watermarkTag;
        data = new ArrayList<>();
        if ("Custom".equals(mWaterMarkTag)) {
            customData = DBBuildCustomUtil.findAllData();
            if (customData != null) {
                for (int i = 0; i < customData.size(); i++) {
                    data.add(customData.get(i).title);
                }
            }
        } else if ("Engineering".equals(mWaterMarkTag)) {
            projectData = DBBuildProjectUtil.findAllData();
            if (projectData != null) {
                for (int i = 0; i < projectData.size(); i++) {
                    data.add(projectData.get(i).title);
                }
            }
        } else if ("Coordinates".equals(mWaterMarkTag)) {
            yuanDaoData = DBBuildYuanDaoUtil.findAllData();
            if (yuanDaoData != null) {
                for (int i = 0; i < yuanDaoData.size(); i++) {
                    data.add(yuanDaoData.get(i).title);
                }
            }
        }

        // Runs before addData so the rows are bound with the clamped index rather than a stale
        // stored one.
        setSelectPosition();
        if (data.size() > 1) {
            mSwitchProjectAdapter.isVisibleDelete(true);
        } else {
            mSwitchProjectAdapter.isVisibleDelete(false);
        }

        addData(data);
    }

    /**
     * Reads the stored index (default 0) for the current tag and clamps it to the last row,
     * writing the clamped value back. Example: 3 titles and a stored value of 5 give 2. With no
     * titles the result is -1, which matches no row.
     */
    private void setSelectPosition() {
        if ("Custom".equals(mWaterMarkTag)) {
            selectPosition = (int) SharedPreferencesUtil.getInstance().getLongValue("key_buildcustom_select", 0);
            if (selectPosition >= data.size()) {
                selectPosition = data.size() -1;
                SharedPreferencesUtil.getInstance().setLongValue("key_buildcustom_select" , selectPosition);
            }
        } else if ("Engineering".equals(mWaterMarkTag)) {
            selectPosition = (int) SharedPreferencesUtil.getInstance().getLongValue("KEY_BUILDPROJECT_SELECT", 0);
            if (selectPosition >= data.size()) {
                selectPosition = data.size() -1;
                SharedPreferencesUtil.getInstance().setLongValue("KEY_BUILDPROJECT_SELECT" , selectPosition);
            }
        } else if ("Coordinates".equals(mWaterMarkTag)) {
            selectPosition = (int) SharedPreferencesUtil.getInstance().getLongValue("key_buildyuandao_select", 0);
            if (selectPosition >= data.size()) {
                selectPosition = data.size() -1;
                SharedPreferencesUtil.getInstance().setLongValue("key_buildyuandao_select" , selectPosition);
            }
        }
    }

    /**
     * Persists selectPosition under the same per-tag key that setSelectPosition reads.
     */
    private void saveSelectPosition() {
        if ("Custom".equals(mWaterMarkTag)) {
            SharedPreferencesUtil.getInstance().setLongValue("key_buildcustom_select", selectPosition);
        } else if ("Engineering".equals(mWaterMarkTag)) {
            SharedPreferencesUtil.getInstance().setLongValue("KEY_BUILDPROJECT_SELECT", selectPosition);
        } else if ("Coordinates".equals(mWaterMarkTag)) {
            SharedPreferencesUtil.getInstance().setLongValue("key_buildyuandao_select", selectPosition);
        }
    }

    /**
     * Position must refer to the bean list loaded by the latest setData. The database row is
     * removed first, then the related data keyed by the bean's id. It does not refresh the list;
     * the caller reloads through setData.
     */
    public void deleteItem(int position) {
        if ("Custom".equals(mWaterMarkTag)) {
            BuildCustomBean mBuildCustomBean = customData.get(position);
            DBBuildCustomUtil.deleteItemData(mBuildCustomBean);
            CustomDataUtil.deleteAllData(mBuildCustomBean.BuildProjectBeanId);
        } else if ("Engineering".equals(mWaterMarkTag)) {
            BuildProjectBean mBuildProjectBean = projectData.get(position);
            DBBuildProjectUtil.deleteItemData(mBuildProjectBean);
            BuildIngDataUtil.deleteAllData(mBuildProjectBean.BuildProjectBeanId);
        } else if ("Coordinates".equals(mWaterMarkTag)) {
            BuildYuanDaoBean mBuildYuanDaoBean = yuanDaoData.get(position);
            DBBuildYuanDaoUtil.deleteItemData(mBuildYuanDaoBean);
            YuanDaoDataUtil.deleteAllData(mBuildYuanDaoBean.BuildYuanDaoBeanId);
        }
    }

    /**
     * Binds each title into a ProjectView; isVisibleDelete applies to all rows and is read at bind
     * time.
     */
    public class SwitchProjectAdapter extends BaseBizAdapter<String, SimpleHolder> {
        public boolean isVisibleDelete;

        /**
         * Only stores the flag; rows change once they are rebound, which addData's
         * notifyDataSetChanged triggers.
         */
        public void isVisibleDelete(boolean visibleDelete) {
            isVisibleDelete = visibleDelete;
        }

        @Override
        public void onBindItemViewHolder(SimpleHolder holder, int position) {
            // onCreateItemViewHolder only ever creates ProjectView, so the cast holds.
            ProjectView projectView = (ProjectView) holder;
            projectView.setData(getItem(position), position, isVisibleDelete);
        }

        @Override
        public SimpleHolder onCreateHeadViewHolder(ViewGroup parent) {
            // The recycler view is set to have no head view, so no header holder is produced.
            return null;
        }

        @Override
        public SimpleHolder onCreateItemViewHolder(ViewGroup parent) {
            return new ProjectView(parent);
        }

        public class ProjectView extends SimpleHolder implements View.OnClickListener {
            public RelativeLayout rootRel;
            public ImageView selectImg;
            public ImageView deleteImg;
            public TextView textView;
            /**
             * Row index captured at bind time, so the click handlers act on the row this holder
             * currently shows.
             */
            public int position;

            public ProjectView(ViewGroup parent) {
                this(parent.getContext(), LayoutInflater.from(parent.getContext()).inflate(R.layout.item_projectlist, parent, false));
            }

            /**
             * Root and delete button share this holder as listener; onClick dispatches on the
             * clicked view's id.
             */
            public ProjectView(Context context, View itemView) {
                super(itemView);
                rootRel = itemView.findViewById(R.id.item_project_rootRel);
                rootRel.setOnClickListener(this);
                selectImg = itemView.findViewById(R.id.item_project_select);
                deleteImg = itemView.findViewById(R.id.item_project_delete);
                deleteImg.setOnClickListener(this);
                textView = itemView.findViewById(R.id.item_project_projectName);
            }

            public void setData(String text, int position, boolean visibleDelete) {
                this.position = position;
                textView.setText(text);
                // INVISIBLE keeps the icon's space, so the text does not shift between selected
                // and unselected rows.
                if (selectPosition == position) {
                    selectImg.setVisibility(View.VISIBLE);
                } else {
                    selectImg.setVisibility(View.INVISIBLE);
                }
                if (visibleDelete) {
                    deleteImg.setVisibility(View.VISIBLE);
                } else {
                    deleteImg.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.item_project_rootRel:
                        // The selection is saved before the panel closes, so the newly chosen
                        // project is what the host reads from preferences afterwards.
                        selectPosition = position;
                        saveSelectPosition();
                        mSwitchProjectAdapter.notifyDataSetChanged();

                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).showSwitchProject(false);
                        } else if (getActivity() instanceof LocalEditActivity) {
                            ((LocalEditActivity) getActivity()).showSwitchProject(false);
                        }
                        break;
                    case R.id.item_project_delete:
                        // Repeats the visibility rule from setData, so even an unexpected click
                        // cannot delete the only entry.
                        if (data.size() <= 1) {
                            return;
                        }
                        deleteItem(position);
                        // Rows after the deleted one move up by one, so a selection below it
                        // follows. Example: selected 3, delete 1 gives 2. Deleting the selected
                        // row leaves the index unchanged, so the next row becomes selected; if
                        // that row was last, setData clamps the index (3 rows, selected 2, delete
                        // 2 gives 1).
                        if (position < selectPosition) {
                            selectPosition--;
                            saveSelectPosition();
                        }
                        // Reloads the titles and beans from the database, so positions line up
                        // again with the new list before the next click.
                        SwitchProjectFragment.this.setData(mWaterMarkTag);
                        break;
                }
            }
        }
    }

}
