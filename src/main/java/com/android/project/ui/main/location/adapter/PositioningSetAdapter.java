/*
 * Shows stored address-setting entries, each with an on/off switch, and builds a comma-separated
 * list of the types whose open flag is 0. The entries are loaded from DBDDAddressSetUtil when the
 * adapter is created and can be replaced through setData. Tapping a switch flips the bean's flag
 * in place, saves the bean and redraws, so getAddressSet reflects the taps made so far.
 */
package com.android.project.ui.main.location.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.db.Util.DBDDAddressSetUtil;
import com.android.project.db.bean.DDAddressSetBean;
import com.android.project.view.recycler.BaseAdapter;

import java.util.List;

public class PositioningSetAdapter extends BaseAdapter {
    public Context context;
    public List<DDAddressSetBean> data;

    public PositioningSetAdapter(Context context) {
        this.context = context;
        data = DBDDAddressSetUtil.getAlbumData();
    }

    /**
     * Returns null for a missing or empty list, and an empty string when no entry has open == 0.
     * For example, types 1, 2 and 5 with open values 0, 1 and 0 give "1,5".
     */
    public String getAddressSet() {
        if (data == null || data.size() <= 0) return null;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            DDAddressSetBean bean = data.get(i);
            if (bean.open == 0) {
                // A comma goes before every type except the first one appended.
                if (sb.toString().length() > 0) sb.append(",");
                sb.append(bean.type);
            }
        }
        return sb.toString();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_positioning_set, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final DDAddressSetBean content = data.get(position);
        // open == 0, the state getAddressSet collects, uses the _p switch image; any other value
        // uses _n.
        if (content.open == 0)
            myViewHolder.switchImg.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        else
            myViewHolder.switchImg.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        myViewHolder.nameTxt.setText(content.name);
        // The content text is cleared on every bind so a recycled holder shows no leftover text.
        myViewHolder.contentTxt.setText("");
        //点击开关
        myViewHolder.switchImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips 0 to 1 and anything else to 0, so an unexpected stored value such as 2
                // becomes 0.
                if (content.open == 0) {
                    content.open = 1;
                } else {
                    content.open = 0;
                }
                // The bean is the same object held in data, so the new flag is saved and already
                // visible to getAddressSet before the redraw.
                DBDDAddressSetUtil.saveBean(content);
                notifyDataSetChanged();
            }
        });
    }

    public void setData(List<DDAddressSetBean> data) {
        // A null or empty list is ignored and the current entries are kept.
        if (data == null || data.size() <= 0) return;
        this.data = data;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView nameTxt, contentTxt;
        public ImageView switchImg;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            switchImg = itemView.findViewById(R.id.item_positioning_switch);
            nameTxt = itemView.findViewById(R.id.item_positioning_name);
            contentTxt = itemView.findViewById(R.id.item_positioning_content);
        }
    }
}
