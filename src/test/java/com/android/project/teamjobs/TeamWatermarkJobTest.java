/*
 * Walks the team-watermark screens from the manager's work tab: the team's watermark list, the
 * mould screen, the template library and the editor, where content is saved, a title typed and the
 * mark saved. The first test polls the backend's full watermark list until it holds one mark,
 * which must carry the team's id and the typed title. The second test seeds one mark through the
 * API and the app's watermark cache. It then expects both a second save and the brand link to
 * start VipActivity, with the backend still holding one mark.
 */
package com.android.project.teamjobs;

import static com.android.project.teamjobs.TeamJobs.call;
import static com.android.project.teamjobs.TeamJobs.next;
import static com.android.project.teamjobs.TeamJobs.tap;
import static org.junit.Assert.assertEquals;


import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.TestApp;
import com.android.project.api.BaseAPI;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.bean.TeamMarkBean;
import com.android.project.pro.bean.teamwm.NewCreateTeam;
import com.android.project.ui.main.team.manage.TeamManagerActivity;
import com.android.project.ui.main.team.personal.activity.VipActivity;
import com.android.project.ui.main.team.set.BrandSetActivity;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.android.project.ui.main.team.teamwatermark.TeamWMEditActivity;
import com.android.project.ui.main.team.teamwatermark.TeamWMOneActivity;
import com.android.project.ui.main.team.teamwatermark.TeamWaterMarkActivity;
import com.android.project.ui.main.team.teamwatermark.WaterMarkMouldActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** the admin designs a team watermark from the work tab; the stand-in keeps it for every member. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class TeamWatermarkJobTest {

    @BeforeClass
    public static void backend() {
        TestApp.backend();
    }

    @Before
    public void setUp() {
        TeamJobs.start();
    }

    @Test
    public void designTeamWatermark() {
        TeamJobs.login("13900000301");
        TeamBean.Content team = TeamJobs.createTeam("水印团队", 0);

        TeamManagerActivity.jump(TeamJobs.host(), team);
        TeamManagerActivity manager = next(TeamManagerActivity.class);
        TeamJobs.click(manager, R.id.activity_teammanager_bottomText2);
        tap(manager, "团队水印");
        TeamWMOneActivity one = next(TeamWMOneActivity.class);
        // Rows are tapped by laid-out child index, so the test first waits for adapter items to
        // load. The last laid-out row is the one that opens the mould screen here.
        TestApp.waitFor(() -> one.wmTeamAdapter.getItemCount() > 0, 5000);
        RecyclerView marks = one.teamRecyclerView;
        TeamJobs.tapRow(marks, marks.getChildCount() - 1);
        WaterMarkMouldActivity mould = next(WaterMarkMouldActivity.class);
        TeamJobs.click(mould, R.id.activity_watermarkmould_createBtn);
        TeamWaterMarkActivity library = next(TeamWaterMarkActivity.class);
        RecyclerView records = library.recordWMFragment.recycleView;
        // Templates load after the library opens; the first laid-out template opens the editor.
        TestApp.waitFor(() -> records.getChildCount() > 0, 5000);
        TeamJobs.tapRow(records, 0);
        TeamWMEditActivity edit = next(TeamWMEditActivity.class);
        // 500 ms of app time lets the editor's delayed steps run before its buttons are clicked.
        TeamJobs.settle(500);
        // The content editor is opened and saved unchanged, then the name editor takes the title.
        TeamJobs.click(edit, R.id.activity_teamwmedit_editRel);
        TeamJobs.click(edit, R.id.fragment_commonedit_saveBtn);
        TeamJobs.click(edit, R.id.activity_teamwmedit_nameRel);
        edit.buildContentView.contentEdit.setText("工地水印");
        TeamJobs.click(edit, R.id.fragment_build_edit_confirm);
        // The save is checked on the backend: allMarks is polled through call until one mark
        // exists, then its teamId and title are compared.
        TeamJobs.click(edit, R.id.activity_teamwmedit_saveBtn);
        TestApp.waitFor(() -> call(false, BaseAPI.allMarks, null, TeamMarkBean.class).content.size() == 1, 5000);
        TeamMarkBean.Content stored = call(false, BaseAPI.allMarks, null, TeamMarkBean.class).content.get(0);
        assertEquals(team.id, stored.teamId);
        assertEquals("工地水印", stored.title);
    }

    /** Without membership a team keeps one watermark: a second new one and the brand link lead to the membership screen. */
    @Test
    public void secondWatermarkAndBrandLinkNeedMembership() {
        TeamJobs.login("13900000302");
        TeamBean.Content team = TeamJobs.createTeam("免费水印团队", 0);
        // A first mark is added straight through the API. The app's watermark cache is then
        // reloaded and awaited at one mark, so the list shows two rows: that mark and the row that
        // adds another.
        TeamJobs.call(true, BaseAPI.add_watermark, TeamJobs.params("teamId", team.id, "watermarkCode", "Moment", "title", "第一个", "content", "{}"), NewCreateTeam.class);
        WMTeamDataUtil.instance().initData();
        TestApp.waitFor(() -> WMTeamDataUtil.instance().wmSize == 1, 5000);

        TeamManagerActivity.jump(TeamJobs.host(), team);
        TeamManagerActivity manager = next(TeamManagerActivity.class);
        TeamJobs.click(manager, R.id.activity_teammanager_bottomText2);
        tap(manager, "团队水印");
        TeamWMOneActivity one = next(TeamWMOneActivity.class);
        TestApp.waitFor(() -> one.wmTeamAdapter.getItemCount() == 2, 5000);
        // Row 1 is the second row, which opens the mould screen.
        TeamJobs.tapRow(one.teamRecyclerView, 1);
        WaterMarkMouldActivity mould = next(WaterMarkMouldActivity.class);
        TeamJobs.click(mould, R.id.activity_watermarkmould_createBtn);
        TeamWaterMarkActivity library = next(TeamWaterMarkActivity.class);
        RecyclerView records = library.recordWMFragment.recycleView;
        TestApp.waitFor(() -> records.getChildCount() > 0, 5000);
        TeamJobs.tapRow(records, 0);
        TeamWMEditActivity edit = next(TeamWMEditActivity.class);
        TeamJobs.settle(500);
        TeamJobs.click(edit, R.id.activity_teamwmedit_editRel);
        TeamJobs.click(edit, R.id.fragment_commonedit_saveBtn);
        TeamJobs.click(edit, R.id.activity_teamwmedit_nameRel);
        edit.buildContentView.contentEdit.setText("第二个");
        TeamJobs.click(edit, R.id.fragment_build_edit_confirm);
        // The second save must start VipActivity instead of storing, and the backend must still
        // hold one mark.
        TeamJobs.click(edit, R.id.activity_teamwmedit_saveBtn);
        next(VipActivity.class);
        assertEquals(1, call(false, BaseAPI.allMarks, null, TeamMarkBean.class).content.size());

        // The mould screen is still built after the editor, so its brand tile, banner and the
        // brand screen's link button can be clicked; the link also leads to VipActivity.
        TeamJobs.click(mould, R.id.activity_watermarkmould_brandRel);
        TeamJobs.click(mould, R.id.fragment_brandwm_bannerImg);
        BrandSetActivity brand = next(BrandSetActivity.class);
        TeamJobs.click(brand, R.id.activity_brandset_linkBtn);
        next(VipActivity.class);
    }
}
