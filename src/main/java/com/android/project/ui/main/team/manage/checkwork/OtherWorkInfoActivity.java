/*
 * Hosts a MyWorkFragment that shows the attendance statistics of the team member whose id,
 * portrait and name arrive as intent extras set by jump. The activity's title shows the member's
 * name, and it listens on the event bus so a rename updates both the title and the fragment.
 */
package com.android.project.ui.main.team.manage.checkwork;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.constant.CONSTANT;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;

public class OtherWorkInfoActivity extends BaseActivity {

    @BindView(R.id.activity_otherworkinfo_container)
    public View container;

    public String userId;
    public String portrait;
    public String nikeName;

    public MyWorkFragment myWorkFragment;

    /**
     * Writes the extras that initViewsAndEvents reads back with the same keys.
     */
    public static void jump(Context context, String userId, String portrait, String nikeName){
        Intent intent = new Intent(context, OtherWorkInfoActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("portrait", portrait);
        intent.putExtra("nikeName", nikeName);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_otherworkinfo;
    }

    @Override
    public void initViewsAndEvents() {

        initCommonWindow();

        userId = getIntent().getStringExtra("userId");
        portrait = getIntent().getStringExtra("portrait");
        nikeName = getIntent().getStringExtra("nikeName");

        setName();
        myWorkFragment = new MyWorkFragment();
        // commit() only schedules the transaction, so setUserId on the next line still runs before
        // the fragment is attached and builds its views.
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_otherworkinfo_container, myWorkFragment).commit();
        myWorkFragment.setUserId(userId, portrait, nikeName);
    }

    @Override
    public void handleMessage(Message message) {

    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    private void setName(){
        // The header is cleared before the back button and title are added again, so repeated
        // renames do not stack views.
        mHeadView.removeAllViews();
        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setTitle(nikeName + "");
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {
        // The event carries the new name as a String. The title and the fragment header are both
        // refreshed, and the fragment also keeps the name for its profile link.
        if(eventCenter.eventCode == CONSTANT.EVENT_MODIFYMUMBERNAME_SUCCESS_CODE){//修改名字
            nikeName = (String) eventCenter.data;
            setName();
            myWorkFragment.modifyName(nikeName);
        }
    }
}
