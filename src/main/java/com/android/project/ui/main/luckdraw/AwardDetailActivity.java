/*
 * Shows the winners of one lottery phase in three grids, one per prize grade. jump packs the phase
 * and an isMain flag into the Intent, and initViewsAndEvents reads them back. It then prepares the
 * second- and third-grade grids and fires requestRewardInfo. The response splits the winning list
 * by rewardGrade and builds the first-grade grid only then, because its column count depends on
 * how many first-grade winners there are. Each grid is filled with a caption from getTitle, and
 * unless the screen was opened from the main page, the claim dialog appears when the user won.
 */
package com.android.project.ui.main.luckdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.luckdraw.AwardDetailBean;
import com.android.project.pro.bean.luckdraw.GetAwardBean;
import com.android.project.pro.bean.luckdraw.Winning;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.luckdraw.adapter.AwardDetailAdapter;
import com.android.project.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 中奖详情
 */
public class AwardDetailActivity extends BaseActivity {

	@BindView(R.id.activity_awarddetail_tips0)
	public TextView tips0;
	@BindView(R.id.activity_awarddetail_recyclerView0)
	public RecyclerView recyclerView0;
	@BindView(R.id.activity_awarddetail_tips1)
	public TextView tips1;
	@BindView(R.id.activity_awarddetail_recyclerView1)
	public RecyclerView recyclerView1;
	@BindView(R.id.activity_awarddetail_tips2)
	public TextView tips2;
	@BindView(R.id.activity_awarddetail_recyclerView2)
	public RecyclerView recyclerView2;

	public AwardDetailAdapter awardDetailAdapter0;
	public AwardDetailAdapter awardDetailAdapter1;
	public AwardDetailAdapter awardDetailAdapter2;

	public boolean isMain;// 是否是首页进来
	public int phase=1;//期数

	public static void jump(Context context,int phase,boolean isMain) {
		Intent intent = new Intent(context, AwardDetailActivity.class);
		intent.putExtra("phase",phase);
		intent.putExtra("isMain",isMain);
		context.startActivity(intent);
	}

	@Override
	public int getContentViewLayoutID() {
		fullScreen();
		return R.layout.activity_awarddetail;
	}

