/*
 * Holds the user's team list in one shared instance and answers lookups on it. Data comes either
 * from a JSON copy on disk, read by init, or from the server through requestTeamList. Both go
 * through parseSuccess, which rebuilds every derived list and then tells teamDataListener the load
 * succeeded; failures toast a message and report false. requestIsSaveLoation flips the user's
 * save-locally setting on the server and, on success, chains into requestUserInfo, so the local
 * user record is updated before the listener is told.
 */
package com.android.project.ui.main.team.datautil;

import android.text.TextUtils;

import com.android.project.api.BaseAPI;
import com.android.project.constant.CONSTANT;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.TeamSyncBean;
import com.android.project.pro.bean.user.LogonBean;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.util.ToastUtils;
import com.android.project.util.file.FileUtil;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeamSyncDataUtil {


    /**
     * All teams in server order. It is null until a parse succeeds, and the lookup methods treat
     * that as empty.
     */
    public List<TeamSyncBean.Content> teams;

    /**
     * Teams with fewer than two label entries: every team in teams that is not in engineers.
     */
    public List<TeamSyncBean.Content> tuanduis;

    public List<TeamSyncBean.Content> syncTeams;
    /**
     * Teams with two or more label entries; engineerLabels holds each one's label list at the same
     * index.
     */
    public ArrayList<TeamSyncBean.Content> engineers;
    public ArrayList<ArrayList<TeamSyncBean.TeamTitle>> engineerLabels;

    public TeamDataListener teamDataListener;

    public boolean isInit = false;


    public static final TeamSyncDataUtil sTeamDataUtil = new TeamSyncDataUtil();

    public static TeamSyncDataUtil instance() {

        return sTeamDataUtil;
    }

    public TeamSyncDataUtil() {

        isInit = false;
        // Building the shared instance sets this static path, so every caller uses the same cache
        // file.
        rootJsonPath = FileUtil.getCacheTextPath() + "/teamSyncData";
    }


    public void init() {

        if (!FileUtil.isFileExists(rootJsonPath))
            return;

        String jsonData = FileUtil.readFile(rootJsonPath);

        if (TextUtils.isEmpty(jsonData))
            return;

        TeamSyncBean bean = null;
        try {
            // The date pattern must match how dates appear in the cached JSON. A parse failure is
            // swallowed and leaves bean null.
            bean = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(jsonData, TeamSyncBean.class);
        } catch (Exception e) {
            //解析json异常
        }

        if (bean == null || bean.content == null) {
            // An unreadable or empty cache is deleted, so later starts do not try to parse it
            // again.
            FileUtil.deleteFile(rootJsonPath);
            return;
        }

        // Fills from disk only when nothing is loaded yet, so the cached copy never overwrites a
        // server result.
        if (teams == null)
            parseSuccess(bean);
    }


    public void requestTeamList() {

        NetRequest.getFormRequest(BaseAPI.teamInfos_v3, null, TeamSyncBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object data, int responseCode, String message) {

                // A null response reports nothing to the listener.
                if (null != data) {

                    TeamSyncBean bean = (TeamSyncBean) data;
                    if (isRequestSuccess(bean.success)) {

                        parseSuccess(bean);

                    } else {

                        ToastUtils.showToast(bean.message);
                        if (teamDataListener != null)
                            teamDataListener.getTeamData(false);
                    }
                }

            }

            @Override
            public void onInternError(int responseCode, String failMes) {

                ToastUtils.showToast(failMes);
                if (teamDataListener != null)
                    teamDataListener.getTeamData(false);
            }
        });
    }

    /**
     * Rebuilds all lists from scratch, so a caller holding an old list reference keeps the old
     * data. Example: three teams with 0, 1 and 3 label entries give teams 3, tuanduis 2, and one
     * entry each in engineers and engineerLabels. isSync == 1 adds a team to syncTeams regardless
     * of that split.
     */
    private void parseSuccess(TeamSyncBean bean) {

        if (bean == null || bean.content == null)
            return;
        syncTeams = new ArrayList<>();
        teams = new ArrayList<>();
        tuanduis = new ArrayList<TeamSyncBean.Content>();
        engineers = new ArrayList<TeamSyncBean.Content>();
        engineerLabels = new ArrayList<>();
        TeamSyncBean.Content content;
        for (int i = 0; i < bean.content.size(); i++) {
            content = bean.content.get(i);
            if (content.isSync == 1) {
                syncTeams.add(bean.content.get(i));
            }

            ArrayList<TeamSyncBean.TeamTitle> engineerLabelslist = content.cameraTeamLabelInfos;
            if (engineerLabelslist != null && engineerLabelslist.size() > 1) {
                engineers.add(content);

                if ((engineerLabelslist != null) && engineerLabelslist.size() > 0) {
                    addEngineerLabels(engineerLabelslist, content.labelId);
                }
                engineerLabels.add(engineerLabelslist);
            } else {
                tuanduis.add(content);
            }
            teams.add(content);
        }

        // Reports true for a disk load from init as well as for a server load.
        if (teamDataListener != null)
            teamDataListener.getTeamData(true);
    }

    /**
     * Marks the one label whose id equals labelId as selected and clears the rest; with a null
     * labelId none is selected.
     */
    private void addEngineerLabels(ArrayList<TeamSyncBean.TeamTitle> engineerLabelslist, String labelId) {
        for (int j = 0; j < engineerLabelslist.size(); j++) {
            TeamSyncBean.TeamTitle cameraTeamLabelInfos = engineerLabelslist.get(j);
            if (cameraTeamLabelInfos.id.equals(labelId)) {
                cameraTeamLabelInfos.isSelect = true;
            } else {
                cameraTeamLabelInfos.isSelect = false;
            }
        }

    }


    public interface TeamDataListener {

        void getTeamData(boolean isSuccess);
    }

    public void setTeamDataListener(TeamDataListener teamDataListener) {
        this.teamDataListener = teamDataListener;
    }

    /**
     * A non-empty value of at most two characters counts as success, so "1" passes and a
     * five-character value fails.
     */
    public boolean isRequestSuccess(String success) {

        boolean isSuccess = false;
        if (TextUtils.isEmpty(success)) {
            isSuccess = false;
        } else {

            isSuccess = success.length() <= 2;
        }
        return isSuccess;
    }

    public int getTeamSize() {

        if (null != teams)
            return teams.size();

        return 0;
    }

    /**
     * Despite the parameter name it matches team ids. It returns 0 both when the first team
     * matches and when none does.
     */
    public int getSelectPosition(String myLabelId) {

        if (teams != null && teams.size() > 0) {

            for (int i = 0; i < teams.size(); i++) {
                TeamSyncBean.Content content = teams.get(i);
                if (content.id.equals(myLabelId)) {
                    return i;
                }
            }
        }
        return 0;

    }


    public static String rootJsonPath;

    /**
     * Replaces the cache file that init reads. requestTeamList does not write it, so callers must
     * store the raw JSON here themselves.
     */
    public void setOriginData(String data) {

        FileUtil.deleteFile(rootJsonPath);
        FileUtil.saveFile(rootJsonPath, data);
    }

    public void deleteOriginData() {

        FileUtil.deleteFile(rootJsonPath);
    }

    /**
     * 是否已经同步过文件
     */
    public boolean isFileSync(String myLabelId) {


        // True when any team's labelId equals the given value; teams with a null labelId are
        // skipped.
        if (teams != null && teams.size() > 0) {

            for (int i = 0; i < teams.size(); i++) {
                TeamSyncBean.Content content = teams.get(i);
                if (content.labelId != null && content.labelId.equals(myLabelId)) {
                    return true;
                }
            }

        }
        return false;

    }

    public int getSyncTeamSize() {
        if (syncTeams != null) {
            return syncTeams.size();
        }

        return 0;
    }


    /**
     * Returns the first non-empty name among synced teams, cut to six characters plus an ellipsis.
     * An eight-character name keeps its first six; with no synced team the result is an empty
     * string.
     */
    public String getSyncTeamName() {
        String syncTeamName = "";
        if (syncTeams != null && syncTeams.size() > 0) {
            TeamSyncBean.Content content;
            for (int i = 0; i < syncTeams.size(); i++) {
                content = (TeamSyncBean.Content) syncTeams.get(i);
                if (syncTeamName.length() == 0 && !TextUtils.isEmpty(content.name)) {
                    syncTeamName = content.name;
                }
            }
            if (syncTeamName != null && syncTeamName.length() > 6) {
                syncTeamName = syncTeamName.substring(0, 6) + "...";
            }
        }
        return syncTeamName;
    }

    public boolean isHasNews() {
        boolean isHasNews = false;
        if (teams != null && teams.size() > 0) {
            TeamSyncBean.Content content;
            for (int i = 0; i < teams.size(); i++) {
                content = (TeamSyncBean.Content) teams.get(i);
                // One team with haveNew == 1 is enough to report news.
                if (content.haveNew == 1) {
                    return true;
                }
            }
        }
        return isHasNews;
    }


    /**
     * A team counts as synced when it has a non-empty labelId. An unknown id or no loaded teams
     * gives false.
     */
    public boolean isOneTeamSync(String id) {

        if (TextUtils.isEmpty(id) || teams == null)
            return false;

        for (TeamSyncBean.Content content : teams) {

            if (id.equals(content.id)) {

                if (TextUtils.isEmpty(content.labelId))
                    return false;
                else
                    return true;
            }
        }

        return false;

    }


    /**
     * Returns the first team with the given id, or null for an empty id, no loaded teams or no
     * match.
     */
    public TeamSyncBean.Content getOneTeamData(String id) {

        if (TextUtils.isEmpty(id) || teams == null)
            return null;

        for (TeamSyncBean.Content content : teams) {

            if (id.equals(content.id)) {

                return content;
            }
        }
        return null;
    }



    public void requestIsSaveLoation(final TeamDataListener listener){
        final HashMap<String, String> map = new HashMap<>();
        // Reads the current setting from the logged-in user, so userBean must already be loaded.
        int state = UserInfo.getInstance().userBean.saveLocalImage;
        // Sends the opposite of the current value: a state of 0 sends getYesOrNo(1), any other
        // state sends getYesOrNo(0).
        map.put("isSave", CONSTANT.getYesOrNo(state==0?1:0));
        NetRequest.postFormRequest(BaseAPI.isSave, map, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object data, int responseCode, String message) {

                if (null != data) {
                    BaseBean bean = (BaseBean) data;
                    if (isRequestSuccess(bean.success)) {
                        // The listener gets its answer from requestUserInfo, after the refreshed
                        // user record is stored.
                        requestUserInfo(listener);
                    } else {
                        ToastUtils.showToast(bean.message);
                        if (listener != null)
                            listener.getTeamData(false);
                    }
                }

            }

            @Override
            public void onInternError(int responseCode, String failMes) {

                ToastUtils.showToast(failMes);
                if (listener != null)
                    listener.getTeamData(false);
            }
        });
    }

    public void requestUserInfo(final TeamDataListener teamDataListener) {
        NetRequest.getFormRequest(BaseAPI.userInfo, null, LogonBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object data, int responseCode, String message) {

                if (null != data) {

                    LogonBean bean = (LogonBean) data;
                    if (isRequestSuccess(bean.success)) {
                        // Stores the refreshed user before reporting true, so listeners read the
                        // updated record.
                        UserInfo.getInstance().setUserInfo(bean.content);
                        if (teamDataListener != null)
                            teamDataListener.getTeamData(true);
                    } else {
                        ToastUtils.showToast(bean.message);
                        if (teamDataListener != null)
                            teamDataListener.getTeamData(false);
                    }

                }

            }

            @Override
            public void onInternError(int responseCode, String failMes) {

                ToastUtils.showToast(failMes);
                if (teamDataListener != null)
                    teamDataListener.getTeamData(false);
            }
        });
    }
}
