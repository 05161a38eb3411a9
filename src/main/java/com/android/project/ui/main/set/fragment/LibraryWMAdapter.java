/*
 * Shows watermark entries in a RecyclerView list. Each row has an image, a name and one button
 * whose role depends on the mode chosen at construction. In saved-list mode the button deletes the
 * entry's saved record and drops the row. In browse mode it saves a new record for an entry not
 * yet marked isAdd, unless nine or more records already exist. The adapter keeps its own copy of
 * the list, filled through setData, and each handled click ends with a full refresh so button
 * styles follow the changed isAdd flags.
 */
package com.android.project.ui.main.set.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.db.Util.DBCommonWMUtil;
import com.android.project.db.bean.CommonWMBean;
import com.android.project.ui.main.set.MyWMLibraryActivity;
import com.android.project.ui.main.util.MyDialogFragment;
import com.android.project.ui.main.watermark.bean.WaterMarkItemBean;

import java.util.ArrayList;
import java.util.List;

public class LibraryWMAdapter extends RecyclerView.Adapter {

    /**
     * Adapter-owned list; setData replaces its contents rather than the reference, so the caller's
     * list object is not stored.
     */
    public List<WaterMarkItemBean> data;
    /**
     * Used to inflate rows and show the limit dialog; in saved-list mode it is also cast to
     * MyWMLibraryActivity, so that mode needs that host.
     */
    public FragmentActivity activity;
    /**
     * True selects saved-list mode with a red remove-style button; false selects browse mode,
     * where the button reflects each item's isAdd flag.
     */
    public boolean isMyWMLibrary;

    public LibraryWMAdapter(FragmentActivity context, boolean isMyWMLibrary) {
        activity = context;
        this.isMyWMLibrary = isMyWMLibrary;
        data = new ArrayList<>();
    }

    /**
     * A null argument just empties the list; the whole list is then redrawn.
     */
    public void setData(List<WaterMarkItemBean> librarys) {

        data.clear();
        if (librarys != null) {
            data.addAll(librarys);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        MyViewHolder myholder = (MyViewHolder) holder;

        final WaterMarkItemBean waterMarkItemBean = data.get(position);

        // Text and background are set on every bind because holders are reused; a recycled row
        // from an added entry would otherwise keep the gray style.
        if(isMyWMLibrary){
            myholder.btn.setText("移除");
            myholder.btn.setBackgroundResource(R.drawable.back_btn_red);
        }else{
            if(waterMarkItemBean.isAdd){
                myholder.btn.setText("已置顶");
                myholder.btn.setBackgroundResource(R.drawable.back_btn_gray);
            }else{
                myholder.btn.setText("置顶");
                myholder.btn.setBackgroundResource(R.drawable.back_btn);
            }

        }

        myholder.name.setText(waterMarkItemBean.name);
        myholder.imageView.setImageResource(waterMarkItemBean.drawableID);
        myholder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(isMyWMLibrary){
                    // Looks up the saved record by the entry's tag and deletes it, then removes
                    // the row at the bound position and lets the activity update its empty state.
                    DBCommonWMUtil.deleteItem(DBCommonWMUtil.findItem(waterMarkItemBean.tag));
                    data.remove(position);
                    ((MyWMLibraryActivity)activity).setEmpty();
                }else if(!waterMarkItemBean.isAdd){

                    List<CommonWMBean> tempDatas = DBCommonWMUtil.getAllData();


                    // With nine records already saved, the dialog is shown and nothing is saved;
                    // with eight, the save goes ahead and the count becomes nine.
                    if(tempDatas != null && tempDatas.size() >= 9){
                        MyDialogFragment.newInstance("").show(activity.getSupportFragmentManager(),"myAlert");
                        return;
                    }

                    // The flag is set before the refresh below, so the row redraws in the gray
                    // added state; the current time in milliseconds becomes the new record's id.
                    waterMarkItemBean.isAdd = true;
                    CommonWMBean commonWMBean = new CommonWMBean();
                    commonWMBean.commonWMId = System.currentTimeMillis();
                    commonWMBean.name = waterMarkItemBean.name;
                    commonWMBean.tag = waterMarkItemBean.tag;
                    DBCommonWMUtil.saveItem(commonWMBean);
                }

                // Reached on every path except the limit dialog, including a click on an already
                // added entry where nothing changed; rebinding all rows also renews the positions
                // captured by the listeners.
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_librarywm, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }


    /**
     * Holds the three row views, looked up once per inflated item_librarywm layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView name;
        public Button btn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.item_librarywm_img);
            name = itemView.findViewById(R.id.item_librarywm_name);
            btn = itemView.findViewById(R.id.item_librarywm_btn);

        }
    }
}
