/*
 * Caches the local brand watermark configuration on disk and keeps one content file per watermark,
 * named by its id, in the wmContentPath directory. initData first replays the last saved response
 * from rootJsonPath, then always asks the server. parseData handles both: it writes files for a
 * first list and, on later network results, rewrites files whose version changed or whose id is
 * new. oldContents is the list that later lookups compare against. The selected brand id lives in
 * shared preferences, and getBrandBean turns its content file into a BrandBean with default texts.
 */
package com.android.project.ui.main.watermark.util;

import android.text.TextUtils;

import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.teamwm.BaseTeamBean;
import com.android.project.pro.bean.teamwm.BrandBean;
import com.android.project.pro.bean.teamwm.LocalBrandBean;
import com.android.project.ui.main.watermark.bean.WaterMarkItemBean;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.ToastUtils;
import com.android.project.util.file.FileUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

public class WMLocalBrandDataUtil {
    /**
     * Created on the first instance() call with double-checked locking.
     */
    public static WMLocalBrandDataUtil sWMLocalBrandDataUtil=null;
    public static String rootJsonPath;
    public static String wmContentPath;
    public CallBackListener listener;
    public BaseTeamBean buildBaseTeamBean;
    public List<LocalBrandBean.Watermark> oldContents;
    public WaterMarkItemBean waterMarkItemBean;///水印

    /**
     * The constructor fills the static path fields, so those paths are only set after instance()
     * has run once.
     */
    public WMLocalBrandDataUtil(){
        rootJsonPath=FileUtil.getCacheTextPath()+"/localbrand";
        wmContentPath=FileUtil.getCacheTextPath()+"/localbrandContent";
        wmContentPath=FileUtil.getFile(wmContentPath).getPath();
    }

    public static WMLocalBrandDataUtil instance(){
        if(sWMLocalBrandDataUtil==null){
            synchronized (WMLocalBrandDataUtil.class){
                if(sWMLocalBrandDataUtil==null){
                    sWMLocalBrandDataUtil=new WMLocalBrandDataUtil();
                }
            }
        }
        return sWMLocalBrandDataUtil;
    }

    /**
     * The listener receives the cache result and is then cleared, so the network result that
     * follows does not call it again. With no cache, or an unreadable one, it stays set and
     * receives the network result.
     */
    public void initData(CallBackListener listener){
        this.listener=listener;

        if(FileUtil.isFileExists(rootJsonPath)){
            try {
                String json=FileUtil.readFile(rootJsonPath);
                Gson gson=new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
                LocalBrandBean bean=gson.fromJson(json,LocalBrandBean.class);
                if(bean!=null){
                    parseData(bean,true);
                    this.listener=null;
                }
            }catch (Exception e){
                // An unparseable cache file is deleted so the next run does not fail on it again.
                FileUtil.deleteFile(rootJsonPath);
            }
        }
        // Runs whether or not the cache loaded.
        requestAllTeamData();
    }

    public void deleteOriginData(){
        FileUtil.deleteFile(rootJsonPath);
    }

    public interface CallBackListener{
        public void callBack(LocalBrandBean localBrandBean);
    }

    /**
     * A success code of one or two characters counts as success: "0" gives true, while an empty
     * string or any code of three or more characters gives false.
     */
    public boolean isRequestSuccess(String success){
        if(TextUtils.isEmpty(success)){
            return false;
        }
        if(success.length()<=2){
            return true;
        }
        return false;
    }


    private void parseData(LocalBrandBean localBrandBean,boolean isCache){
        // On failure the server message is shown as a toast and the listener gets null.
        if(!isRequestSuccess(localBrandBean.success)) {
            ToastUtils.showToast(localBrandBean.message);
            if(listener!=null){
                listener.callBack(null);
            }
            return;
        };
        List<LocalBrandBean.Watermark> watermarks =localBrandBean.content.watermarks;
        if(watermarks!=null){
            // A cached list replaces oldContents outright. A network list does so only when
            // nothing was loaded before; otherwise it is compared against oldContents.
            if(isCache){
                oldContents=watermarks;
                saveOldContent();
            }else {
                if(oldContents==null){
                    oldContents=watermarks;
                    saveOldContent();
                }else {
                    updateNewContent(watermarks);
                }
            }
        }

        if(listener!=null){
            listener.callBack(localBrandBean);
        }
    }

    /**
     * Both lookups scan oldContents by id, so they need oldContents set by parseData first.
     */
    private boolean isExistence(String id){
        for(int i=0;i<oldContents.size();i++){
            LocalBrandBean.Watermark watermark=oldContents.get(i);
            if(id.equals(watermark.id)){
                return true;
            }
        }
        return false;
    }

    private boolean isUpdate(String id,int vertion){
        for(int i=0;i<oldContents.size();i++){
            LocalBrandBean.Watermark watermark=oldContents.get(i);
            if(id.equals(watermark.id) && vertion != watermark.version){
                return true;
            }
        }
        return false;
    }

