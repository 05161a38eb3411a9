/*
 * Binds ALbumBean items into album cells through BaseBizAdapter, using the same per-cell rules as
 * the grid album adapter but with no fixed cells around the items. onCreateItemViewHolder builds
 * an AlbumView, and onBindItemViewHolder gives it getItem(pos) and pos. That position reaches
 * ItemClickListener unchanged. isEdit is read at bind time to show or hide the selection icon.
 */
package com.android.project.ui.preview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.project.R;
import com.android.project.db.Util.DBALbumUtil;
import com.android.project.db.bean.ALbumBean;
import com.android.project.util.file.FileUtil;
import com.android.project.view.recycler.BaseBizAdapter;
import com.android.project.view.recycler.SimpleHolder;
import com.bumptech.glide.Glide;

import java.io.File;

public class AlbumEditAdapter extends BaseBizAdapter<ALbumBean, SimpleHolder> {
    public boolean isEdit;

    public ItemClickListener mItemClickListener;

    public void setOnItemClickListener(ItemClickListener itemClickListener){
        mItemClickListener=itemClickListener;
    }

    public interface ItemClickListener{
        public void onClick(View view, int position);
    }

    /**
     * The cast to AlbumView holds because onCreateItemViewHolder creates only that holder type.
     */
    @Override
    public void onBindItemViewHolder(SimpleHolder holder, int pos) {
        ((AlbumView) holder).setData(getItem(pos),pos);
    }

    @Override
    public SimpleHolder onCreateItemViewHolder(ViewGroup parent) {
        return new AlbumView(parent);
    }

    /**
     * No head holder is built by this adapter.
     */
    @Override
    public SimpleHolder onCreateHeadViewHolder(ViewGroup parent) {
        return null;
    }

    /**
     * 当前单元格
     */
    public class AlbumView extends SimpleHolder{

        public Context context;
        public ImageView imageView;
        public ImageView coverImg;
        public ImageView videoPlay;
        public ImageView deleteIcon;

        /**
         * Inflates the cell with the parent's layout parameters but does not attach it;
         * RecyclerView attaches it itself.
         */
        public AlbumView(ViewGroup parent){
            this(parent.getContext(),LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_album,parent,false));
        }

        public AlbumView(Context context,View itemView) {
            super(itemView);

            this.context = context;
            imageView=itemView.findViewById(R.id.item_album_image);
            coverImg=itemView.findViewById(R.id.item_album_coverImg);
            videoPlay = itemView.findViewById(R.id.item_album_videoPlay);
            deleteIcon=itemView.findViewById(R.id.item_album_deleteIcon);
        }

        public void setData(ALbumBean bean,int position) {

            // A null bean returns early, so the holder keeps whatever it showed for its previous
            // item.
            if(null == bean){
                return;
            }
            //edit
            if(isEdit){
                deleteIcon.setVisibility(View.VISIBLE);
            }else{
                deleteIcon.setVisibility(View.GONE);
            }

            // A type of 0 hides the play badge; any other type shows it.
            if(bean.type==0){
                videoPlay.setVisibility(View.GONE);
            }else{
                videoPlay.setVisibility(View.VISIBLE);
            }

            // A missing file removes the database row and clears the image, so a reused holder
            // does not show a stale picture.
            if(!FileUtil.isFileExists(bean.albumPath)){
                DBALbumUtil.deleteItem(bean);
                Glide.with(context).clear(imageView);
            }else{
                Glide.with(context).load(new File(bean.albumPath)).into(imageView);
            }

            // A selected bean shows the selected icon and the cover overlay; an unselected one
            // shows the plain icon and no overlay.
            if(bean.isSelect) {
                deleteIcon.setImageResource(R.drawable.icon_selected_p);
                coverImg.setVisibility(View.VISIBLE);
            }else{
                deleteIcon.setImageResource(R.drawable.icon_selected_n);
                coverImg.setVisibility(View.GONE);
            }

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both listeners report the position captured at bind time, which is the same
                    // index that getItem was given.
                    if(mItemClickListener!=null){
                        mItemClickListener.onClick(v,position);
                    }
                }
            });

            deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mItemClickListener!=null){
                        mItemClickListener.onClick(v,position);
                    }
                }
            });

        }
    }

}
