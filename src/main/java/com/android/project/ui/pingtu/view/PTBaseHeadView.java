/*
 * Base for header views. Each constructor inflates the subclass's layout into this FrameLayout,
 * binds its annotated fields with ButterKnife and then calls setData. Subclasses supply the layout
 * id and fill their views in setData, reading the shared ptTag and clickEditListener.
 */
package com.android.project.ui.pingtu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract  class  PTBaseHeadView extends FrameLayout {

    public  String ptTag;

    public void setClickEditListener(ClickEditListener clickEditListener) {
        this.clickEditListener = clickEditListener;
    }

    public ClickEditListener clickEditListener;

    public interface  ClickEditListener{
        void click();
    }

    public PTBaseHeadView(@NonNull Context context) {
        super(context);
        init();
    }

    public PTBaseHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Order matters: binding needs the inflated children, and setData needs the bound fields.
     * These calls run inside the superclass constructor chain, before any subclass field
     * initializers.
     */
    private void init()  {
        LayoutInflater.from(getContext()).inflate(getContentViewLayoutID(), this);
        ButterKnife.bind(this);
        setData();
    }


    public abstract void setData();

    public abstract  int getContentViewLayoutID();

    /**
     * A timestamp of 0 means the current time. The result uses a year-month-day pattern with
     * Chinese unit characters, in the default locale and time zone.
     */
    public  static String  getTimeFormat(long timeStamp){
         long time = timeStamp ==0 ? System.currentTimeMillis() :timeStamp;
         Date date = new Date(time);
         String dateFormat = "yyyy年M月dd日";
         SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
         return sdf.format(date);
    }

}
