/*
 * Shows a two-page team screen, a team page and an edit page, in a pager that cannot be swiped;
 * the page changes only through taps on the title bar. The title text colours and underline images
 * follow the selected tab. An empty-state child fragment and a no-login overlay are shown or
 * hidden according to login state and the user's team count. The activity and other screens reach
 * the team page through public methods that delegate to teamFragment. initViewsAndEvents must run
 * before any click or setCurrentItem call, because it creates the arrays and fragments those calls
 * use.
 */
package com.android.project.ui.main.team.home;

import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.adapter.MyFragmentsAdapter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.view.AddTeamDialogView;
import com.android.project.view.XViewPager;

import java.util.ArrayList;
import java.util.List;

public class TeamHomeFragment extends BaseFragment {
  @BindView(R.id.fragment_teamhome_viewpage) public XViewPager mXViewPager;

  @BindView(R.id.fragment_teamhome_editText) public TextView editText;
  @BindView(R.id.fragment_teamhome_editImg) public ImageView editImg;

  @BindView(R.id.fragment_teamhome_teamText) public TextView teamText;
  @BindView(R.id.fragment_teamhome_teamImg) public ImageView teamImg;

  @BindView(R.id.fragment_teamhome_emptyFrame) public FrameLayout emptyFrameContainer;
  @BindView(R.id.fragment_teamhome_addTeamDialogView) public AddTeamDialogView addTeamDialogView;

  @BindView(R.id.fragment_teamempty_noLoginView) public RelativeLayout noLoginView;

  /**
   * Index 0 is the ARGB colour for the selected title and index 1 is for the unselected title.
   */
  public int[] titleTextColors = new int[]{ 0xff3189fe, 0xff000000 };
  /**
   * 0 is the team page and 1 is the edit page, matching the order in mFragments. It stays 0 until
   * a tab is chosen.
   */
  public int mCurrentTab;
  public TeamEmptyFragment teamEmptyFragment;

  ////////////注意   此类的添加fragment，只添加TeamFragment，EditFragment
  public TeamFragment teamFragment;
  public EditFragment editFragment;

  public List<BaseFragment> mFragments;
  /**
   * lines and titleTexts are parallel to mFragments. selectTitleItem loops up to
   * mFragments.size(), so both arrays need at least that many entries.
   */
  public ImageView[] lines;
  public TextView[] titleTexts;

  @Override
  public int getContentViewLayoutID() {
    return R.layout.fragment_teamhome;
  }

  @Override
  public boolean isBindEventBusHere() {
    return false;
  }

  @Override
  public void handleMessage(Message msg) {

  }