	@Override
	public void initViewsAndEvents() {
		isMain=getIntent().getBooleanExtra("isMain",false);
		// phase keeps its field default of 1 when the Intent carries no phase extra.
		phase=getIntent().getIntExtra("phase",phase);

		mHeadView.setLeftButton(R.drawable.icon_return);
		// The header embeds the phase number, e.g. phase 5 gives 第5期中奖名单.
		mHeadView.setTitle("第"+phase+"期中奖名单");

		// The second- and third-grade grids always use three columns, so they are built before the
		// request. The first-grade grid waits for the data in initOne.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
		recyclerView1.setLayoutManager(gridLayoutManager);
		awardDetailAdapter1 = new AwardDetailAdapter(this);
		recyclerView1.setAdapter(awardDetailAdapter1);

		GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 3);
		recyclerView2.setLayoutManager(gridLayoutManager2);
		awardDetailAdapter2 = new AwardDetailAdapter(this);
		recyclerView2.setAdapter(awardDetailAdapter2);
		requestRewardInfo();
	}


	/*** 初始化一等奖布局*/
	private void initOne(int  spanCount){
		// Replaces recyclerView0's layout manager and adapter on each call, so awardDetailAdapter0
		// stays null until a successful response reaches here.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount);
		recyclerView0.setLayoutManager(gridLayoutManager);
		awardDetailAdapter0 = new AwardDetailAdapter(this);
		recyclerView0.setAdapter(awardDetailAdapter0);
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

	/**
	 * 获取一等奖数据
	 */
	private List<Winning> getOneData(List<Winning> winningList){
		// Returns null for a null input, otherwise a new list holding only grade-1 winners in
		// their original order. An input with no grade-1 entries gives an empty list.
		if(winningList==null)
		{
			return  null;
		}
		List<Winning> winningList2=new ArrayList<>();
		for(Winning winning:winningList){
			if(winning.rewardGrade==1)
			{
				winningList2.add(winning);
			}
		}
		return  winningList2;
	}

	/**
	 *获取二等奖数据
	 */
	private List<Winning> getTwoData(List<Winning> winningList){
		// Same filter as getOneData, for rewardGrade 2.
		if(winningList==null)
		{
			return  null;
		}
		List<Winning> winningList2=new ArrayList<>();
		for(Winning winning:winningList){
			if(winning.rewardGrade==2)
			{
				winningList2.add(winning);
			}
		}
		return  winningList2;
	}

	/**
	 *获取三等奖数据
	 */
	private List<Winning> getThreeData(List<Winning> winningList){
		// Same filter as getOneData, for rewardGrade 3.
		if(winningList==null)
		{
			return  null;
		}
		List<Winning> winningList2=new ArrayList<>();
		for(Winning winning:winningList){
			if(winning.rewardGrade==3)
			{
				winningList2.add(winning);
			}
		}
		return  winningList2;
	}


	/***
	 * 获得标题
	 */
	private String getTitle(List<Winning> winningList){
		// Null or empty lists give an empty caption, so a grade with no winners shows blank tip
		// text.
		if(winningList==null||winningList.size()==0)
		{
			return  "";
		}

		String value="";
		// The grade label and rewardDes come from the first entry alone. This works because each
		// list passed here has already been filtered to a single grade.
		Winning winningBean  = winningList.get(0);
		if(winningBean.rewardGrade==1)
		{
			value="一等奖：" ;
		}else if(winningBean.rewardGrade==2)
		{
			value="二等奖：" ;
		}else if(winningBean.rewardGrade==3)
		{
			value="三等奖：" ;
		}

		// For example, three grade-2 winners whose first rewardDes is X give 二等奖：X 共3人获奖.
		value+=winningBean.rewardDes+" 共"+winningList.size()+"人获奖";
		return value;
	}

	/**
	 * 调用接口获取中奖信息
	 */
	private void requestRewardInfo() {
		Map<String, String> maps = new HashMap<>();
		maps.put("phase",phase+"");
		NetRequest.getFormRequest(BaseAPI.activityrewardInfo, maps, AwardDetailBean.class, new OnResponseListener() {
			@Override
			public void onComplete(Object requestResult, int errorCode, String errorMessage) {
				if (requestResult != null) {
					AwardDetailBean awardDetailBean = (AwardDetailBean) requestResult;
					if (isRequestSuccess(awardDetailBean.success)) {
						List<Winning> winningList=awardDetailBean.content.winning;
						List<Winning> oneList=getOneData(winningList);
						// One column when there is exactly one first-grade winner or no list at
						// all, three otherwise. An empty list therefore still gets three columns.
						if(oneList==null||oneList.size()==1) {
							initOne(1);
						}else {
							initOne(3);
						}
						tips0.setText(getTitle(oneList));
						awardDetailAdapter0.setData(oneList);


                        List<Winning> twoList=getTwoData(winningList);
						tips1.setText(getTitle(twoList));
                        awardDetailAdapter1.setData(twoList);

						List<Winning> threeList=getThreeData(winningList);
						tips2.setText(getTitle(threeList));
						awardDetailAdapter2.setData(getThreeData(winningList));


						//首页进来 不显示领取奖
						if(!isMain) {
							if(awardDetailBean.content.isWin==1)//如果中奖了,显示领取奖
							{
								showDialogGetAward(awardDetailBean);
							}
						}
					} else {
						// An unsuccessful response shows the server message as a toast, while a
						// null result changes nothing on screen.
						ToastUtils.showToast(awardDetailBean.message);
					}

				}
			}
			@Override
			public void onInternError(int errorCode, String errorMessage) {

			}

		});
	}

	/**
	 * 显示当前要领取的中奖奖品
	 */
	private void showDialogGetAward(AwardDetailBean awardDetailBean) {
		// Shows the fragment from getInstance(1) under this class name as its tag. It then hands
		// the fragment a GetAwardBean for page 1 of the current phase, with the isWin flag from
		// the response.
		LuckDrawFragment luckDrawFragment=LuckDrawFragment.getInstance(1);
		luckDrawFragment.show(getSupportFragmentManager(), "AwardDetailActivity");
		GetAwardBean getAwardBean=new GetAwardBean();
		getAwardBean.page=1;
		getAwardBean.phase=phase;
		getAwardBean.isWin=awardDetailBean.content.isWin;
		// winning starts as a new empty list and receives userWins only when the server sent them.
		// The bean handed over here therefore carries an empty list rather than null when userWins
		// is missing.
		getAwardBean.winning=new ArrayList<>();
		if(awardDetailBean.content.userWins!=null) {
			getAwardBean.winning.addAll(awardDetailBean.content.userWins);
		}

		luckDrawFragment.setLuckDrawInfoBean(getAwardBean);
	}


}