    /**
     * A watermark's content file is deleted and rewritten when its id exists with a different
     * version or is absent from oldContents. For a new id the version check finds no match, so
     * only the second branch writes.
     */
    private void updateNewContent(List<LocalBrandBean.Watermark> watermarks){
        for(int i=0;i<watermarks.size();i++){
            LocalBrandBean.Watermark watermark=watermarks.get(i);
            if(isUpdate(watermark.id,watermark.version)){
                String path=wmContentPath+"/"+watermark.id;
                FileUtil.deleteFile(path);
                FileUtil.saveFile(path,watermark.content);
            }

            if(!isExistence(watermark.id)){
                String path=wmContentPath+"/"+watermark.id;
                FileUtil.deleteFile(path);
                FileUtil.saveFile(path,watermark.content);
            }
        }
    }


    /**
     * Writes a content file only when none exists, so a file already on disk keeps its content
     * even if the list holds different text.
     */
    private void saveOldContent(){
        for(int i=0;i<oldContents.size();i++){
            LocalBrandBean.Watermark watermark=oldContents.get(i);

            String path=wmContentPath+"/"+watermark.id;
            if(!FileUtil.isFileExists(path)){
                FileUtil.saveFile(path,watermark.content);
            }
        }
    }

    /**
     * 获取本地品牌水印配置
     */
    private void requestAllTeamData(){
        // Sends the request with no parameters. A null result returns without calling the
        // listener, while an error shows the message as a toast and calls back null.
        NetRequest.getFormRequest(BaseAPI.configureWatermark, null,
                LocalBrandBean.class, new OnResponseListener() {
                    @Override
                    public void onComplete(Object o, int type, String url) {
                        if (o == null) return;
                        LocalBrandBean localBrandBean=(LocalBrandBean) o;
                        parseData(localBrandBean,false);
                    }

                    @Override
                    public void onInternError(int i, String s) {
                        ToastUtils.showToast(s);

                        if(listener!=null){
                            listener.callBack(null);
                        }
                    }
                });
    }


    public static final String KEY_WATERMARK_LOCALBRANDID ="key_watermark_localbrandid";

    /**
     * Held in memory only; nothing here persists it.
     */
    public void setWatermark(WaterMarkItemBean bean){
                waterMarkItemBean=bean;
    }

    public WaterMarkItemBean getWaterMarkItemBean(){
        return waterMarkItemBean;
    }

    public String getJson(String id){
        return FileUtil.readFile(wmContentPath+"/"+id);
    }

    public void setLocalBrandId(String brandId){
        SharedPreferencesUtil.getInstance().setValue(KEY_WATERMARK_LOCALBRANDID,brandId);
    }

    public String getLocalBrandId(){
        return SharedPreferencesUtil.getInstance().getValue(KEY_WATERMARK_LOCALBRANDID);
    }

    /**
     * 获取水印信息
     */
    public BrandBean getBrandBean(){
        // Resolves the selected brand id to its content file. Empty content gives null, and a
        // parse failure deletes the file and returns null.
        String id=getLocalBrandId();
        String brandPath=wmContentPath+"/"+id;
        String json=FileUtil.readFile(brandPath);
        if(TextUtils.isEmpty(json)) return null;

        BrandBean brandBean=null;
        try {
            Gson gson=new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            brandBean=gson.fromJson(json,BrandBean.class);
        }catch (Exception e){
            FileUtil.deleteFile(brandPath);
        }

        if(brandBean!=null){
            // An empty titleContent gets the default title text; the customContent and
            // remarkContent defaults apply only when titleContent is present, following the nested
            // order shown.
            if(TextUtils.isEmpty(brandBean.titleContent)){
                brandBean.titleContent="工作记录";
            }else{
                if(TextUtils.isEmpty(brandBean.customContent)){
                    brandBean.customContent="";
                }else {
                    if(TextUtils.isEmpty(brandBean.remarkContent)){
                        brandBean.remarkContent="";
                    }

                }
            }
        }
        return brandBean;
    }

    public void saveJson(String value,String id){
        String brandPath=wmContentPath+"/"+id;

        // The old file is always removed first, so an empty value leaves no file and getBrandBean
        // then returns null for that id.
        FileUtil.deleteFile(brandPath);
        if(TextUtils.isEmpty(value)) return;;

        FileUtil.saveFile(brandPath,value);
    }
    public BaseTeamBean getCreateBaseTeamBean(){///数据统一
        return buildBaseTeamBean;
    }

    /**
     * Overwrites the raw response that initData reads back as its cache on the next run.
     */
    public void setOriginData(String result_data_json) {
        FileUtil.deleteFile(rootJsonPath);
        FileUtil.saveFile(rootJsonPath,result_data_json);
    }

    public void setCreateBaseTeamBean(BaseTeamBean baseTeamBean){
        buildBaseTeamBean=baseTeamBean;
    }

    /**
     * Maps a watermark code to its id through oldContents and stores the id; with no match, the
     * stored id is left unchanged. Needs oldContents filled by parseData.
     */
    public void saveSelectCode(String code) {
        for(int i=0;i<oldContents.size();i++){
            LocalBrandBean.Watermark watermark=oldContents.get(i);
            if(watermark.code.equals(code)){
                setLocalBrandId(watermark.id);
                return;
            }
        }
    }
    /**
     * Reverse lookup from the stored id to its code, or null when no entry matches.
     */
    public String getSelectCode() {
        for(int i=0;i<oldContents.size();i++){
            LocalBrandBean.Watermark watermark=oldContents.get(i);
            if(watermark.id.equals(getLocalBrandId())){
                return watermark.code;
            }
        }
        return null;
    }
}
