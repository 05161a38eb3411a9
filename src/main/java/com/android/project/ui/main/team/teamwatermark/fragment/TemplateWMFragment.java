/*
 * Shows watermark templates grouped into categories, with a category list and a template list
 * stacked as two vertical recycler views. One request with no parameters fetches every category.
 * On success the categories go to the title adapter, and all their templates are flattened into
 * allTemplates, which the content list shows first. Title position 0 stands for all templates, and
 * each later position maps to the category one index earlier. Tapping a template resets the shared
 * selected content, saves the template's content under that content's id, and opens the editor
 * through jumpTemplate.
 */
package com.android.project.ui.main.team.teamwatermark.fragment;

import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.TeamMarkBean;
import com.android.project.pro.bean.teamwm.WMTemplateBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.teamwatermark.TeamWMEditActivity;
import com.android.project.ui.main.team.teamwatermark.adapter.WMMouldContentAdapter;
import com.android.project.ui.main.team.teamwatermark.adapter.WMMouldTitleAdapter;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.android.project.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板
 */

public class TemplateWMFragment extends BaseFragment {

    @BindView(R.id.fragment_wmtemplate_titleRecycleView)
    public RecyclerView titleRecycleView;

    @BindView(R.id.fragment_wmtemplate_mouldRecycleView)
    public RecyclerView mouldRecycleView;

    public WMMouldTitleAdapter wmMouldTitleAdapter;

    public WMMouldContentAdapter wmMouldContentAdapter;

    /**
     * Null until the first successful response, then the flattened templates of every category in
     * server order.
     */
    public List<WMTemplateBean.WatermarkTemplates> allTemplates;

    public String teamId;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_wmtemplate;
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void subBusComming(EventCenter event) {
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void initViewsAndEvents() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        titleRecycleView.setLayoutManager(linearLayoutManager);
        wmMouldTitleAdapter = new WMMouldTitleAdapter(getContext());
        titleRecycleView.setAdapter(wmMouldTitleAdapter);
        wmMouldTitleAdapter.setClickItemListener(new WMMouldTitleAdapter.ClickItemListener() {
            @Override
            public void clickItem(int position) {
                // Storing the selection and refreshing the whole list lets the adapter redraw
                // which title is highlighted.
                wmMouldTitleAdapter.selectPosition = position;
                wmMouldTitleAdapter.notifyDataSetChanged();
                if (position == 0) {
                    wmMouldContentAdapter.setData(allTemplates);
                } else {
                    // Title rows are shifted by one because row 0 is "all". For example, tapping
                    // position 2 shows the templates of wmMouldTitleAdapter.data.get(1).
                    wmMouldContentAdapter.setData(wmMouldTitleAdapter.data.get(position - 1).cameraWatermarkTemplates);
                }
            }
        });

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        linearLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        mouldRecycleView.setLayoutManager(linearLayoutManager1);
        wmMouldContentAdapter = new WMMouldContentAdapter(getContext());
        mouldRecycleView.setAdapter(wmMouldContentAdapter);
        wmMouldContentAdapter.setClickItemListener(new WMMouldContentAdapter.ClickItemListener() {
            @Override
            public void clickItem(int position) {
                WMTeamDataUtil.instance().setSelectContent(WMTeamDataUtil.instance().getNewCreateContent());
                // This must come after setSelectContent, so the id used below belongs to the newly
                // created content and not to an earlier selection.
                TeamMarkBean.Content content = WMTeamDataUtil.instance().getSelectContent();
                // The template's content is stored under that id before the editor opens, so it is
                // already saved when the editor starts.
                WMTeamDataUtil.instance().saveJson(wmMouldContentAdapter.data.get(position).content, content.id);
                TeamWMEditActivity.jumpTemplate(getContext(), teamId, wmMouldContentAdapter.data.get(position).watermarkCode, wmMouldContentAdapter.data.get(position));
            }
        });

        requestData();

    }

    private void requestData() {

        // No query parameters are sent; the response holds every category together with its
        // templates.
        NetRequest.getFormRequest(BaseAPI.template_watermark, null, WMTemplateBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object bean, int page, String logId) {
                WMTemplateBean wmTemplateBean = (WMTemplateBean) bean;
                if (isRequestSuccess(wmTemplateBean.success)) {
                    // The title adapter receives the raw categories, which is the list the
                    // position minus one mapping in the title click handler indexes into.
                    wmMouldTitleAdapter.setData(wmTemplateBean.content);
                    setAllTemplates(wmTemplateBean);
                } else {
                    ToastUtils.showToast(wmTemplateBean.message);
                }
            }

            @Override
            public void onInternError(int i, String s) {
                ToastUtils.showToast(s);
            }
        });

    }

    /**
     * Flattens categories in order. For example, categories holding 2 and 3 templates give 5
     * entries, the first category's 2 followed by the second's 3.
     */
    private void setAllTemplates(WMTemplateBean wmTemplateBean) {
        allTemplates = new ArrayList<>();
        for (WMTemplateBean.Content content : wmTemplateBean.content) {
            for (WMTemplateBean.WatermarkTemplates templates : content.cameraWatermarkTemplates) {
                allTemplates.add(templates);
            }
        }
        // After a reload the content list returns to the all-templates view.
        wmMouldContentAdapter.setData(allTemplates);
    }
}
