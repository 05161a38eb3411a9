package com.android.project.ui.base;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.util.TextViewUtil;
import com.android.project.view.HeaderView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens. onCreate sets the layout of getContentViewLayoutID (0 sets none),
 * binds the ButterKnife fields, registers on EventBus when isBindEventBusHere is true and then
 * calls initViewsAndEvents. EventCenter events arrive on the main thread in subBusComming;
 * messages sent to mHandler arrive in handleMessage. onDestroy undoes all of it.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Main-thread handler whose messages go to handleMessage; null after onDestroy. */
    public Handler mHandler;
    /** The title bar: the layout's R.id.header_view, or one added above the layout. */
    public HeaderView mHeadView;
    public Unbinder mUnbinder;
    public ProgressDialog progressDialog;

    public abstract int getContentViewLayoutID();

    public abstract void initViewsAndEvents();

    public abstract void handleMessage(Message msg);

    public abstract boolean isBindEventBusHere();

    public abstract void subBusComming(EventCenter eventCenter);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                BaseActivity.this.handleMessage(msg);
            }
        };
        int layoutId = getContentViewLayoutID();
        if (layoutId != 0) {
            setContentView(layoutId);
            initHeadView();
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        mUnbinder = ButterKnife.bind(this);
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
        initViewsAndEvents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressDismiss();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            subBusComming(eventCenter);
        }
    }

    /**
     * Takes the layout's HeaderView; a layout without one gets a title bar added above it, hidden
     * until something is put into it.
     */
    private void initHeadView() {
        View header = findViewById(R.id.header_view);
        if (header instanceof HeaderView) {
            mHeadView = (HeaderView) header;
            return;
        }
        ViewGroup content = findViewById(android.R.id.content);
        if (content == null || content.getChildCount() != 1) {
            return;
        }
        View layout = content.getChildAt(0);
        content.removeView(layout);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final HeaderView headerView = new HeaderView(this);
        headerView.setVisibility(View.GONE);
        headerView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                headerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                if (headerView.getChildCount() <= 1) {
                    headerView.setVisibility(View.GONE);
                }
            }
        });
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        root.addView(headerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        root.addView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        content.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mHeadView = headerView;
    }

    /**
     * Screens with a title bar: a white status bar with dark icons.
     */
    public void initCommonWindow() {
        setStatusBar(Color.WHITE, true, false);
    }

    /**
     * A status bar in the given color; the icons are dark on a light color and light on a dark one.
     */
    public void initCommonWindow(@ColorRes int colorId) {
        int color = ContextCompat.getColor(this, colorId);
        setStatusBar(color, ColorUtils.calculateLuminance(color) > 0.5, false);
    }

    /**
     * The layout runs under a transparent status bar; isDarkFont picks dark icons (for light pages)
     * or light ones (for the camera and other dark pages).
     */
    public void initCommonWindowEmpty(boolean isDarkFont) {
        setStatusBar(Color.TRANSPARENT, isDarkFont, true);
    }

    /**
     * A black status bar with light icons.
     */
    public void initCommonWindowBlack() {
        setStatusBar(Color.BLACK, false, false);
    }

    /**
     * Hides the status bar.
     */
    public void fullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void setStatusBar(int color, boolean isDarkFont, boolean isDrawBehind) {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        flags &= ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (isDarkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (isDrawBehind) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * Shows the modal loading spinner; a second call while it shows does nothing.
     */
    public void progressDialogShow() {
        if (isFinishing()) {
            return;
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void progressDismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** A team's or a person's logo: the image, or the name drawn as text where there is none. */
    public void setLogo(String logoUrl, String name, View rel, TextView textTop, TextView textBottom, ImageView img) {
        TextViewUtil.setLogo(logoUrl, name, rel, textTop, textBottom, img);
    }

    /**
     * The backend's success flag: a non-empty string of at most two characters.
     */
    public boolean isRequestSuccess(String success) {
        if (TextUtils.isEmpty(success)) {
            return false;
        }
        return success.length() <= 2;
    }
}
