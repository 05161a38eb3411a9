/*
 * A dialog title bar that inflates its layout into itself and hands out its title, subtitle and
 * close views for the caller to fill. Both constructors run init, so the view fields are set
 * before any setter is used.
 */
package com.fenrano.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.didi.sdk.base.privatelib.R;

public class PopupTitleBar extends RelativeLayout{

	public TextView titleView;
	public TextView subTitleView;
	public ImageView closeView;
	public Context context;
	
	public PopupTitleBar(Context context) {
		super(context);
		init(context);
	}

	public PopupTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	/**
	 * Inflating with this as the root attaches the layout's children directly to this bar, which
	 * is why findViewById on this finds them.
	 */
	private void init(Context context){
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.v_unified_popup_titlebar, this);
		titleView = (TextView) this.findViewById(R.id.tv_dialog_title);
		subTitleView = (TextView)this.findViewById(R.id.tv_dialog_subtitle);
		closeView = (ImageView) this.findViewById(R.id.iv_dialog_close);
	}
	
	public void setCloseClickListener(View.OnClickListener listener){
		closeView.setOnClickListener(listener);	
	}
	
	public void setSubTitle(String text){
		// A color id of 0 means the subtitle keeps its current text color.
		setSubTitleWithColor(text, 0);
	}

	public void setSubTitleTopMargin(int margin){
		// The cast holds only if the subtitle's parent in the inflated layout is a RelativeLayout.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) subTitleView.getLayoutParams();
		params.topMargin = margin;
		subTitleView.setLayoutParams(params);
	}
	
	public void setTitle(String title) {
		if(!TextUtils.isEmpty(title)){
			titleView.setText(title);
		}else{
			// A null or empty title clears the text rather than leaving the old title in place.
			titleView.setText("");
		}
	}
	
	/**
	 * The title followed by a tail text, e.g. a tip; an empty tail shows the title alone.
	 */
	public void setTitle(String title, String tail) {
		setTitle(title);
		if(!TextUtils.isEmpty(tail)){
			titleView.append(tail);
		}
	}

	public void setShowLine(boolean show){
		findViewById(R.id.title_bar_line).setVisibility(show ? View.VISIBLE : View.GONE);
	}

	public void setTitleMaxLine(int line){
		titleView.setMaxLines(line);
	}
	
	public void setSubTitleWithColor(String text, int colorId){
		// An empty or null text hides the subtitle; a non-empty one sets the text but leaves the
		// view's visibility as it is.
		if(!TextUtils.isEmpty(text)){
			if(colorId != 0){
				subTitleView.setTextColor(context.getResources().getColor(colorId));
			}
			subTitleView.setText(text);
		}else{
			subTitleView.setVisibility(View.GONE);
		}
	}
}
