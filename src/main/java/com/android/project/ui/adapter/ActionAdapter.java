/*
 * Pages a fixed sequence of drawable images in a ViewPager: five pages for type 0 and four
 * otherwise. Every page except the last shows a next arrow, and the last shows an enter button
 * whose style depends on type. Views removed by destroyItem go into a cache that instantiateItem
 * reuses before inflating new ones. notifyDataSetChanged sets a countdown equal to the page count,
 * so getItemPosition answers POSITION_NONE that many times and forces attached pages to be
 * rebuilt. Every button reports its page position to the ClickItemListener.
 */
package com.android.project.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.android.project.R;

import com.bumptech.glide.Glide;

import java.util.LinkedList;

public class ActionAdapter extends PagerAdapter {

    public static int[] actionPageIDs = {R.drawable.pic_01,R.drawable.pic_02,R.drawable.pic_03,R.drawable.pic_04,R.drawable.pic_05};//声名数组
    public static int[] actionPageIDs_update = {R.drawable.pic_01,R.drawable.pic_02,R.drawable.pic_03,R.drawable.pic_04};
    public Context mContext;
    public LinkedList<View> mViewCache;
    /**
     * Countdown of pages still to be rebuilt; notifyDataSetChanged sets it and getItemPosition
     * lowers it, and it never goes below 0.
     */
    public int mChildCount;
    /**
     * Refers to one of the shared static arrays without copying it, so changing an entry affects
     * every instance.
     */
    public int[] data;
    public ClickItemListener clickItemListener;
    /**
     * 0 selects the five-image set and blue last-page styling; any other value selects the
     * four-image set.
     */
    public int type;

    public ActionAdapter(Context context, int type, ClickItemListener clickItemListener) {
        this.mContext = context;
        this.type = type;
        if(type == 0) this.data = actionPageIDs;
        else this.data = actionPageIDs_update;
        this.clickItemListener = clickItemListener;
        this.mViewCache = new LinkedList<>();
    }

    @Override
    public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
        // Pages are keyed by their root View, which instantiateItem returns as the key object.
        return arg0 == arg1;
    }

    @Override
    public int getCount() {
        return data.length;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        //mChildCount在这里用作记录"需要更新的页面数量"，当mChildCount>0表示有页面需要更新，
        // 每次调用就对mChildCount减一，直到所有页面更新完毕。
        //返回POSITION_NONE表示把当前的View删除，
        // 再重新加载（再次调用instantiateItem()函数）。
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        // Once the countdown is 0, the default keeps the page; e.g. with 5 pages, the next 5 calls
        // after notifyDataSetChanged return POSITION_NONE.
        return super.getItemPosition(object);
    }

    /**
     * 将页面从容器中移除，并把移除的View加入缓存池mViewCache以便复用。
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View child = (View) object;
        container.removeView(child);
        //全都存入，缓存慢慢找
        mViewCache.add(child);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view;
        if (mViewCache.size() == 0) {
            // 如果mViewCache中没有闲置的View则创建一个
            view = LayoutInflater.from(mContext).inflate(R.layout.item_action_layout, null);
        }else {
            // 如果mViewCache中有闲置的View则直接取出使用，从而避免重复创建View实例，降低开销
            view = mViewCache.removeFirst();
        }
        // A reused view keeps the visibilities and listeners of its previous page, so both
        // branches below set all five visibilities and all three listeners are set again.
        final View      whiteBack = view.findViewById(R.id.item_action_layout_whiteBack);
        final View      blueBack = view.findViewById(R.id.item_action_layout_blueBack);
        final ImageView nextImg = view.findViewById(R.id.item_action_layout_nextImg);
        final TextView  intoBtn = view.findViewById(R.id.item_action_layout_intoBtn);
        final TextView  intoBtnBlue = view.findViewById(R.id.item_action_layout_intoBtn_blue);
        ImageView       img = view.findViewById(R.id.item_action_layout_img);
        Glide.with(mContext).load(data[position]).into(img);
        // On the last page, type 0 shows the blue background with the plain enter button, while
        // other types show the white background with the blue button; e.g. type 1 has 4 pages, so
        // position 3 takes the inner else.
        if(position == data.length - 1){
            if(type == 0) {
                blueBack.setVisibility(View.VISIBLE);
                whiteBack.setVisibility(View.GONE);
                intoBtn.setVisibility(View.VISIBLE);
                intoBtnBlue.setVisibility(View.GONE);
            }else {
                whiteBack.setVisibility(View.VISIBLE);
                blueBack.setVisibility(View.GONE);
                intoBtn.setVisibility(View.GONE);
                intoBtnBlue.setVisibility(View.VISIBLE);
            }
            nextImg.setVisibility(View.GONE);
        }else {
            whiteBack.setVisibility(View.VISIBLE);
            blueBack.setVisibility(View.GONE);
            nextImg.setVisibility(View.VISIBLE);
            intoBtn.setVisibility(View.GONE);
            intoBtnBlue.setVisibility(View.GONE);
        }

        // Each listener captures this call's position, so a click reports the page this view was
        // last bound to; views set to GONE cannot be tapped.
        nextImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) clickItemListener.clickBtn(position);
            }
        });
        intoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) clickItemListener.clickBtn(position);
            }
        });
        intoBtnBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) clickItemListener.clickBtn(position);
            }
        });

        // The two -1 values are width and height, i.e. MATCH_PARENT, so each page fills the pager;
        // the view is returned as its key.
        container.addView(view, -1, -1);
        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        // 调用notifyDataSetChanged立即更新数据并刷新当前页面，保证在异步设置数据后能够不用等到滑动到下一个非当前页面重新加载时才更新数据。
        mChildCount = getCount();
        // The countdown is set before super because super makes the pager ask getItemPosition
        // about its current pages.
        super.notifyDataSetChanged();
    }

    /**
     * Receives the zero-based page whose button was tapped.
     */
    public interface ClickItemListener{
        void clickBtn(int position);
    }
}
