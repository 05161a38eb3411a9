/*
 * A fragment that lets the user pick a place name for the host screen and sends the choice back
 * through setLocationPath. setData fills the static data list with stored locations from
 * DBLocationUtil and asks GaoDeLocation to append nearby points. Which lookup it uses depends on
 * BaseWaterMarkView.pageType, and the callbacks end in addData. Typing in searchEdit runs
 * getDataSub, which shows a filtered temporary list and sets isTempData so that later async
 * callbacks leave it alone. Locking a place stores it under "key_constant_location", and
 * initLockBtn then hides the search, edit and refresh controls. initViewsAndEvents must run before
 * initData, because initData reads mLocationAdapter, which initRecycleView creates.
 */
package com.android.project.ui.main.location;

import android.content.Intent;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.db.Util.DBLocationUtil;
import com.android.project.db.bean.LocationBean;
import com.android.project.db.bean.PoiBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.gaodelbs.GaoDeLocation;
import com.android.project.ui.interinface.CallBackListener;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.location.activity.CommonlyUsedLocationActivity;
import com.android.project.ui.main.location.activity.SearchLocationActivity;
import com.android.project.ui.main.location.adapter.LocationAdapter;
import com.android.project.ui.main.team.teamwatermark.TeamWMEditActivity;
import com.android.project.ui.main.watermark.dialog.StringListView;
import com.android.project.ui.main.watermark.util.CityShowList;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.util.GPSTransToAMap;
import com.android.project.util.NetworkUtils;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.SoftKeyboardUtil;
import com.android.project.util.ToastUtils;
import com.android.project.view.BuildContentView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class LocationFragment extends BaseFragment implements LocationAdapter.ClickListener {

    /**
     * Type codes for locationType. The fragment never branches on them; it only passes the stored
     * value to the host's setLocationData.
     */
    public final static int LOCATIONTYPE_VIEW = 0;//View
    public final static int LOCATIONTYPE_EDITINFO = 1;//编辑信息
    public final static int LOCATIONTYPE_BUILDEDITFRAGMENT = 2;//楼盘
    public final static int LOCATIONTYPE_POLICEEDITFRAGMENT = 3;//警务
    public final static int LOCATIONTYPE_COMMONEDITFRAGMENT = 4;//常用
    public final static int LOCATIONTYPE_CONFIGUREEDITFRAGMENT = 5;//配置

    @BindView(R.id.fragment_localpicture_addressList)
    public RelativeLayout addressList;
    @BindView(R.id.fragment_locationstreet_buildContentView)
    public BuildContentView buildContentView;
    @BindView(R.id.fragment_locationstreet_editLinear)
    public LinearLayout editLinear;
    @BindView(R.id.fragment_locationstreet_instructionsRelayout)
    public RelativeLayout instructionsRelayout;
    @BindView(R.id.fragment_locationstreet_locationRecyclerRel)
    public RelativeLayout locationRecyclerRel;
    @BindView(R.id.fragment_locationstreet_locationRecyclerView)
    public RecyclerView myRecyclerView;
    @BindView(R.id.fragment_locationstreet_notSetLocation)
    public View notSetLocation;

    @BindView(R.id.fragment_locationstreet_positioningSetLinear)
    public LinearLayout positioningSetLinear;
    @BindView(R.id.fragment_locationstreet_progress)
    public ProgressBar progress;
    @BindView(R.id.fragment_locationstreet_refreshLinear)
    public View refreshLinear;
    @BindView(R.id.fragment_locationstreet_searchDeleteImg)
    public ImageView deleteImg;
    @BindView(R.id.fragment_locationstreet_searchEdit)
    public EditText searchEdit;
    @BindView(R.id.fragment_locationstreet_searchRel)
    public RelativeLayout searchRel;
    @BindView(R.id.fragment_locationstreet_swipeRefresh)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.fragment_locationstreet_stringListView)
    public StringListView stringListView;
    @BindView(R.id.fragment_locationstreet_title)
    public TextView title;
    @BindView(R.id.fragment_localpicture_albumNameLinear)
    public LinearLayout albumNameLinear;
    @BindView(R.id.tips_search_location_tipsText)
    public TextView tipsText;
    /**
     * Preference key for the instructions panel. When it reads back null, initViewsAndEvents shows
     * the panel once and writes the key, so later visits hide it.
     */
    public String KEY_LOCATION_PROMPT = null;

    /**
     * Static, so every instance of the fragment shares it. It holds the stored locations followed
     * by any points appended by GaoDeLocation, and search filtering reads from it.
     */
    public static List<LocationBean> data;

    /**
     * Page number passed to the GaoDeLocation searches; every full reload in setData resets it to
     * 1.
     */
    public int adressPageNum = 1;
    /**
     * Count of stored DB locations at the last full load. setData compares it with the adapter's
     * item count to tell whether points were appended after them.
     */
    public int locationDataSize = 0;
    /**
     * True from initData until the next onResume. While it is true, setData may redraw the
     * existing list instead of fetching again.
     */
    public boolean isShowLocationPage;

    public LocationAdapter mLocationAdapter;
    /**
     * While true, the no-argument addData skips updating the adapter, so a late GaoDeLocation
     * callback cannot replace the results currently shown.
     */
    public boolean isTempData;//临时数据-搜索数据

    public int locationType;

    /**
     * Target of every GaoDeLocation callback in setData. It syncs through MapAddressUtil, then
     * shows the shared list unless search results are on screen.
     */
    private void addData() {
        MapAddressUtil.syncLocationData();

        if (!isTempData) {
            addData(data);
        }
    }

    /**
     * Replaces the adapter contents and then decides, from the same list, whether the no-network
     * view is needed.
     */
    private void addData(List<LocationBean> list) {
        mLocationAdapter.setData(list);
        showNetworkError(list);
    }

    /**
     * Saves the path through DBLocationUtil. Only a non-null result is put at the head of data and
     * sent to the host; otherwise nothing is sent.
     */
    private void addPath(String locationPath) {
        LocationBean locationBean = DBLocationUtil.saveLocationPath(locationPath);
        if (locationBean != null) {
            data.add(0, locationBean);
            setLocationPath(locationBean.locationPath);
        }
    }

    @Override
    public void clickListener(LocationBean locationBean, int position, int clickType) {
        SoftKeyboardUtil.hideSoftInput(getActivity());
        if (clickType == 0) {
            if (position == -1) {
                addPath(locationBean.locationPath);
            } else {
                setLocationPath(locationBean.locationPath);
            }
        } else if (clickType == 1) {
            addPath(locationBean.locationPath);

        } else if (clickType == 2) {
            DBLocationUtil.deleteItem(locationBean);
            data.remove(locationBean);
        } else if (clickType == 3) {
            closeSelectLocation(locationBean);
            setLocationPath(locationBean.locationPath);
            ToastUtils.showToast("锁定地址后，地址将不会变动");
        }
        searchEdit.setText("");
    }

    /**
     * 关闭选择选项
     */
    private void closeSelectLocation(LocationBean locationBean) {
        // A null bean, as sent by the recycler close button, leaves any stored locked path
        // unchanged. In every case the controls are re-evaluated and the list panel is hidden.
        if (locationBean != null) {
            String locationPath = locationBean.locationPath;
            SharedPreferencesUtil.getInstance().setValue("key_constant_location", locationPath);
        }
        initLockBtn();
        albumNameLinear.setVisibility(View.VISIBLE);

        locationRecyclerRel.setVisibility(View.GONE);
        mLocationAdapter.isLockAddress(false);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_locationstreet;
    }

    /**
     * Filters the shared list by what was typed. Example: data holds "A Street" and "B Road".
     * Typing "Road" finds no exact match, so the result is a custom type-1 entry "Road" followed
     * by "B Road". Typing "B Road" returns just that stored entry. Empty text restores the full
     * list.
     */
    private void getDataSub(String content) {
        // data can still be null here if no load has run yet.
        if (data == null) {
            data = new ArrayList<>();
        }
        if (TextUtils.isEmpty(content)) {
            SoftKeyboardUtil.hideSoftInput(getActivity());

            isTempData = false;
            addData(data);
        } else {
            List<LocationBean> locationBeans = new ArrayList<>();
            LocationBean bean = isEqualLocation(content);
            if (bean != null) {
                locationBeans.add(bean);
            } else {
                for (int i = 0; i < data.size(); i++) {
                    String name = data.get(i).locationPath;
                    if (name.contains(content) || name.contains(content)) {
                        locationBeans.add(data.get(i));
                    }
                }
                // The typed text is offered as its own entry, at the head of the list, so it can
                // be picked even when nothing matches.
                LocationBean customLoaction = new LocationBean();
                customLoaction.type = 1;
                customLoaction.locationPath = content;
                locationBeans.add(0, customLoaction);
            }
            isTempData = true;
            addData(locationBeans);
        }
    }

    /**
     * 判断是否已存在
     */
    private LocationBean isEqualLocation(String name) {
        // Returns the first entry whose path equals name exactly, using a case-sensitive equals.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).locationPath.equals(name)) {
                return data.get(i);
            }
        }
        return null;
    }

    @Override
    public void handleMessage(Message msg) {
    }

    /**
     * Entry point for the host. It clears search mode, marks the page as shown, loads data and
     * then refreshes the lock controls from preferences.
     */
    public void initData(int locationType) {
        this.locationType = locationType;
        isTempData = false;
        isShowLocationPage = true;
        setData();
        initLockBtn();
    }

    private void initEdit() {
        // afterTextChanged also fires for this fragment's own setText("") calls, which is how
        // clearing the box brings back the full list.
        searchEdit.addTextChangedListener(new TextWatcher() {

            public long actionTime;

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    deleteImg.setVisibility(View.VISIBLE);
                } else {
                    deleteImg.setVisibility(View.GONE);
                }
                getDataSub(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                actionTime = System.currentTimeMillis();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Paths chosen in buildContentView are saved and selected the same way as a manual add.
        buildContentView.setClickListener(new BuildContentView.ClickListener() {
            @Override
            public void onClick(int id, String tag, String path) {
                addPath(path);
            }
        });
    }

    /**
     * 隐藏提示说明
     */
    public void initInstructionsRelayout() {
        instructionsRelayout.setVisibility(View.GONE);
    }

    private void initLockBtn() {
        // The locked path also goes to the adapter. An empty or missing value counts as unlocked
        // and shows the controls; any stored path hides them.
        String locationPath = SharedPreferencesUtil.getInstance().getValue("key_constant_location");
        mLocationAdapter.locationPath = locationPath;
        if (TextUtils.isEmpty(locationPath)) {
            searchRel.setVisibility(View.VISIBLE);
            editLinear.setVisibility(View.VISIBLE);
            refreshLinear.setVisibility(View.VISIBLE);
        } else {
            searchRel.setVisibility(View.GONE);
            editLinear.setVisibility(View.GONE);
            refreshLinear.setVisibility(View.GONE);
        }
    }

    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        myRecyclerView.setLayoutManager(linearLayoutManager);
        // The fragment is the adapter's click listener. Any change of scroll state hides the
        // instructions panel.
        mLocationAdapter = new LocationAdapter(getContext(), this);
        mLocationAdapter.setListener(this);
        myRecyclerView.setAdapter(mLocationAdapter);
        myRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                initInstructionsRelayout();
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void initStringListView() {
        stringListView.setClickListener(new StringListView.ClickListener() {
            @Override
            public void setContent(int index, int type) {
                if (type == StringListView.STRINGLISTTYPE_CITY) {
                    // The chosen city index is stored, then setTitle reloads the title from
                    // CityShowList.
                    SharedPreferencesUtil.getInstance().setLongValue("key_cityshowlist_position", index);
                    setTitle();
                }
            }
        });
    }

    @Override
    public void initViewsAndEvents() {
        tipsText.setText("定位提示：只能选取附近300米以内的地点");
        // initRecycleView must come before initLockBtn, which writes to mLocationAdapter.
        initRecycleView();
        initEdit();

        initLockBtn();
        initStringListView();
        // Raises the instructions panel so it draws above the list when it is visible.
        instructionsRelayout.bringToFront();
        // Pull-to-refresh and load-more are turned off; reloading happens only through the refresh
        // control.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);

        if (SharedPreferencesUtil.getInstance().getValue(KEY_LOCATION_PROMPT) == null) {
            SharedPreferencesUtil.getInstance().setValue(KEY_LOCATION_PROMPT, "location_prompt");
            instructionsRelayout.setVisibility(View.VISIBLE);
        } else {
            initInstructionsRelayout();
        }
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @OnClick({R.id.fragment_locationstreet_close, R.id.fragment_locationstreet_searchRel, R.id.fragment_locationstreet_editLinear,
            R.id.fragment_locationstreet_searchEdit, R.id.fragment_locationstreet_searchDeleteImg,
            R.id.fragment_locationstreet_positioningSetBtn, R.id.fragment_locationstreet_positioningSetLinear,
            R.id.fragment_locationstreet_refreshLinear, R.id.fragment_locationstreet_titleLinear,
            R.id.fragment_locationstreet_locationRecycler_close, R.id.item_locationset_layout_btn , R.id.fragment_locationstreet_instructionsRelayout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_locationstreet_close:
                searchEdit.setText("");
                // Sends BaseWaterMarkView.sLocation back to the host and clears the search text.
                setLocationPath(BaseWaterMarkView.sLocation);
                break;
            case R.id.fragment_locationstreet_searchRel:
            case R.id.fragment_locationstreet_searchEdit:
            case R.id.fragment_locationstreet_positioningSetBtn:
            case R.id.fragment_locationstreet_positioningSetLinear:
                // Four different controls all open the search screen.
                SearchLocationActivity.jump(getActivity());
                initInstructionsRelayout();
                MobclickAgent.onEvent(BaseApplication.getContext(), "location_search");

                break;
            case R.id.fragment_locationstreet_editLinear:
                CommonlyUsedLocationActivity.jump(mActivity);
                initInstructionsRelayout();
                MobclickAgent.onEvent(BaseApplication.getContext(), "location_commonly");
                break;
            case R.id.fragment_locationstreet_refreshLinear:
                // This clears the cached location, reloads the list and shows the progress bar for
                // 1200 ms.
                BaseWaterMarkView.sLocation = null;
                setData();
                addressList.setVisibility(View.GONE);
                progress.setVisibility(View.VISIBLE);
                // The delay is fixed and not tied to the load callback. After it, the runnable
                // shows the list, hides the progress bar and the no-network view, and shows a
                // toast.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addressList.setVisibility(View.VISIBLE);
                        progress.setVisibility(View.GONE);
                        notSetLocation.setVisibility(View.GONE);
                        ToastUtils.showToast(BaseApplication.getStringByResId(R.string.location_refresh_end));
                    }
                }, 1200);
                initInstructionsRelayout();
                break;
            case R.id.fragment_locationstreet_searchDeleteImg:
                searchEdit.setText("");
                break;
            case R.id.fragment_locationstreet_titleLinear:
                setStringListViewVisibility();
                initInstructionsRelayout();
                break;
            case R.id.fragment_locationstreet_locationRecycler_close:
                // Passing null closes the list panel without changing the stored lock.
                closeSelectLocation(null);
                initInstructionsRelayout();
                break;
            case R.id.item_locationset_layout_btn:
                // Opens the system settings screen.
                startActivity(new Intent(Settings.ACTION_SETTINGS));
                break;
            case R.id.fragment_locationstreet_instructionsRelayout:
                initInstructionsRelayout();
                break;
        }
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {
    }

    /**
     * 搜索点击条目
     */
    public void clickSearchAdress(PoiBean bean) {
        // A null bean is ignored. Otherwise the name goes to the host directly, without being
        // saved to DBLocationUtil.
        if (bean == null) {
            return;
        }
        setLocationPath(bean.name);
    }

    /**
     * 设置数据
     */
    private void setData() {
        // initData sets isShowLocationPage just before calling here, so when the adapter holds
        // more rows than the stored locations counted at the last load, the list already has its
        // appended points and is only redrawn, with no new fetch, unless a fix at another place
        // has dropped the stored points since.
        if (isShowLocationPage && mLocationAdapter.getItemCount() > locationDataSize
                && GaoDeLocation.getInstance().gaoDeBean.pois != null) {
            mLocationAdapter.notifyDataSetChanged();
            return;
        }

        // Full reload: the title is refreshed and the shared list is replaced with a fresh copy
        // from the DB.
        adressPageNum = 1;
        setTitle();
        data = DBLocationUtil.getLocationData();
        // When the DB returns null, an empty list is used and locationDataSize keeps its previous
        // value.
        if (data != null) {
            locationDataSize = data.size();
        } else {
            data = new ArrayList<>();
        }


        // pageType 0 appends points through addPoi. pageType 1 uses LocationUtil's local data when
        // it is present, otherwise searchPoi. Any other value starts no lookup, so the list is
        // never pushed to the adapter.
        if (BaseWaterMarkView.pageType == 0) {
            GaoDeLocation.getInstance().addPoi(data, new CallBackListener() {
                @Override
                public void callBack(boolean b) {
                    addData();
                }
            });
        } else if (BaseWaterMarkView.pageType == 1) {

            // With a local feature name, that name is appended as a plain entry. The local search
            // then runs on the coordinates converted by GPSTransToAMap, passed in the order the
            // array returns them.
            if (!TextUtils.isEmpty(LocationUtil.mLocalFeature)) {
                LocationBean locationBean = new LocationBean();
                locationBean.locationPath = LocationUtil.mLocalFeature;
                data.add(locationBean);

                double[] d = GPSTransToAMap.transform(LocationUtil.mLocalLatitude, LocationUtil.mLocalLongitude);
                GaoDeLocation.getInstance().searchLocalPoi(data, adressPageNum, d[0], d[1], new CallBackListener() {
                    @Override
                    public void callBack(boolean b) {
                        addData();
                    }
                });
            } else {
                GaoDeLocation.getInstance().searchPoi(data, adressPageNum, new CallBackListener() {
                    @Override
                    public void callBack(boolean b) {
                        addData();
                    }
                });
            }
        }
    }


    /**
     * 返回地址位置
     */
    private void setLocationPath(String locationPath) {
        // The path and locationType go to whichever of the three host activities matches the type
        // of getActivity(). Any other host receives nothing.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setLocationData(locationPath, locationType);
        } else if (getActivity() instanceof LocalEditActivity) {
            ((LocalEditActivity) getActivity()).setLocationData(locationPath, locationType);
        } else if (getActivity() instanceof TeamWMEditActivity) {
            ((TeamWMEditActivity) getActivity()).setLocationData(locationPath, locationType);
        }
    }

    /**
     * 显示当前城市
     */
    private void setTitle() {
        // title is null before views are bound. An empty city leaves the previous title in place.
        if (title != null && !TextUtils.isEmpty(CityShowList.getCity())) {
            title.setText(CityShowList.getCity());
        }
    }

    /**
     * 显示城市选择列表
     */
    public void setStringListViewVisibility() {
        stringListView.setVisibility(View.VISIBLE);
        stringListView.setType(StringListView.STRINGLISTTYPE_CITY, -1);
    }

    /**
     * 没网处理,有网服务为关
     */
    private void showNetworkError(List<LocationBean> list) {
        // notSetLocation is null before views are bound, so the method does nothing then.
        if (notSetLocation == null) {
            return;
        }
        // Hidden by default. It is shown only for an empty or null list while either the network
        // or the location service is off. A non-empty list also hides the progress bar.
        notSetLocation.setVisibility(View.GONE);
        if (list == null || list.size() == 0){
            if (!NetworkUtils.isNetworkConnected(getContext()) || !NetworkUtils.isLocServiceEnable(getContext())) {
                notSetLocation.setVisibility(View.VISIBLE);
            }
        }else {
            progress.setVisibility(View.GONE);

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Once resumed, later setData calls such as the refresh button fetch again instead of
        // reusing the list, until initData sets the flag again.
        isShowLocationPage = false;
    }
}
