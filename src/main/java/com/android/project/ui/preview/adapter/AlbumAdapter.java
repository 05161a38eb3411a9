/*
 * Fills a RecyclerView with album cells built from a list of ALbumBean, with one fixed cell before
 * the items and one after them. Positions 0 and getItemCount()-1 are the fixed cells, and adapter
 * position p maps to mData.get(p-1). With 3 beans the count is 5, and positions 1 to 3 read
 * indexes 0 to 2. When the adapter is attached to a GridLayoutManager, each fixed cell spans a
 * full row. Binding reflects each bean's edit and selection state, loads its file with Glide,
 * deletes the database row when the file is missing, and reports clicks with the data index.
 */
package com.android.project.ui.preview.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.db.Util.DBALbumUtil;
import com.android.project.db.bean.ALbumBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.util.file.FileUtil;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

public class AlbumAdapter extends BaseRecyclerAdapter {

    public static final int ITEM_TYPE_COMMON=0;
    public static final int ITEM_TYPE_HEADER=1;
    public static final int ITEM_TYPE_FOOT=2;

    public Context mContext;
    public List<ALbumBean> mData;

    /**
     * isEdit is read only while binding, so a change shows only on cells bound after it.
     */
    public boolean isEdit;

    public AlbumAdapter(Context context,List<ALbumBean> data){
        mContext=context;
        mData=data;
    }

    /**
     * 清除编辑状态
     */
    public void clearEdit(){
        // Clears isSelect on every bean but leaves isEdit unchanged; a null list is skipped and
        // nothing is refreshed.
        if(mData!=null){
            for(int i=0;i<mData.size();i++){
                mData.get(i).isSelect=false;
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        if(mData!=null){
            // Two extra rows hold the fixed cells, so an empty or null list still gives a count of
            // 2.
            return mData.size()+2;
        }
        return 2;
    }

    @Override
    public int getItemViewType(int position) {

        if(position==0){
            return ITEM_TYPE_HEADER;
        }else if(position==getItemCount()-1){
            // The trailing cell returns the same type as the leading one, so both get a
            // HeaderHolder and a full-row span.
            return ITEM_TYPE_HEADER;
        }else{
            return ITEM_TYPE_COMMON;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager manager=recyclerView.getLayoutManager();
        // Other layout managers get no span lookup, and every cell then takes its default size.
        if(manager instanceof GridLayoutManager){
            final GridLayoutManager gridManager=((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 3, for example, a fixed cell takes all 3 columns and
                    // each album cell takes 1.
                    return (getItemViewType(position)==ITEM_TYPE_HEADER
                            || getItemViewType(position)==ITEM_TYPE_FOOT)?gridManager.getSpanCount():1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        if(holder instanceof MyViewHolder){
            // Subtracting 1 skips the leading fixed cell. The trailing cell is a HeaderHolder, so
            // this branch never indexes past the list.
            ALbumBean bean=mData.get(position-1);

            //edit
            if(isEdit){
                ((MyViewHolder) holder).deleteIcon.setVisibility(View.VISIBLE);
            }else{
                ((MyViewHolder) holder).deleteIcon.setVisibility(View.GONE);
            }

            // A type of 0 hides the play badge; any other type shows it.
            if(bean.type==0){
                ((MyViewHolder) holder).videoPlay.setVisibility(View.GONE);
            }else{
                ((MyViewHolder) holder).videoPlay.setVisibility(View.VISIBLE);
            }

            // A missing file removes the bean's database row, but the bean stays in mData until
            // setData supplies a new list. Clearing the image keeps a recycled holder from showing
            // the previous cell's picture.
            if(!FileUtil.isFileExists(bean.albumPath)){
                DBALbumUtil.deleteItem(bean);
                Glide.with(mContext).clear(((MyViewHolder) holder).imageView);
            }else{
                Glide.with(mContext).load(new File(bean.albumPath)).into(((MyViewHolder) holder).imageView);
            }

            // A selected bean shows the selected icon and the cover overlay; an unselected one
            // shows the plain icon and hides the overlay.
            if(bean.isSelect) {
                ((MyViewHolder) holder).deleteIcon.setImageResource(R.drawable.icon_selected_p);
                ((MyViewHolder) holder).coverImg.setVisibility(View.VISIBLE);
            }else{
                ((MyViewHolder) holder).deleteIcon.setImageResource(R.drawable.icon_selected_n);
                ((MyViewHolder) holder).coverImg.setVisibility(View.GONE);
            }

            ((MyViewHolder) holder).imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mItemClickListener!=null){
                        // Reports the data index, worked out from the position this holder was
                        // bound at.
                        mItemClickListener.onClick(v,position-1);
                    }
                }
            });

            ((MyViewHolder) holder).deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mItemClickListener!=null){
                        mItemClickListener.onClick(v,position-1);
                    }
                }
            });

        }else if(holder instanceof HeaderHolder){
            //不需要加载动态数据,固定.
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder=null;
        View view=null;
        // Both fixed types inflate the same layout and get a HeaderHolder; every other type gets a
        // MyViewHolder.
        if(viewType==ITEM_TYPE_HEADER || viewType==ITEM_TYPE_FOOT){
            view= LayoutInflater.from(mContext).inflate(R.layout.item_album_ads,parent,false);
            holder=new HeaderHolder(view);

        }else{
            view= LayoutInflater.from(mContext).inflate(R.layout.item_album,parent,false);
            holder=new MyViewHolder(view);
        }
        return holder;
    }

    /**
     * 当前单元格
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        public ImageView imageView;
        public ImageView coverImg;
        public ImageView videoPlay;
        public ImageView deleteIcon;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView=itemView.findViewById(R.id.item_album_image);
            coverImg=itemView.findViewById(R.id.item_album_coverImg);
            videoPlay = itemView.findViewById(R.id.item_album_videoPlay);
            deleteIcon=itemView.findViewById(R.id.item_album_deleteIcon);
        }
    }

    /**
     * 固定的（广告等)
     */
    public class HeaderHolder extends RecyclerView.ViewHolder{

        public RelativeLayout rootRel;

        public HeaderHolder(@NonNull View itemView) {
            super(itemView);

            rootRel=itemView.findViewById(R.id.item_album_ads_rootRel);
        }
    }

    /**
     * 刷新数据
     * @param data
     */
    public void setData(List<ALbumBean> data){
        // Replaces the list reference and redraws every row, fixed cells included.
        mData=data;
        notifyDataSetChanged();
    }


    public ItemClickListener mItemClickListener;

    public void setOnItemClickListener(ItemClickListener itemClickListener){
        mItemClickListener=itemClickListener;
    }

    /**
     * position is an index into mData, not an adapter position.
     */
    public interface ItemClickListener{
        public void onClick(View view,int position);
    }

}
