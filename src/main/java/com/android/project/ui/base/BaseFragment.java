package com.android.project.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.project.pro.eventbus.EventCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments. onCreateView inflates getContentViewLayoutID and binds the
 * ButterKnife fields; onViewCreated registers on EventBus when isBindEventBusHere is true and
 * calls initViewsAndEvents. EventCenter events arrive on the main thread in subBusComming;
 * messages sent to mHandler arrive in handleMessage. onDestroyView undoes all of it, so bound
 * views and mHandler are null once the view is gone.
 */
public abstract class BaseFragment extends Fragment {

    /** Main-thread handler whose messages go to handleMessage; null while there is no view. */
    public Handler mHandler;
    /** The host activity, kept from onAttach. */
    public Context mContext;
    public Activity mActivity;
    public Unbinder mUnbinder;

    public abstract int getContentViewLayoutID();

    public abstract void initViewsAndEvents();

    public abstract void handleMessage(Message msg);

    public abstract boolean isBindEventBusHere();

    public abstract void subBusComming(EventCenter eventCenter);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getContentViewLayoutID();
        if (layoutId == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(layoutId, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                BaseFragment.this.handleMessage(msg);
            }
        };
        if (isBindEventBusHere() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViewsAndEvents();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            subBusComming(eventCenter);
        }
    }

    /**
     * The host activity, or null when the fragment is not attached.
     */
    public Activity getHostActivity() {
        return getActivity();
    }

    /** The host activity's loading spinner. */
    public void progressDialogShow() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).progressDialogShow();
        }
    }

    public void progressDismiss() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).progressDismiss();
        }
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
