/*
 * Binds the same sequence of images into a RecyclerView, one item per image, and also toggles the
 * host ActionActivity's jump button. Items at positions 0 to 3 overlay paired top and bottom
 * images. Every item but the last advances the activity to the next position when its empty area
 * is tapped. The last item hides the jump button and shows an action button that reports its
 * position to the ClickItemListener.
 */
package com.android.project.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.ui.ActionActivity;

public class ActionAdapter2 extends RecyclerView.Adapter {

    /**
     * Besides being the type 0 data, this array's length decides the button style on the last
     * item.
     */
    public static int[] actionPageIDs = {R.drawable.pic_01,R.drawable.pic_02,R.drawable.pic_03,R.drawable.pic_04,R.drawable.pic_05};//声名数组
    public static int[] actionPageIDs_update = {R.drawable.pic_01,R.drawable.pic_02,R.drawable.pic_03,R.drawable.pic_04};
    /**
     * The top and bottom arrays are index-aligned and hold four entries each, so only positions 0
     * to 3 get overlays.
     */
    public static int[] actionPageIDs_top = {R.drawable.pic_01_top,R.drawable.pic_02_top,R.drawable.pic_03_top,R.drawable.pic_04_top};
    public static int[] actionPageIDs_bottom = {R.drawable.pic_01_bottom,R.drawable.pic_02_bottom,R.drawable.pic_03_bottom,R.drawable.pic_04_bottom};
    public Context mContext;
    public int[] data;
    public ClickItemListener clickItemListener;
    public int type;

    public ActionAdapter2(Context context, int type, ClickItemListener clickItemListener) {
        super();
        this.mContext = context;
        this.type = type;
        this.clickItemListener = clickItemListener;
        if(type == 0) this.data = actionPageIDs;
        else this.data = actionPageIDs_update;
    }

    @Override
    public int getItemCount() {
        return data.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = ((MyViewHolder) holder);

        // With type 0, the fifth item (position 4) lies past the overlay entries and hides both
        // images; with other types every item has them.
        if(position >= actionPageIDs_top.length){
            viewHolder.topImg.setVisibility(View.GONE);
            viewHolder.bottomImg.setVisibility(View.GONE);
        }else {
            viewHolder.topImg.setVisibility(View.VISIBLE);
            viewHolder.bottomImg.setVisibility(View.VISIBLE);
            viewHolder.topImg.setImageResource(actionPageIDs_top[position]);
            viewHolder.bottomImg.setImageResource(actionPageIDs_bottom[position]);
        }

        // The jump button is shown first, and the last-item branch hides it again, so it reflects
        // whichever item was bound last.
        if(mContext instanceof ActionActivity)
            ((ActionActivity)mContext).jumpBtn.setVisibility(View.VISIBLE);
        viewHolder.img.setImageResource(data[position]);
        if(position == data.length - 1){
            if(mContext instanceof ActionActivity)
                ((ActionActivity)mContext).jumpBtn.setVisibility(View.GONE);

            // A recycled holder may still carry the advance listener of an earlier item, so it is
            // cleared here.
            viewHolder.emptyImg.setOnClickListener(null);
            viewHolder.btn.setVisibility(View.VISIBLE);
            // The check uses the five-entry array, not data. Type 0's last item (position 4) gets
            // the white background with blue text, while other types' last item (position 3) gets
            // back_btn with white text.
            if(position == actionPageIDs.length - 1){
                viewHolder.btn.setBackgroundResource(R.drawable.back_btn_white_30);
                viewHolder.btn.setTextColor(mContext.getResources().getColor(R.color.back_blue));
            }else {
                viewHolder.btn.setBackgroundResource(R.drawable.back_btn);
                viewHolder.btn.setTextColor(mContext.getResources().getColor(R.color.white));
            }
            viewHolder.btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickItemListener != null) clickItemListener.clickBtn(position);
                }
            });
        }else {
            // Tapping the empty area asks the activity to move to position + 1.
            viewHolder.emptyImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mContext instanceof ActionActivity)
                        ((ActionActivity)mContext).selectPosition(position + 1);
                }
            });
            // A recycled holder may still show the button from a last item, so it is hidden here.
            viewHolder.btn.setVisibility(View.GONE);
            ((ActionActivity)mContext).jumpBtn.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent without attaching applies the XML layout parameters and leaves
        // attaching to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_action2, parent,false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }
    /**
     * Looks up the five child views once per created item view so binding can reuse them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        public ImageView        emptyImg;
        public ImageView        topImg;
        public ImageView        bottomImg;
        public ImageView        img;
        public Button           btn;

        public MyViewHolder(@NonNull View view) {
            super(view);
            emptyImg = view.findViewById(R.id.item_action2_empty);
            img = view.findViewById(R.id.item_action2_img);
            topImg = view.findViewById(R.id.item_action2_topImg);
            bottomImg = view.findViewById(R.id.item_action2_bottomImg);
            btn = view.findViewById(R.id.item_action2_btn);
        }
    }


    /**
     * Receives the zero-based position of the last item when its button is tapped.
     */
    public interface ClickItemListener{
        void clickBtn(int position);
    }
}
