/*
 * Lists nearby and user-defined locations in a RecyclerView and turns taps into callbacks on a
 * ClickListener that carry an action code. The fragment supplies rows through setData.
 * isLockAddress and locationPath switch the list between three modes: normal, lock mode where rows
 * show a select button, and a display-only mode where the row matching locationPath is highlighted
 * and taps are ignored. onBindViewHolder styles each row by LocationBean.type and attaches a
 * MyClick to its buttons. Both MyClick and the set-as-common label end in clickAddressRoot, which
 * picks the code from whichever button is visible.
 */
package com.android.project.ui.main.location.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.db.Util.DBComAdressUtil;
import com.android.project.db.Util.DBCommonAdressUtil;
import com.android.project.db.bean.LocationBean;
import com.android.project.db.other.DBComAdressBean;
import com.android.project.ui.main.location.LocationFragment;
import com.android.project.ui.main.location.MapAddressUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.util.DialogUtil;

import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public Context mContext;
    public ClickListener mListener;
    /**
     * Rows in display order. This may be null until setData is called, and getItemCount treats
     * null as an empty list.
     */
    public List<LocationBean> data;
    public LocationFragment fragment;
    /**
     * When true, the select button is shown and the set-as-common label hidden, so a row tap
     * reports code 3. Change it through isLockAddress(boolean), which rebinds every row.
     */
    public boolean isLockAddress;
    /**
     * A non-empty value puts the list into display-only mode: the row whose text equals it is
     * highlighted, no row listeners are attached in onBindViewHolder, and MyClick ignores taps.
     */
    public String locationPath;

    public LocationAdapter(Context context, LocationFragment fragment) {
        this.mContext = context;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false keeps the row's layout params as the
        // RecyclerView expects.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_location, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // str starts as the bean's locationPath and may get a prefix below; that same final string
        // is both displayed and compared for selection.
        final LocationBean bean = data.get(position);
        String str = bean.locationPath;
        // Holders are recycled, so each optional view is reset to its default visibility before
        // the branches below turn some back on.
        myViewHolder.leftRel.setVisibility(View.GONE);
        myViewHolder.deleteImg.setVisibility(View.GONE);
        myViewHolder.selectImg.setVisibility(View.GONE);
        myViewHolder.addImg.setVisibility(View.GONE);
        myViewHolder.setAddressText.setVisibility(View.VISIBLE);
        myViewHolder.distanceName.setVisibility(View.VISIBLE);
        // Lock mode skips the per-type styling entirely, so the add and delete buttons stay hidden
        // and only the select button and left area show.
        if (isLockAddress) {
            myViewHolder.leftRel.setVisibility(View.VISIBLE);
            myViewHolder.selectImg.setVisibility(View.VISIBLE);
            myViewHolder.setAddressText.setVisibility(View.GONE);
        } else {
            // Type 0 shows a blue set-as-common label, type 1 the add button with a prefixed name,
            // type 2 the delete button, and type 3 a grey already-common label. Any other value
            // keeps the reset defaults.
            if (bean.type == 0) {
                myViewHolder.setAddressText.setTextColor(BaseApplication.getColorByResId(R.color.back_blue));
                myViewHolder.setAddressText.setText("设为常用");
                myViewHolder.setAddressText.setBackgroundResource(R.drawable.kuang_blue2);
            } else if (bean.type == 1) {
                myViewHolder.setAddressText.setVisibility(View.GONE);
                // Because the prefix becomes part of str, the selection check below compares the
                // prefixed text. For example, path A is shown and compared as the creat string
                // followed by ":  A".
                str = BaseApplication.getStringByResId(R.string.creat) + ":  " + str;
                myViewHolder.addImg.setVisibility(View.VISIBLE);
                myViewHolder.leftRel.setVisibility(View.VISIBLE);
            } else if (bean.type == 2) {
                myViewHolder.setAddressText.setVisibility(View.GONE);
                myViewHolder.deleteImg.setVisibility(View.VISIBLE);
            } else if (bean.type == 3) {
                myViewHolder.setAddressText.setText("常用地点");
                myViewHolder.setAddressText.setTextColor(BaseApplication.getColorByResId(R.color.color_787878));
                myViewHolder.setAddressText.setBackgroundResource(R.drawable.frame_gay5);
            }
        }
        myViewHolder.textView.setText(str);
        // Types 1 and 2 get a fixed label instead of a distance. Other types show the distance in
        // metres and the snippet, so distance 120 with snippet S gives "120米 | S".
        if (bean.type == 1 || bean.type == 2) {
            myViewHolder.distanceName.setText("自定义地点");
        } else {
            myViewHolder.distanceName.setText(bean.distance + "米 | " + bean.snippet);
        }
        //判断这一项是否被选中
        myViewHolder.tipText.setVisibility(View.GONE);
        // In normal and lock modes, the current watermark location decides the highlighted row.
        // When no location is set yet, the first row is highlighted.
        if (TextUtils.isEmpty(locationPath)) {
            if (BaseWaterMarkView.sLocation != null && BaseWaterMarkView.sLocation.equals(str)) {
                myViewHolder.tipText.setVisibility(View.VISIBLE);
                myViewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.back_blue));
            } else if (BaseWaterMarkView.sLocation == null && position == 0) {
                myViewHolder.tipText.setVisibility(View.VISIBLE);
                myViewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.back_blue));
            } else {
                myViewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.black));
            }

            // Each view gets its own MyClick, which captures the position and the bean at bind
            // time.
            myViewHolder.rootRel.setOnClickListener(new MyClick(position, myViewHolder));
            myViewHolder.addImg.setOnClickListener(new MyClick(position, myViewHolder));
            myViewHolder.deleteImg.setOnClickListener(new MyClick(position, myViewHolder));
            myViewHolder.selectImg.setOnClickListener(new MyClick(position, myViewHolder));
        } else {
            // Display-only mode hides the label and highlights only an exact text match with
            // locationPath; every other row uses the B4 colour.
            myViewHolder.setAddressText.setVisibility(View.GONE);
            if (str.equals(locationPath)) {
                myViewHolder.tipText.setVisibility(View.VISIBLE);
                myViewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.back_blue));
            } else {
                myViewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.B4));
            }
        }
        // The label is listened to for every type, but only type 0 reacts. After the dialog is
        // confirmed, the row is first reported as chosen and then saved as common, which rebinds
        // the list.
        myViewHolder.setAddressText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean.type != 0) return;
                DialogUtil.setCommonAddressDilaog((Activity) mContext, new DialogUtil.ClickListener() {
                    @Override
                    public void onClick(boolean confirm) {
                        if (confirm) {
                            clickAddressRoot(myViewHolder.addImg, myViewHolder.selectImg, data.get(position), position);
                            setCommonAddress(bean.mapId, bean.locationPath);

                        }
                    }
                });
            }
        });
    }

    /**
     * 选择这个地点，根据当前显示的按钮决定回调的类型
     */
    private void clickAddressRoot(ImageView addImg, ImageView selectImg, LocationBean mLocationBean, int position) {
        // Order matters here. A visible add button (type 1 outside lock mode) wins and reports
        // position -1 with code 0. Next, a visible select button (lock mode) reports code 3.
        // Otherwise the real position is sent with code 0.
        if (mListener != null) {
            if (addImg.getVisibility() == View.VISIBLE)
                mListener.clickListener(mLocationBean, -1, 0);
            else if (selectImg.getVisibility() == View.VISIBLE)
                mListener.clickListener(mLocationBean, position, 3);
            else
                mListener.clickListener(mLocationBean, position, 0);
        }
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void isLockAddress(boolean isLockAddress) {
        // Every row's button visibility depends on this flag, so all rows must be rebound.
        this.isLockAddress = isLockAddress;
        notifyDataSetChanged();
    }

    public void setCommonAddress(String mapId, String address) {
        // The database write needs both values to be non-empty, but the report and sync calls
        // below run even when the write is skipped.
        if (!TextUtils.isEmpty(mapId) && !TextUtils.isEmpty(address))
            DBCommonAdressUtil.saveAddress(mapId, address);
        MapAddressUtil.requrstAddressReport(mapId, address);
        MapAddressUtil.syncLocationData();
        // Rebinds from the fragment's static list rather than the adapter's current one, so the
        // rows show whatever that list holds after the sync.
        setData(LocationFragment.data);
    }

    /**
     * Views of one item_location row, looked up once per holder and reused across binds.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public LocationBean mLocationBean;
        public int position;
        public RelativeLayout rootRel, leftRel;
        public ImageView addImg, selectImg, deleteImg;
        public TextView tipText, textView, distanceName, setAddressText;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rootRel = itemView.findViewById(R.id.item_location_rootRel);
            leftRel = itemView.findViewById(R.id.item_location_leftRel);
            addImg = itemView.findViewById(R.id.item_location_add);
            selectImg = itemView.findViewById(R.id.item_location_select);
            deleteImg = itemView.findViewById(R.id.item_location_delete);
            tipText = itemView.findViewById(R.id.item_location_tipText);
            textView = itemView.findViewById(R.id.item_location_locationName);
            distanceName = itemView.findViewById(R.id.item_location_distanceName);
            setAddressText = itemView.findViewById(R.id.item_location_setAddressText);
        }
    }

    public void setData(List<LocationBean> list) {
        try {
            // Stores the caller's list reference directly, so the adapter and caller share the
            // same list.
            this.data = list;
            notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    public void setListener(ClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Codes passed as i are 0 to choose a place, 1 to create, 2 to delete and 3 to select in lock
     * mode. Position is -1 when a type 1 row is tapped outside lock mode.
     */
    public interface ClickListener {
        void clickListener(LocationBean bean, int position, int i);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Per-view click handler holding the row position, the holder and the bean read from data at
     * construction, so it acts on the row as it was when bound.
     */
    public class MyClick implements View.OnClickListener {
        public int position;
        public LocationBean mLocationBean;
        public MyViewHolder myViewHolder;

        public MyClick(int position, MyViewHolder myViewHolder) {
            this.position = position;
            this.myViewHolder = myViewHolder;
            mLocationBean = data.get(position);
        }

        @Override
        public void onClick(View view) {
            if (!TextUtils.isEmpty(locationPath)) return;
            // Runs on every accepted tap, before the action is dispatched.
            fragment.initInstructionsRelayout();
            switch (view.getId()) {
                case R.id.item_location_rootRel:
                    // Type 0 rows have a stored use count, read from the record for their mapId.
                    if (mLocationBean.type == 0) {
                        DBComAdressBean bean = DBComAdressUtil.getComAdressBean(mLocationBean.mapId);
                        // With no record or fewer than three recorded uses, the use is recorded
                        // and the row is chosen at once. For example, time 2 selects directly,
                        // while time 3 shows the suggestion dialog first.
                        if (bean == null || bean.time < 3) {
                            DBComAdressUtil.saveItemData(mLocationBean.mapId);
                            clickAddressRoot(myViewHolder.addImg, myViewHolder.selectImg, mLocationBean, position);
                        } else {
                            DialogUtil.setCommonAddressDilaogTip((Activity) mContext, new DialogUtil.ClickListener() {
                                @Override
                                public void onClick(boolean confirm) {
                                    // Whatever the answer, the use is recorded and the row is
                                    // chosen; confirming also saves the place as common first.
                                    if (confirm)
                                        setCommonAddress(mLocationBean.mapId, mLocationBean.locationPath);
                                    DBComAdressUtil.saveItemData(bean);
                                    clickAddressRoot(myViewHolder.addImg, myViewHolder.selectImg, mLocationBean, position);
                                }
                            });
                        }
                    } else {
                        clickAddressRoot(myViewHolder.addImg, myViewHolder.selectImg, mLocationBean, position);
                    }
                    break;
                case R.id.item_location_select:
                    if (mListener != null)
                        mListener.clickListener(mLocationBean, position, 3);//选择
                    break;
                case R.id.item_location_add:
                    if (mListener != null) mListener.clickListener(mLocationBean, position, 1);//创建
                    break;
                case R.id.item_location_delete:
                    if (mListener != null) mListener.clickListener(mLocationBean, position, 2);//删除
                    break;
                default:
                    break;
            }
        }
    }

}
