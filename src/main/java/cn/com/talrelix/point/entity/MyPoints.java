/*
 * Holds a user's point totals: today's and cumulative sums, plus one counter per event whose field
 * name matches the key that PointEvent.getKeyInLeanCloud returns for that event.
 */
package cn.com.talrelix.point.entity;

/**
 * 我的积分
 *
 */
public class MyPoints {
    //当日获得积分
    public int PointsToday;
    //累积获得积分
    public int PointsTotal;
    public int pointByRegister;
    public int pointTodayByLogin;
    public int pointTodayByReadNews;
    public int pointTodayByReadPaper;
    public int pointTodayByReadTopic;
    public int pointTodayByReadLive;
    public int pointTodayByFavour;
    public int pointTodayByPraise;
    public int pointTodayByComment;
    public int pointTodayByShare;
    public int pointTodayBySubscrible;
    public int pointTodayByReport;
}
