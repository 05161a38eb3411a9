/*
 * Keeps the user's chosen team watermark as a pair of ids in shared preferences and resolves that
 * pair into a team watermark entry. getContent joins the stored ids with the synced team list from
 * TeamSyncDataUtil and the per-team watermark lists from WMTeamDataUtil, and returns an entry only
 * when the user is logged in. Resolving also rewrites the isManager flag on every entry of that
 * team's list.
 */
package com.android.project.ui.main.watermark.util;

import android.text.TextUtils;

import com.android.project.pro.bean.TeamMarkBean;
import com.android.project.pro.bean.team.TeamSyncBean;
import com.android.project.ui.main.team.datautil.TeamSyncDataUtil;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.util.SharedPreferencesUtil;

import java.util.List;

public class SelectWMUtil {
    public static final String KEY_SELECTWM_WMID="key_selectwm_wmid";
    public static final  String KEY_SELECTWM_TEAMID="key_selectwm_teamId";

    /**是否选择了团队标*/
    public static boolean isSelectTeamWM(){
        // Only the watermark id is tested; a stored team id alone does not count as a selection.
        boolean isSelect= !TextUtils.isEmpty(getSelectWMId());

        return isSelect;
    }

    public static String getSelectWMId(){
        return SharedPreferencesUtil.getInstance().getValue(KEY_SELECTWM_WMID);
    }

    public static String getSelectTeamId(){
        return SharedPreferencesUtil.getInstance().getValue(KEY_SELECTWM_TEAMID);
    }

    /**
     * 保存选择的团队标id
     * @param teamId
     * @param wmId
     */
    public static void setSelectWMId(String teamId,String wmId){

        // Null ids are stored as empty strings, so passing null clears the selection as far as
        // isSelectTeamWM and getContent are concerned.
        if(teamId==null)teamId="";
        SharedPreferencesUtil.getInstance().setValue(KEY_SELECTWM_TEAMID,teamId);

        if(wmId==null)wmId="";
        SharedPreferencesUtil.getInstance().setValue(KEY_SELECTWM_WMID,wmId);
    }


    /**
     * 获取选择的水印
     */
    public static TeamMarkBean.Content getContent() {
        List<TeamSyncBean.Content> teamSyncs=TeamSyncDataUtil.instance().teams;
        // Returns null at the first failing guard, in this order: no synced teams, an empty
        // watermark or team id, no watermark list for the team, the team missing from the sync
        // list, or the user logged out.
        if (teamSyncs==null || teamSyncs.size() == 0) return null;
        //判断是否选择了团队标
        String selectWMId=getSelectWMId();
        String selectTeamId=getSelectTeamId();
        if(TextUtils.isEmpty(selectWMId)) return null;
        if(TextUtils.isEmpty(selectTeamId)) return null;

        //获取团队标
        List<TeamMarkBean.Content> markContents=WMTeamDataUtil.instance().getTeamData(selectTeamId);
        if(markContents==null) return null;

        //获取团队
        TeamSyncBean.Content teamSyncContent=getTeamSyncContent(teamSyncs,selectTeamId);
        if(teamSyncContent==null) return null;

        //判断用户是否登陆
        boolean isLogin= UserInfo.getInstance().isLogin();
        if(!isLogin) return null;

        TeamMarkBean.Content select=null;
        // Every entry is visited. Non-matching entries get isManager false, and the matching one
        // gets true when the team role is non-zero or the current user created it. With duplicate
        // ids, the last match is returned.
        for(int i=0;i<markContents.size();i++){
            TeamMarkBean.Content content= markContents.get(i);
            if(content.id.equals(selectWMId)){
                boolean isRoles= teamSyncContent.userRole!=0;
                if(isRoles || UserInfo.getInstance().userBean.id.equals(content.createBy)){///管理员 和本人可用
                    content.isManager=true;
                }else {
                    content.isManager=false;
                }

                select=content;

            }else {
                content.isManager=false;
            }
        }

        return select;
    }


    /**
     * 获取团队
     * @param teamSyncs
     * @param teamId
     */
    public static TeamSyncBean.Content getTeamSyncContent(List<TeamSyncBean.Content> teamSyncs,String teamId){

        // Linear search returning the first team whose id equals teamId, or null when none
        // matches.
        for(int i=0;i<teamSyncs.size();i++){
            TeamSyncBean.Content teamSyncContent=teamSyncs.get(i);
            if(teamSyncContent.id.equals(teamId)){
                return teamSyncContent;
            }
        }
        return null;
    }


}
