/*
 * Lets the user switch the API base address between the two BaseAPI values, each shown as the text
 * of its own row. Picking a row records the choice under KEY_SETHOMEURL_RELEASE, switches BaseAPI,
 * hides the view and passes the new base URL to the listener given to showView. Tapping the empty
 * area only hides the view.
 */
package com.android.project.ui.main.watermark.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.util.SharedPreferencesUtil;

public class SetHomeUrlView extends BaseDialogView implements View.OnClickListener {

    public ClickListener listener;
    public static final String KEY_SETHOMEURL_RELEASE = "key_sethomeurl_release";


    public SetHomeUrlView(@NonNull Context context) {
        super(context);
    }

    public SetHomeUrlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.view_sethomeurl;
    }

    @Override
    public void initViewsAndEvents() {
        findViewById(R.id.view_sethomeurl_emptyView).setOnClickListener(this);
        findViewById(R.id.view_sethomeurl_debugRel).setOnClickListener(this);
        findViewById(R.id.view_sethomeurl_releaseRel).setOnClickListener(this);
        ((TextView) findViewById(R.id.view_sethomeurl_debugText)).setText(BaseAPI.baseUrl_debug);
        ((TextView) findViewById(R.id.view_sethomeurl_releseText)).setText(BaseAPI.baseUrl_release);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_sethomeurl_debugRel:
                // The debug choice stores an empty string and the release choice stores "release",
                // so the two choices are kept as distinct values under the same key.
                SharedPreferencesUtil.getInstance().setValue(KEY_SETHOMEURL_RELEASE, "");
                // Order matters: the preference is written, then BaseAPI is switched, then the
                // view is hidden, and the listener is told last.
                BaseAPI.setDebugUrl();
                setVisibility(GONE);
                if (listener != null) {
                    listener.setContent(BaseAPI.baseUrl_debug);
                }
                break;
            case R.id.view_sethomeurl_emptyView:
                setVisibility(GONE);
                break;
            case R.id.view_sethomeurl_releaseRel:
                SharedPreferencesUtil.getInstance().setValue(KEY_SETHOMEURL_RELEASE, "release");
                BaseAPI.setReleaseUrl();
                setVisibility(GONE);
                if (listener != null) {
                    listener.setContent(BaseAPI.baseUrl_release);
                }
                break;
        }
    }

    /**
     * The listener is stored before the view is shown. With a null listener, tapping a row still
     * switches the URL but reports nothing.
     */
    public void showView(ClickListener listener) {
        this.listener = listener;
        setVisibility(VISIBLE);
    }

    public interface ClickListener {
        void setContent(String newUrl);
    }
}