  @Override
  public void initViewsAndEvents() {
    // The team views come first so that index 0 of each array lines up with teamFragment at index
    // 0 of mFragments.
    lines = new ImageView[]{ teamImg, editImg };
    titleTexts = new TextView[]{ teamText, editText };
    teamFragment = new TeamFragment();
    editFragment = new EditFragment();
    mFragments = new ArrayList<>();
    mFragments.add(teamFragment);
    mFragments.add(editFragment);

    // With swiping disabled, setCurrentItem is the only way the page changes, which keeps the
    // titles and empty views in step.
    mXViewPager.setEnableScroll(false);
    // The limit equals the page count, so both child fragments stay attached while the user
    // switches tabs.
    mXViewPager.setOffscreenPageLimit(mFragments.size());
    mXViewPager.setAdapter(new MyFragmentsAdapter(getChildFragmentManager(), mFragments));
    mXViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {

      }

      @Override
      public void onPageSelected(int i) {
      }

      @Override
      public void onPageScrollStateChanged(int i) {
      }
    });

    teamEmptyFragment = new TeamEmptyFragment();
    FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
    // The empty-state fragment is added outside the pager into its own frame. replace keeps a
    // single instance in that frame.
    fragmentTransaction.replace(R.id.fragment_teamhome_emptyFrame, teamEmptyFragment);
    fragmentTransaction.commit();
  }

  @OnClick({ R.id.fragment_teamhome_teamRel, R.id.fragment_teamhome_editRel, R.id.fragment_teamhome_takePictureImg, R.id.view_team_nologin_closeImg, R.id.view_team_nologin_teamBtn })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.fragment_teamhome_teamRel:
        // A logged-out user is sent to the activity's login and the tab stays where it was.
        if (!UserInfo.getInstance().isLogin()) {
          ((MainActivity) getActivity()).showLogin();
          return;
        }

        setCurrentItem(0);
        break;
      case R.id.fragment_teamhome_editRel:
        emptyFrameContainer.setVisibility(View.GONE);
        setCurrentItem(1);
        break;
      case R.id.view_team_nologin_closeImg:
      case R.id.view_team_nologin_teamBtn:
        noLoginView.setVisibility(View.GONE);
        break;
      case R.id.fragment_teamhome_takePictureImg:
        ((MainActivity) getActivity()).showCameraOrTeam(0, 0);
        break;
    }
  }

  /**
   * Example: with mCurrentTab 1, the team title gets colour index 1 and its line becomes
   * INVISIBLE, while the edit title gets index 0 and its line becomes VISIBLE.
   */
  private void selectTitleItem() {
    for (int i = 0; i < mFragments.size(); i++) {
      if (mCurrentTab == i) {
        titleTexts[i].setTextColor(titleTextColors[0]);
        lines[i].setVisibility(View.VISIBLE);
      } else {
        titleTexts[i].setTextColor(titleTextColors[1]);
        lines[i].setVisibility(View.INVISIBLE);
      }
    }
  }

  /**
   * 决定指示器位置
   */
  public void setCurrentItem(int tab) {
    // Trace for tab 0: logged in with teamSize 3 hides the empty frame, resumes team scrolling and
    // reloads data. With teamSize 0, or when logged out, it calls showEmpty instead.
    mCurrentTab = tab;
    mXViewPager.setCurrentItem(mCurrentTab, false);

    selectTitleItem();
    if (mCurrentTab == 0) {
      if (UserInfo.getInstance().isLogin()) {
        if (UserInfo.getInstance().userBean.teamSize > 0) {
          goneEmpty();
          teamFragment.onStartScroolteamVp();

          teamFragment.requestData();
        } else {
          showEmpty();
        }
      } else {
        showEmpty();
      }
    } else if (mCurrentTab == 1) {
      // Leaving the team page pauses its scrolling, and both overlays are hidden for the edit
      // page.
      teamFragment.onPauseScroolteamVp();

      emptyFrameContainer.setVisibility(View.GONE);
      noLoginView.setVisibility(View.GONE);
    }
  }

  public void goneEmpty() {
    emptyFrameContainer.setVisibility(View.GONE);
  }

  /**
   * Only tab 0 shows the empty frame. Example: logged in with teamSize 0 fails the condition
   * below, so the no-login overlay is shown next to the empty fragment.
   */
  public void showEmpty() {
    if (mCurrentTab == 0) {
      emptyFrameContainer.setVisibility(View.VISIBLE);
      teamEmptyFragment.show(true);

      if (UserInfo.getInstance().isLogin() && UserInfo.getInstance().userBean.teamSize > 0) {
        noLoginView.setVisibility(View.GONE);
      } else {
        noLoginView.setVisibility(View.VISIBLE);
      }
    } else {
      noLoginView.setVisibility(View.GONE);
    }
  }

  public void goneRedImg() {
    // Reaches into teamFragment's view directly, so it works only after initViewsAndEvents has run
    // and teamFragment's views are bound.
    teamFragment.notifyRedText.setVisibility(View.GONE);
  }

  public int getTeamNum() {
    return teamFragment.getTeamNum();
  }

  @Override
  public void subBusComming(EventCenter message) {

  }

  public void setPushReceiverTeamId(String teamId) {
    // Stores the pushed team id on teamFragment for its own later use; nothing else is done with
    // it here.
    teamFragment.pushReceiverTeamId = teamId;
  }

  public void intoNotifyPage() {
    teamFragment.intoNotifyPage();
  }

  public void showAddTeam() {
    addTeamDialogView.setVisibility(View.VISIBLE);
  }

  public void onPauseScroolteamVp() {
    // The null check lets callers use this method before initViewsAndEvents has created
    // teamFragment.
    if (teamFragment != null) {
      teamFragment.onPauseScroolteamVp();
    }
  }
}
