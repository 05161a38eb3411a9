/*
 * ExpandableListView that measures to its full content height and can scroll to a given child by
 * working out its flat list position.
 */
package com.android.project.ui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

public class NestedExpandableListView extends ExpandableListView{
    public int height;

    public NestedExpandableListView(Context context) {
        super(context);
    }

    public NestedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //重新计算ExpandableListView的宽高
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec holds, so AT_MOST lets every
        // row be measured; the parent's requested height is only recorded here.
        height = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec,expandSpec);
    }

    /**
     * Counts one row per earlier group plus its children if expanded, then the target group row,
     * then the child index. Example: group 0 expanded with 3 children, group 1 collapsed, group 2
     * child 1 gives 4 + 1 + 1 + 1 = 7.
     */
    public void scroll(int groupPisition,int childPostion){
        int offset = 0;
        for (int i = 0; i < groupPisition; i++) {
            ++offset;
            if(isGroupExpanded(i)){
                offset += this.getExpandableListAdapter().getChildrenCount(i);
            }
        }
        offset += 1;
        super.smoothScrollToPosition(offset + childPostion);
    }
}
