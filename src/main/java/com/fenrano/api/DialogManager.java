/*
 * Holds app-wide dialog settings in one lazily created shared instance: a context, a callback, a
 * locale provider and a DialogStyle. init() fills that style with colors read from resources.
 */
package com.fenrano.api;

import android.content.Context;

import com.didi.sdk.base.privatelib.R;

import java.util.Locale;

/**
 * DialogManager A Dialog Manager
 */
public class DialogManager {
    public Context mContext;
    public DialogCallback callback;
    public DialogStyle style=new DialogStyle();
    public static DialogManager instance;
    public LocaleProvider localeProvider;

    /**
     * Creates the instance on the first call and returns the same object afterwards. It starts
     * with a default DialogStyle and has no context until init runs.
     */
    public static DialogManager getInstance() {
        if (instance == null) {
            instance = new DialogManager();
        }
        return instance;
    }

    public DialogCallback getCallback() {
        return callback;
    }

    public LocaleProvider getLocaleProvider() {
        // With no provider set, returns a new provider that reads Locale.getDefault() on every
        // call.
        return localeProvider == null ? new LocaleProvider(){
            @Override
            public Locale getLocale(){
                return Locale.getDefault();
            }} : localeProvider;
    }

    public DialogStyle getStyle() {
        return style;
    }

    public void setLocaleProvider(LocaleProvider localeProvider) {
        this.localeProvider = localeProvider;
    }

    public void init(Context context) {
        mContext = context;
        // Writes into the style that is current at this moment. A later setStyle replaces that
        // style, and these colors with it.
        style.setBackgroundColor(mContext.getResources().getColor(R.color.common_dialog_recommend_option_txt_color));
        style.setTextColor(mContext.getResources().getColor(R.color.common_dialog_recommend_option_txt_color));
    }

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    public void setStyle(DialogStyle style) {
        this.style = style;
    }
}
