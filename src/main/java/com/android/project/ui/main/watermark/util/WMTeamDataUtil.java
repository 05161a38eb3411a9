/*
 * Keeps the team watermark list for a logged-in user and caches each watermark's JSON on disk.
 * initData parses the cached root response with isOrigin true and then always asks the server
 * again. Both results go through parseData, which groups contents by teamId into dataMap and
 * writes each content's JSON to its own file named by its id. The first parsed list becomes
 * oldContents; later server lists are compared with it by version to fill updateWMIds and
 * overwrite changed files. The typed getters read those per-id files back and parse them.
 */
package com.android.project.ui.main.watermark.util;

import android.text.TextUtils;

import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.TeamMarkBean;
import com.android.project.pro.bean.teamwm.AdministrationBean;
import com.android.project.pro.bean.teamwm.BaseTeamBean;
import com.android.project.pro.bean.teamwm.BrandBean;
import com.android.project.pro.bean.teamwm.BrotherBean;
import com.android.project.pro.bean.teamwm.CoordinatesBean;
import com.android.project.pro.bean.teamwm.CustomBean;
import com.android.project.pro.bean.teamwm.ElectronicsBean;
import com.android.project.pro.bean.teamwm.EngineBean;
import com.android.project.pro.bean.teamwm.MomentBean;
import com.android.project.pro.bean.teamwm.PunchBean;
import com.android.project.pro.bean.teamwm.WangGeAdressBean;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.util.ToastUtils;
import com.android.project.util.file.FileUtil;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class WMTeamDataUtil {
    /**
     * Single shared instance, created lazily by instance(); all state below lives on it.
     */
    public static WMTeamDataUtil sWMTeamDataUtil;
    /**
     * Maps each teamId to its watermarks; rebuilt from scratch on every successful parse, so teams
     * absent from the latest list disappear.
     */
    public HashMap<String, List<TeamMarkBean.Content>> dataMap = new HashMap<>();
    /**
     * Ids whose version changed between oldContents and the latest server list; cleared at the
     * start of each refresh and by clearUpdateWMIds.
     */
    public List<String> updateWMIds = new ArrayList<>();
    /**
     * Watermark chosen by the user; parseData re-points it by matching the id stored in
     * SelectWMUtil.
     */
    public TeamMarkBean.Content selectContent;
    /**
     * Receives the outcome of a parse; set by requestAllTeamData and reset to null by initData, so
     * parsing the cache reports to no one.
     */
    public CallBackListener listener;
    /**
     * Baseline for version comparison, set from the cached file or, if none was loaded, from the
     * first server result; later server results do not replace it.
     */
    public List<TeamMarkBean.Content> oldContents;
    /**
     * Number of contents in the last successful response, or 0 when its content list is null.
     */
    public int wmSize;
    public BaseTeamBean newCreateBaseTeamBean;


    /**
     * Double-checked locking: the outer null check skips the lock after the first call, and the
     * inner check stops two racing threads from each creating an instance.
     */
    public static WMTeamDataUtil instance() {
        if (null == sWMTeamDataUtil) {
            synchronized (WMTeamDataUtil.class) {
                if (null == sWMTeamDataUtil) {
                    sWMTeamDataUtil = new WMTeamDataUtil();
                }
            }
        }
        return sWMTeamDataUtil;
    }

    public void initData() {
        // Does nothing for logged-out users, so neither the cache nor the network is touched.
        if (!UserInfo.getInstance().isLogin()) {
            return;
        }
        // Clears any earlier listener so that parsing the cache does not fire a callback meant for
        // a previous request.
        listener = null;
        try {
            if (FileUtil.isFileExists(getRootJsonPath())) {
                String result = FileUtil.readFile(getRootJsonPath());
                // The cached text has the same shape as the server response, so it is parsed into
                // TeamMarkBean with the same date format and handled as origin data.
                TeamMarkBean teamMarkBeans = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(result, TeamMarkBean.class);
                parseData(teamMarkBeans,true);
            }
        } catch (Exception e) {
           // Any exception while reading or parsing deletes the cached file so the next start does
           // not fail on it again; the network request below still runs.
           FileUtil.deleteFile(getRootJsonPath());
        }
        // Runs after the cache load whatever its outcome, so the server list is compared against
        // the cached baseline when one was loaded.
        requestAllTeamData(null);
    }

    private String getRootJsonPath() {
        return FileUtil.getCacheTextPath() + "/wmteam";
    }

    /**
     * isOrigin true means a cached list that replaces the baseline; false means a server list,
     * which becomes the baseline only when none exists yet and is otherwise diffed by
     * updateNewContent.
     */
    private void parseData(TeamMarkBean teamMarkBeans,boolean isOrigin) {
        if (isRequestSuccess(teamMarkBeans.success)) {


            List<TeamMarkBean.Content> contents = teamMarkBeans.content;
            if (contents != null) {
                wmSize = contents.size();
                if(isOrigin){
                    oldContents =contents;
                    saveOldContent();
                }else{
                    if(oldContents==null){
                        oldContents =contents;
                        saveOldContent();
                    }else{
                        updateNewContent(contents);
                    }
                }
                // Re-points selectContent at the fresh object with the saved id so the selection
                // reflects the newest version; if the id is absent, selectContent keeps its
                // previous value.
                String selectId=SelectWMUtil.getSelectWMId();
                if(!TextUtils.isEmpty(selectId)){
                    for(TeamMarkBean.Content content:contents){
                        if(selectId.equals(content.id)){
                            setSelectContent(content);;
                        }
                    }
                }
            } else {
                wmSize = 0;
            }
            // The listener is told true even when the content list is null.
            if (listener != null) {
                listener.callBack(true);
            }
        } else {
            // A failing code shows the server message and reports false.
            ToastUtils.showToast(teamMarkBeans.message);
            if (listener != null) {
                listener.callBack(false);
            }
        }
    }


    // A success code has at most two characters
    public boolean isRequestSuccess(String success) {
        // For example, "0" or "10" count as success, while null, "" or "fail" do not.
        if (TextUtils.isEmpty(success)) {
            return false;
        } else {
            if (success.length() > 2) {
                return false;
            } else {
                return true;
            }
        }
    }


    public void requestAllTeamData(final CallBackListener listener) {
        // Stored in the field so that parseData, running later in the response callback, can
        // report to it; the error branch uses the parameter directly.
        this.listener = listener;
        NetRequest.getFormRequest(BaseAPI.allMarks, null, TeamMarkBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object result, int rlt, String msg) {
                TeamMarkBean teamMarkBeans = (TeamMarkBean) result;
                // Server results always take the non-origin path, diffing against oldContents when
                // it exists.
                parseData(teamMarkBeans,false);
            }

            @Override
            public void onInternError(int errorCode, String msg) {
                ToastUtils.showToast(msg);
                if (listener != null) {
                    listener.callBack(false);
                }
            }
        });

    }

    public List<TeamMarkBean.Content> getTeamData(String teamId) {
        // Returns null for a teamId that had no watermarks in the last parse.
        return dataMap.get(teamId);
    }

    // 0: usable as is, 1: not found in team data, 2: watermark was updated
    public int getSelectWMType(String id) {
        // An empty id, or no data loaded yet, is treated as usable (0).
        if (TextUtils.isEmpty(id)) {
            return 0;
        }
        if (dataMap == null || dataMap.size() == 0) {
            return 0;
        }
        // Searches every team, and the first content with a matching id decides. Example: an id
        // that is present and listed in updateWMIds gives 2, one present but not listed gives 0,
        // and one absent from every team gives 1.
        for (String teamId : dataMap.keySet()) {
            List<TeamMarkBean.Content> teamMarkBeans = dataMap.get(teamId);
            if (teamMarkBeans != null) {
                for (TeamMarkBean.Content content : teamMarkBeans) {
                    if (content.id.equals(id)) {
                        if (updateWMIds.size() > 0 && updateWMIds.contains(content.id)) {
                            return 2;
                        } else {
                            return 0;
                        }
                    }
                }
            }
        }
        return 1;
    }


    /**
     * Directory for the per-id JSON files; each watermark's file is this path plus "/" plus its
     * id.
     */
    private String getWMContentPath() {
        return FileUtil.getFile(FileUtil.getCacheTextPath() + "/wmcontent").getPath();
    }

    private void saveOldContent(){
        for(TeamMarkBean.Content content:oldContents){
            String filePath = getWMContentPath() + "/" + content.id;
            // Existing files are kept, so JSON written earlier through saveJson or a prior refresh
            // is not overwritten by the baseline.
            if(!FileUtil.isFileExists(filePath)){
                FileUtil.saveFile(filePath,content.content);
            }
        }
        // Collects distinct teamIds, then rebuilds dataMap one team at a time. Example: contents
        // with teamIds A, B, A give ids {A, B}; dataMap maps A to the first and third contents and
        // B to the second.
        Set<String> ids = new LinkedHashSet<>();
        for (int j = 0; j < oldContents.size(); j++) {
            ids.add(oldContents.get(j).teamId);
        }
        dataMap.clear();
        for (String item : ids) {
            List<TeamMarkBean.Content> teamMarkBeans = getTeamMarkBeans(oldContents, item);
            dataMap.put(item, teamMarkBeans);
        }
    }

    /**
     * Diffs a server list against oldContents. dataMap is rebuilt from the new list; changed
     * versions get their file replaced and their id recorded; new ids get a file; unchanged ids
     * keep whatever file they already had.
     */
    private void updateNewContent(List<TeamMarkBean.Content> contents){
        Set<String> ids = new LinkedHashSet<>();
        for (int j = 0; j < contents.size(); j++) {
            ids.add(contents.get(j).teamId);
        }
        dataMap.clear();
        for (String item : ids) {
            List<TeamMarkBean.Content> teamMarkBeans = getTeamMarkBeans(contents, item);
            dataMap.put(item, teamMarkBeans);
        }


        // Only ids present in both lists with different versions count, and the marks from the
        // previous refresh are dropped first.
        updateWMIds.clear();
        for (TeamMarkBean.Content content : contents) {
            if (isUpdate(content.id, content.version)) {
                updateWMIds.add(content.id);
                String filePath = getWMContentPath() + "/" + content.id;
                // Deleting before saving makes the new JSON replace the old file.
                FileUtil.deleteFile(filePath);
                FileUtil.saveFile(filePath, content.content);
            }
        }
        for (TeamMarkBean.Content content : contents) {
            // Ids missing from the baseline are written without an existence check; isUpdate
            // returns false for them, so only this loop covers them.
            if(!isExistence(content.id)){
                String filePath = getWMContentPath() + "/" + content.id;
                FileUtil.saveFile(filePath,content.content);
            }
        }
    }


    /**
     * Filters data to the entries whose teamId equals id, keeping input order; each call scans the
     * whole list once.
     */
    public List<TeamMarkBean.Content> getTeamMarkBeans(List<TeamMarkBean.Content> data, String id) {
        List<TeamMarkBean.Content> teamMarkBeans = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).teamId.equals(id)) {
                teamMarkBeans.add(data.get(i));
            }
        }
        return teamMarkBeans;
    }

    /**
     * Drops the update marks once callers have handled them; after that, getSelectWMType returns 0
     * rather than 2 for those ids.
     */
    public void clearUpdateWMIds() {
        updateWMIds.clear();
    }

    public TeamMarkBean.Content getSelectContent() {
        return selectContent;
    }

    public void setSelectContent(TeamMarkBean.Content content) {
        this.selectContent = content;
    }


    public String getJson(String id) {
        // Returns the stored JSON text for id, read from its per-id file.
        String filePath = getWMContentPath() + "/" + id;
        return FileUtil.readFile(filePath);
    }

    /**
     * Each empty field in the chain is set to "". For example, if titleContent and
     * remarkContent are both null, both become "".
     */
    public BrandBean getBrandBean(String id) {
        String filePath = getWMContentPath() + "/" + id;
        // Empty text returns null. A parse failure deletes the file, so later calls do not parse
        // the same bad text again.
        String json = FileUtil.readFile(filePath);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try{
            BrandBean brandBean = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(json, BrandBean.class);
            if (brandBean!=null){
                if(TextUtils.isEmpty(brandBean.titleContent)){
                    brandBean.titleContent = "";
                }
                if(TextUtils.isEmpty(brandBean.customContent)){
                    brandBean.customContent = "";
                }
                if (TextUtils.isEmpty(brandBean.remarkContent)){
                    brandBean.remarkContent = "";
                }
            }
            return brandBean;
        }catch (Exception e){
            FileUtil.deleteFile(filePath);
            return null;
        }
    }

    /**
     * Same read, parse and delete-on-failure steps as getBrandBean, without the blank-field
     * defaults; every typed getter down to getWangGeAdressBean differs only in its target class.
     */
    public CustomBean getCustomBean(String id) {
        String filePath = getWMContentPath() + "/" + id;
        String json = FileUtil.readFile(filePath);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try{
            return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(json, CustomBean.class);
        }catch (Exception e){
            FileUtil.deleteFile(filePath);
            return null;
        }
    }

    public CoordinatesBean getCoordinatesBean(String id) {
        String filePath = getWMContentPath() + "/" + id;
        String json = FileUtil.readFile(filePath);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try{
            return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(json, CoordinatesBean.class);
        }catch (Exception e){
            FileUtil.deleteFile(filePath);
            return null;
        }
    }

    public ElectronicsBean getElectronicsBean(String id) {
        String filePath = getWMContentPath() + "/" + id;
        String json = FileUtil.readFile(filePath);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try{
            return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(json, ElectronicsBean.class);
        }catch (Exception e){
            FileUtil.deleteFile(filePath);
            return null;
        }
    }

    public EngineBean getEngineBean(String id) {
        String filePath = getWMContentPath() + "/" + id;
        String json = FileUtil.readFile(filePath);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try{
            return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(json, EngineBean.class);
        }catch (Exception e){
            FileUtil.deleteFile(filePath);
            return null;
        }
    }

    public BrotherBean getBrotherBean(String id) {
        String filePath = getWMContentPath() + "/" + id;
        String json = FileUtil.readFile(filePath);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try{
            return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(json, BrotherBean.class);
        }catch (Exception e){
            FileUtil.deleteFile(filePath);
            return null;
        }
    }


    public MomentBean getMomentBean(String id) {
        String filePath = getWMContentPath() + "/" + id;
        String json = FileUtil.readFile(filePath);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try{
            return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(json, MomentBean.class);
        }catch (Exception e){
            FileUtil.deleteFile(filePath);
            return null;
        }
    }

    public AdministrationBean getAdministrationBean(String id) {
        String filePath = getWMContentPath() + "/" + id;
        String json = FileUtil.readFile(filePath);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try{
            return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(json, AdministrationBean.class);
        }catch (Exception e){
            FileUtil.deleteFile(filePath);
            return null;
        }
    }


    public PunchBean getPunchBean(String id) {
        String filePath = getWMContentPath() + "/" + id;
        String json = FileUtil.readFile(filePath);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try{
            return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(json, PunchBean.class);
        }catch (Exception e){
            FileUtil.deleteFile(filePath);
            return null;
        }
    }

    public WangGeAdressBean getWangGeAdressBean(String id) {
        String filePath = getWMContentPath() + "/" + id;
        String json = FileUtil.readFile(filePath);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try{
            return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(json, WangGeAdressBean.class);
        }catch (Exception e){
            FileUtil.deleteFile(filePath);
            return null;
        }
    }

    public void saveJson(String result,String id) {
        String filePath = getWMContentPath() + "/" + id;
        // Deleting first means a null or empty result leaves no file, so passing null clears the
        // JSON for that id.
        FileUtil.deleteFile(filePath);
        if(!TextUtils.isEmpty(result)){
            FileUtil.saveFile(filePath, result);
        }
    }

    /**
     * True only when id is in oldContents with a different version; ids missing from the baseline
     * return false. Example: old version 3 and new version 4 give true, while equal versions give
     * false.
     */
    private boolean isUpdate(String id, int version) {
        for (TeamMarkBean.Content content : oldContents) {
            if (id.equals(content.id) && version != content.version) {
                return true;
            }
        }
        return false;
    }

    /**
     * Membership test by id against the baseline, used to find watermarks that are new in the
     * server list.
     */
    private boolean isExistence(String id) {
        for (TeamMarkBean.Content content : oldContents) {
            if (id.equals(content.id)) {
                return true;
            }
        }
        return false;
    }

    public void setOriginData(String result) {
        // Replaces the root cache file that initData parses on its next run.
        FileUtil.deleteFile(getRootJsonPath());
        FileUtil.saveFile(getRootJsonPath(),result);
    }

    public void deleteOriginData() {
        FileUtil.deleteFile(getRootJsonPath());
    }


    public interface CallBackListener {
        void callBack(boolean success);
    }

    /**
     * Builds a blank content with a fixed id and clears any JSON saved under that id, so each new
     * creation starts with no stored fields.
     */
    public TeamMarkBean.Content getNewCreateContent(){
        TeamMarkBean.Content content=new TeamMarkBean.Content();
        content.id="teamwm_newcreate";
        instance().saveJson(null,content.id);
        return content;
    }


    public BaseTeamBean getNewCreateBaseTeamBean() {
        return newCreateBaseTeamBean;
    }

    public void setNewCreateBaseTeamBean(BaseTeamBean baseTeamBean) {
        this.newCreateBaseTeamBean = baseTeamBean;
    }
}
