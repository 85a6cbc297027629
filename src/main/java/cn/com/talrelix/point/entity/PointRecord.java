/*
 * Holds one user's running per-event point totals, stored in the LeanCloud class named by
 * POINT_RECORD_IN_LEAN_CLOUD; the field names match the strings that PointEvent.getPointRecordKey
 * returns.
 */
package cn.com.talrelix.point.entity;

import cn.leancloud.LCUser;

/**
 * 积分记录
 *
 */
public class PointRecord {
    public static final String POINT_RECORD_IN_LEAN_CLOUD = "PointRecord"; // leancloud 上的类名

    private LCUser user;
    private String uuid;
    private int pointByComment = 0;
    private int pointByFavour = 0;
    private int pointByPraise = 0;
    private int pointByReadLive = 0;
    private int pointByReadNews = 0;
    private int pointByReadPaper = 0;
    private int pointByReadTopic = 0;
    private int pointByShare = 0;
    private int pointBySubscribe = 0;
}
