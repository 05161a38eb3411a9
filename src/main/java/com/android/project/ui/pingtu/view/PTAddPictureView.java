/*
 * Shows an add-picture panel that forwards taps to a ClickViewListener, and uses setSize to set up
 * its placeholder rows. The fields are filled by PTAddPictureView_ViewBinding from the layout
 * given by getContentViewLayoutID. setSize uses currentSelectType to pick one of two rows, the 34
 * row or the 916 row, and uses size to reveal up to two extra placeholder items in it. setSize
 * touches the bound fields, so it can only run after binding.
 */
package com.android.project.ui.pingtu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.view.BaseView;

public class PTAddPictureView extends BaseView {
    @BindView(R.id.view_ptaddpictureview_emptyImg)
    public ImageView emptyImg;
    @BindView(R.id.view_ptaddpictureview_addPictureItem34Linear)
    public View addPictureItem34Linear;
    @BindView(R.id.view_ptaddpictureview_addPicture34Item1)
    public View addPicture34Item1;
    @BindView(R.id.view_ptaddpictureview_addPicture34Item2)
    public View addPicture34Item2;
    @BindView(R.id.view_ptaddpictureview_addPictureItem916Linear)
    public View addPictureItem916Linear;
    @BindView(R.id.view_ptaddpictureview_addPicture916Item1)
    public View addPicture916Item1;
    @BindView(R.id.view_ptaddpictureview_addPicture916Item2)
    public View addPicture916Item2;

    public PTAddPictureView(@NonNull Context context) {
        super(context);
    }

    public PTAddPictureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.view_ptaddpictureview;
    }

    @Override
    public void initViewsAndEvents() {

    }

    /**
     * Only the add-picture container is wired to this handler, and a tap with no listener set is
     * ignored.
     */
    @OnClick({R.id.view_ptaddpictureview_addPictureLinear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_ptaddpictureview_addPictureLinear://添加图片
                if (clickViewListener != null) {
                    clickViewListener.click();
                }
                break;
        }
    }


    /**
     * Null until setClickViewListener is called. It is read at click time, so it may be set or
     * replaced after binding.
     */
    public ClickViewListener clickViewListener;

    public interface ClickViewListener {
        void click();
    }

    public void setClickViewListener(ClickViewListener clickViewListener) {
        this.clickViewListener = clickViewListener;
    }

    /**
     * Sets the chosen row's items to GONE before revealing any, so a later call with a smaller
     * size hides items shown earlier. Example: type 0 with size 3 shows the 34 row and both items;
     * size 2 shows item1 only; size 0 or 1 shows the row alone; size 4 shows item1 only, since it
     * is not 3. Types other than 0 or 1 change only the background color and leave both rows as
     * they were.
     */
    public void setSize(int color,int size,int currentSelectType) {
        emptyImg.setBackgroundColor(color);
        if (currentSelectType == 0) {
            addPicture34Item1.setVisibility(GONE);
            addPicture34Item2.setVisibility(GONE);
            addPictureItem34Linear.setVisibility(VISIBLE);
            addPictureItem916Linear.setVisibility(GONE);
            if (size >= 2) {
                addPicture34Item1.setVisibility(VISIBLE);
                if(size ==3)
                    addPicture34Item2.setVisibility(VISIBLE);
            }
        } else if (currentSelectType == 1) {
            addPicture916Item1.setVisibility(GONE);
            addPicture916Item2.setVisibility(GONE);
            addPictureItem34Linear.setVisibility(GONE);
            addPictureItem916Linear.setVisibility(VISIBLE);
            if (size >= 2) {
                addPicture916Item1.setVisibility(VISIBLE);
                if(size ==3)
                    addPicture916Item2.setVisibility(VISIBLE);
            }
        }
    }
}
