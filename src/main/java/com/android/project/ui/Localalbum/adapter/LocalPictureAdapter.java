/*
 * Binds PictureBean items to the cells of a BaseBizAdapter list. Each cell loads the item's
 * thumbnail from albumPath through GlidUtil and shows a play icon for entries that are not
 * pictures. A tap on the image is forwarded, with the bound position, to an optional
 * ItemClickListener registered through setOnItemClickListener.
 */
package com.android.project.ui.Localalbum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.project.R;
import com.android.project.ui.Localalbum.bean.PictureBean;
import com.android.project.util.GlidUtil;
import com.android.project.view.recycler.BaseBizAdapter;
import com.android.project.view.recycler.SimpleHolder;

public class LocalPictureAdapter  extends BaseBizAdapter<PictureBean, SimpleHolder>  {
    /**
     * Holder for one item_localpicture cell; the one-argument constructor inflates the layout with
     * attachment to the parent turned off, leaving attachment to the list.
     */
    public class PictrueView extends SimpleHolder{

        public ImageView imageView;
        public Context context;
		public ImageView videoPlay;

		public PictrueView(ViewGroup parent) {
            this(parent.getContext(), LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_localpicture, parent, false));
        }
        public PictrueView(Context context,View itemConvertView) {
			super(itemConvertView);
			this.context=context;
			imageView=(ImageView) itemConvertView.findViewById(R.id.item_localpicture_image);
			videoPlay=(ImageView) itemConvertView.findViewById(R.id.item_localpicture_videoPlay);
		}
        public void setData(final  PictureBean data , final int position){
			// Null data returns early, so the cell keeps whatever it showed from its previous
			// binding.
			if(data == null){
				return ;
			}
			// Type 0 marks a picture and hides the play icon; any other value shows it, as for a
			// video entry.
			if(data.type == 0){
				videoPlay.setVisibility(View.GONE);
			}else{
				videoPlay.setVisibility(View.VISIBLE);
			}
			GlidUtil.showZhiJiaoIcon(data.albumPath, imageView);
			// A new listener is set on every bind and captures that bind's position.
			// mItemClickListener is read at click time, so a listener registered after binding
			// still receives taps.
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(mItemClickListener != null){
						mItemClickListener.onClick(v,position);
					}
				}
			});
        }
    }

	@Override
	public SimpleHolder onCreateHeadViewHolder(ViewGroup parent) {
		return null;
	}

	/**
	 * The cast holds because onCreateItemViewHolder always returns a PictrueView.
	 */
	@Override
	public void onBindItemViewHolder(SimpleHolder holder, int position) {
		((PictrueView)holder).setData(getItem(position), position);
	}

	@Override
	public SimpleHolder onCreateItemViewHolder(ViewGroup parent) {
		return new PictrueView(parent);
	}

    public ItemClickListener mItemClickListener;
	public interface  ItemClickListener{
	    void onClick(View view , int position);
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
