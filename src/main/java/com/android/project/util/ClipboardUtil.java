/*
 * Wraps the system clipboard, reached through the BaseApplication instance. getClipContent reads
 * the first clipboard item as JSON into a ClipboardBean and returns its code when the action marks
 * a watermark share. On that path it calls clearClipboard. ClipChangedListener only logs changes.
 */
package com.android.project.util;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.android.project.application.BaseApplication;
import com.android.project.pro.bean.util.ClipboardBean;
import com.google.gson.Gson;

public class ClipboardUtil {

    /**
     * 监听剪贴板变化
     */
    public static void ClipChangedListener() {
        ClipboardManager cm = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // Each call registers another listener, which does nothing but print.
        cm.addPrimaryClipChangedListener(new ClipboardManager.OnPrimaryClipChangedListener() {
            @Override
            public void onPrimaryClipChanged() {
                System.out.println("onPrimaryClipChanged()");
            }
        });
    }

    /**
     * 清空剪贴板
     */
    public static void clearClipboard(){
        ClipboardManager clipboardManager = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            try {
                // The current clip is set again first, and then the text is replaced with null.
                // Any exception is printed and swallowed.
                clipboardManager.setPrimaryClip(clipboardManager.getPrimaryClip());
                clipboardManager.setText(null);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }


    /**
     * 获取剪贴板数据
     */
    public static String getClipContent() {
        String copyBean = "";
        try{
            ClipboardManager clipboardManager = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager != null && clipboardManager.hasPrimaryClip() && clipboardManager.getPrimaryClip().getItemCount() > 0) {
                // String.valueOf turns a null item text into the string "null". Gson parses that
                // to a null bean, so the method still returns "".
                String content = String.valueOf(clipboardManager.getPrimaryClip().getItemAt(0).getText());
                if (!TextUtils.isEmpty(content)) {
                    ClipboardBean clipboardBean = new Gson().fromJson(content,ClipboardBean.class);
                    if (clipboardBean != null) {
                        // Only the action "shareWaterMark" yields a code. Every other case returns
                        // "". Only a share code is cleared from the clipboard, so other copied
                        // content stays.
                        if ("shareWaterMark".equals(clipboardBean.action)) {
                            clearClipboard();
                            copyBean = clipboardBean.code;
                        }
                    }
                }
            }

        }catch (Exception e){

        }

        return copyBean;
    }



}
