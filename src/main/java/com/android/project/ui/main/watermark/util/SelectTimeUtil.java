/*
 * Produces formatted date and time strings for watermark display. Most methods choose the instant
 * in this order: a caller-supplied time, else the server time held by ServiceTimeUtil when it is
 * positive, else the device clock. Finally the static localTime override replaces that choice
 * whenever it is non-zero. Results come either from splitting one formatted string into parts or
 * from a fixed-order list of DateFormatUtil pieces, so callers pick a display style by index. The
 * date-pattern lists are built lazily and cached in static fields, and the file also computes a
 * whole-day difference from a stored baby birth date.
 */
package com.android.project.ui.main.watermark.util;

import com.android.project.ui.main.team.datautil.ServiceTimeUtil;
import com.android.project.util.DateFormatUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SelectTimeUtil {

    /**
     * Returns two parts, the date with year, month and day characters and the HH:mm:ss time, by
     * splitting on the single space in the pattern. A time of 0 means now, taken from server time
     * when it is positive, else from the device clock.
     */
    public static String[] getChinaTime(long time){
        if(time==0){
            if( ServiceTimeUtil.inistance().time>0){
                time=ServiceTimeUtil.inistance().time;
            }else {
                time= System.currentTimeMillis();
            }
        }

        // localTime is checked after the zero case, so a non-zero override wins even over a time
        // the caller passed in.
        if(localTime!=0l){
            time=localTime;
        }

        return new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss")
                .format(time)
                .split(" ");
    }

    /**
     * Same two-part split as getChinaTime but with dot-separated date parts, and it never takes a
     * caller time: it uses server time when positive, else the device clock, then localTime if
     * set.
     */
    public static String[] getTime(){
        long time= System.currentTimeMillis();
        if( ServiceTimeUtil.inistance().time>0){
            time=ServiceTimeUtil.inistance().time;
        }

        if(localTime!=0l){
            time=localTime;
        }

        return new SimpleDateFormat("yyyy·MM·dd HH:mm:ss")
                .format(time)
                .split(" ");
    }
    /**
     * These overloads pass 0 for missing arguments; a time of 0 means now and position 0 selects
     * dateFormat0.
     */
    public static List<String> getTimeList(){
        return getTimeList(0l,0);
    }

    public static List<String> getTimeList(int position){
        return getTimeList(0l,position);
    }

    public static List<String> getTimeList(long time){
        return getTimeList(time,0);
    }

    /**
     * Process-wide time override in epoch milliseconds; 0 disables it. Any other value is used by
     * getChinaTime, getTime, getTimeList, getYearTimeTexts and getYuanDaoTimeList.
     */
    public static long localTime=0l;

    /**
     * Filled on first call with the current date rendered in the four patterns, so the sample
     * dates stay those of the first call for the life of the process.
     */
    public static List<String> dateFromats=null;
    /**
     * Holds the four pattern strings themselves in dateFormat0 to dateFormat3 order. getTimeList
     * indexes it by position, so only 0 to 3 are valid and other values make ArrayList.get throw.
     */
    public static List<String> timeFromats=null;
    public static final String dateFormat0="yyyy.MM.dd";
    public static final String dateFormat1="yyyy-MM-dd";
    public static final String dateFormat2="yyyy/MM/dd";
    public static final String dateFormat3="yyyy年MM月dd日";

    public static List<String> getDateFormats() {
        if(dateFromats!=null){
            return  dateFromats;
        }
        dateFromats=new ArrayList<>();
        long time= System.currentTimeMillis();
        dateFromats.add(DateFormatUtil.getYMDTimeFormate(time,dateFormat0));
        dateFromats.add(DateFormatUtil.getYMDTimeFormate(time,dateFormat1));
        dateFromats.add(DateFormatUtil.getYMDTimeFormate(time,dateFormat2));
        dateFromats.add(DateFormatUtil.getYMDTimeFormate(time,dateFormat3));

        return dateFromats;
    }

    public static List<String> getTimeFormats() {
        if(timeFromats!=null){
            return timeFromats;
        }
        timeFromats=new ArrayList<>();

        timeFromats.add(dateFormat0);
        timeFromats.add(dateFormat1);
        timeFromats.add(dateFormat2);
        timeFromats.add(dateFormat3);

        return timeFromats;
    }

    /**
     * Builds seven strings in fixed order, each joined by single spaces: 0 date and time, 1 date
     * and weekday, 2 weekday and time, 3 date, 4 date, weekday and time, 5 weekday, 6 hours and
     * minutes.
     */
    public static List<String> getTimeList(long time, int position){
        List<String> timeList=new ArrayList<>();

        // The override is applied before the zero check, so when localTime is set the position
        // argument is ignored and the date comes from getYMDTime.
        if(localTime!=0l){
            time=localTime;
        }

        String ymd="";
        // Only a request for now honors position: the date is rendered with
        // getTimeFormats().get(position), whereas an explicit time always goes through getYMDTime.
        if(time==0l){
            time=System.currentTimeMillis();
            if(ServiceTimeUtil.inistance().time>0){
                time=ServiceTimeUtil.inistance().time;
            }
            ymd=DateFormatUtil.getYMDTimeFormate(time,getTimeFormats().get(position));
        }else {
            ymd=DateFormatUtil.getYMDTime(time);
        }

        String hm= DateFormatUtil.getHMTime(time);
        String week= DateFormatUtil.getWeekDay(time);

        String time0=ymd.concat(" ").concat(hm);
        String time1=ymd.concat(" ").concat(week);
        String time2=week.concat(" ").concat(hm);
        // time3 extends time1, giving date, weekday and hours:minutes in that order.
        String time3=time1.concat(" ").concat(hm);

        timeList.add(time0);///影像时间
        timeList.add(time1);///影像时间周
        timeList.add(time2);///影像周时间

        timeList.add(ymd);///影像时间

        timeList.add(time3);///影像时间周
        timeList.add(week);///影像周

        timeList.add(hm);///影像时分

        return timeList;
    }



    /**
     * Reads only the device clock, ignoring server time and localTime, and rebuilds the date with
     * year, month and day characters from the three dash-separated parts.
     */
    public static String getYearTimeText(){
        String[] times=new SimpleDateFormat("yyyy-MM-dd")
                .format(System.currentTimeMillis())
                .split("-");
        return times[0]+"年"+times[1]+"月"+times[2]+"日";
    }

    /**
     * Returns the zero-padded year, month and day as three strings, using server time when
     * positive, else the device clock, then localTime if set.
     */
    public static String[] getYearTimeTexts(){
        long time= System.currentTimeMillis();
        if( ServiceTimeUtil.inistance().time>0){
            time=ServiceTimeUtil.inistance().time;
        }

        if(localTime!=0){
            time=localTime;
        }
        return new SimpleDateFormat("yyyy-MM-dd")
                .format(time)
                .split("-");
    }

    /**
     * 远道 时间显示
     */
    public static List<String> getYuanDaoTimeList(long time){
        // Same seven-slot layout as getTimeList, but the date comes from getYDJW_YMDTime, the time
        // includes seconds, and no position is taken. A time of 0 means server or device now, and
        // localTime overrides any result.
        List<String> timeList=new ArrayList<>();

        if(time==0l){
            time=System.currentTimeMillis();
            if(ServiceTimeUtil.inistance().time>0){
                time=ServiceTimeUtil.inistance().time;
            }
        }
        if(localTime!=0l){
            time=localTime;
        }

        String ymd=DateFormatUtil.getYDJW_YMDTime(time);
        String hms= DateFormatUtil.getHMSTime(time);
        String week= DateFormatUtil.getWeekDay(time);

        String time0=ymd.concat(" ").concat(hms);
        String time1=ymd.concat(" ").concat(week);
        String time2=week.concat(" ").concat(hms);
        String time3=time1.concat(" ").concat(hms);

        timeList.add(time0);///影像时间
        timeList.add(time1);///影像时间周
        timeList.add(time2);///影像周时间

        timeList.add(ymd);///影像时间

        timeList.add(time3);///影像时间周
        timeList.add(week);///影像周

        timeList.add(hms);///影像时分秒

        return timeList;
    }

    /**
     * 获取宝宝天数
     */
    public static long getDatePoor(){

        Date curDate = new Date();
        // An empty array leaves selectDate at the current moment, so the result is 0.
        int[] times= BabyUtil.getBabyBirth_YMD();
        Date selectDate =new Date(curDate.getTime());//当前日期
        if(times.length>0){
            // Uses the java.util.Date(year, month, day) constructor with the first three array
            // entries passed as they are.
            selectDate =new Date(times[0],times[1],times[2]);
        }

        //日期差
        Date nowDate = new Date();

        // diff is the selected date minus now, so a past date gives a negative count. Integer
        // division truncates toward zero: for example, 3 days 5 hours in the past yields day = -3.
        long diff = selectDate.getTime() - nowDate.getTime();

        long day=diff/(24*60*60*1000);
        long hour=(diff/(60*60*1000)-day*24);
        long min=((diff/(60*1000))-day*24*60-hour*60);
        String str_result=day+"天"+hour+"小时"+min+"分钟";
        // Only the whole-day count is returned.
        return day;
    }

}
