/*
 * Keeps a per-day running total of tracing time in the default shared preferences, under the trace
 * prefix plus a yyyyMMdd date. Callers get the shared instance, call init to load today's total,
 * then start. canTrace and stop each add the time elapsed since mStartTime to mTracedTime. stop
 * also persists the total.
 */
package com.didi.vdr.TraceSensorData;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TraceTimeManger {

    public static TraceTimeManger  MANGER;
    public final String  TRACE_STR = "vdr_trace_date:";
    public final Context           mContext;
    public final SharedPreferences mPreferences;
    public final SharedPreferences.Editor mEditor;
    public long mTracedTime;
    public long mStartTime;
    /**
     * 2 * 1000 * 60 * 60 = 7,200,000 ms, a two-hour daily cap.
     */
    public long mMaxTraceTime = 2 * 1000 * 60 * 60;
    public String                   mDate       = null;
    public SimpleDateFormat         mFormatter  = new SimpleDateFormat("yyyyMMdd");

    /**
     * The first caller's context builds the instance; contexts passed later are ignored.
     */
    public static TraceTimeManger getInstance(Context context) {
        if(MANGER == null) {
            synchronized (TraceTimeManger.class) {
                if (MANGER == null) {
                    MANGER = new TraceTimeManger(context);
                }
            }
        }
        return MANGER;
    }

    public TraceTimeManger(Context context) {
        this.mContext     = context.getApplicationContext();
        this.mPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        this.mEditor      = mPreferences.edit();
    }

    public void init(){
        // The date is fixed here, so stop keeps writing under it until init runs again.
        this.mDate = mFormatter.format(new Date());
        String date_id = TRACE_STR + mDate;
        if(!mPreferences.contains(date_id)){
            // The removal is only queued; the next apply in stop() runs it, removing earlier trace
            // dates in these preferences before today's total is written.
            for (String key : mPreferences.getAll().keySet()) {
                if (key.startsWith(TRACE_STR)) {
                    mEditor.remove(key);
                }
            }
        }else {
            mTracedTime = mPreferences.getLong(date_id,0L);
        }

    }

    /**
     * A negative value is ignored and keeps the previous cap.
     */
    public void setMaxTraceTimeOneDay(long millis){
        if(millis<0){
            return ;
        }
        mMaxTraceTime = millis;
    }

    public void start(){
        // Must run before the first update, or mStartTime of 0 would add the whole epoch time.
        mStartTime = System.currentTimeMillis();
    }

    public void stop(){
        updateTracedTime();
        mEditor.putLong(TRACE_STR + mDate,mTracedTime).apply();
    }

    /**
     * Moving mStartTime forward counts each interval once: start at 1000, update at 4000 adds
     * 3000, update at 5000 adds 1000.
     */
    public void updateTracedTime(){
        long time = System.currentTimeMillis();
        mTracedTime += time - mStartTime;
        mStartTime   = time;
    }

    public boolean canTrace(){
        updateTracedTime();
        // A total exactly equal to the cap still allows tracing.
        return (mTracedTime <= mMaxTraceTime);
    }

    public long getCollectedTime(){
        // Reads the stored value, so time since the last stop is not included.
        return mPreferences.getLong((TRACE_STR + mDate),0L);
    }
}
