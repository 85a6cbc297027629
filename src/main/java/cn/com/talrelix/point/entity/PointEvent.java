/*
 * Lists the point-earning events and gives each a display name, a description and the key of its
 * counter in LeanCloud. Point amounts and daily caps are not stored here. getPoint and
 * getPointLimitPerDay read them on every call from the shared static PointManager.pointRules, so
 * both return zero until those rules are loaded. getPointRecordKey gives a second set of keys,
 * matching the PointRecord fields, for the events that keep a running total there.
 */
package cn.com.talrelix.point.entity;

import cn.com.talrelix.point.PointManager;

/**
 * 包含积分事件，和规则记录LeanCloud 数据库字段
 *
 */
public enum PointEvent {
    /**
     * REGISTER is the only event whose key lacks the "today" prefix, and it has no daily cap and
     * no record key.
     */
    REGISTER("用户注册", "pointByRegister", "用户注册"),
    LOGIN("用户登录", "pointTodayByLogin", "每日首次登录App时获得积分"),
    READ_NEWS("阅读新闻", "pointTodayByReadNews", "浏览文章时获得积分"),
    READ_PAPER("阅读报纸", "pointTodayByReadPaper", "阅读报纸时获得积分"),
    READ_TOPIC("阅读专题", "pointTodayByReadTopic", "阅读专题后获得积分"),
    READ_LIVE("观看直播", "pointTodayByReadLive", "观看直播时获得积分"),
    FAVOUR("收藏文章", "pointTodayByFavour", "收藏文章时获得积分"),
    PRAISE("点赞文章", "pointTodayByPraise", "对文章进行点赞获得积分"),
    COMMENT("发表评论", "pointTodayByComment", "评论文章时获得积分"),
    SHARE("分享文章", "pointTodayByShare", "分享文章时获得积分"),
    SUBSCRIBLE("订阅北纬号", "pointTodayBySubscrible", "订阅北纬号获得积分"),
    REPORT("提交报料", "pointTodayByReport", "提交报料获得积分");

    private String name;
    /**
     * Same string as the matching MyPoints field name; for example, LOGIN maps to
     * pointTodayByLogin.
     */
    private String keyInLeanCloud;
    private String desc;

    private PointEvent(String name, String keyInLeanCloud, String desc) {
        this.name = name;
        this.keyInLeanCloud = keyInLeanCloud;
        this.desc = desc;
    }

    public String getName() {
        if (name == null) {
            return "";
        }

        return name;

    }

    /**
     * Enum constants are single shared instances, so a setter changes the value for every user of
     * that constant. Null is stored as an empty string, so the getters never return null.
     */
    public void setName(String name) {
        if (name == null) {
            name = "";
        }
        this.name = name;
    }

    public String getKeyInLeanCloud() {
        if (keyInLeanCloud == null) {
            return "";
        }

        return keyInLeanCloud;
    }

    public void setKeyInLeanCloud(String keyInLeanCloud) {
        if (keyInLeanCloud == null) {
            keyInLeanCloud = "";
        }
        this.keyInLeanCloud = keyInLeanCloud;
    }

    public String getDesc() {
        if (desc == null) {
            return "";
        }
        return desc;
    }

    public void setDesc(String desc) {
        if (desc == null) {
            desc = "";
        }
        this.desc = desc;
    }

    // 获取每个事件可获得的积分
    public int getPoint() {
        // Returns 0 while PointManager.pointRules is null. Otherwise it picks the rule field for
        // this constant; for example, READ_NEWS returns todayByReadNews.
        if (PointManager.pointRules == null) {
            return 0;
        }
        switch (this) {
            case REGISTER:
                return PointManager.pointRules.ByRegister;
            case LOGIN:
                return PointManager.pointRules.todayByLogin;
            case READ_NEWS:
                return PointManager.pointRules.todayByReadNews;
            case READ_PAPER:
                return PointManager.pointRules.todayByReadPaper;
            case READ_TOPIC:
                return PointManager.pointRules.todayByReadTopic;
            case READ_LIVE:
                return PointManager.pointRules.todayByReadLive;
            case FAVOUR:
                return PointManager.pointRules.todayByFavour;
            case PRAISE:
                return PointManager.pointRules.todayByPraise;
            case COMMENT:
                return PointManager.pointRules.todayByComment;
            case SHARE:
                return PointManager.pointRules.todayByShare;
            case SUBSCRIBLE:
                return PointManager.pointRules.todayBySubscrible;
            case REPORT:
                return PointManager.pointRules.todayByReport;
        }
        // Reached only if a constant has no case above; each of the twelve current constants has
        // one.
        return 0;
    }

    /**
     * Daily cap for this event, taken from the loaded rules. REGISTER has no case here and gets 0,
     * and so does every event while pointRules is null.
     */
    public int getPointLimitPerDay() {
        if (PointManager.pointRules == null) {
            return 0;
        }
        switch (this) {
            case LOGIN:
                return PointManager.pointRules.todayMaxByLogin;
            case READ_NEWS:
                return PointManager.pointRules.todayMaxByReadNews;
            case READ_PAPER:
                return PointManager.pointRules.todayMaxByReadPaper;
            case READ_TOPIC:
                return PointManager.pointRules.todayMaxByReadTopic;
            case READ_LIVE:
                return PointManager.pointRules.todayMaxByReadLive;
            case FAVOUR:
                return PointManager.pointRules.todayMaxByFavour;
            case PRAISE:
                return PointManager.pointRules.todayMaxByPraise;
            case COMMENT:
                return PointManager.pointRules.todayMaxByComment;
            case SHARE:
                return PointManager.pointRules.todayMaxByShare;
            case SUBSCRIBLE:
                return PointManager.pointRules.todayMaxBySubscrible;
            case REPORT:
                return PointManager.pointRules.todayMaxByReport;
        }
        return 0;
    }

    /**
     * Maps an event to its PointRecord field name. LOGIN and REGISTER have no case and get an
     * empty string. SUBSCRIBLE maps to the spelling pointBySubscribe, not pointBySubscrible.
     */
    public String getPointRecordKey() {
        switch (this) {
            case READ_NEWS:
                return "pointByReadNews";
            case READ_PAPER:
                return "pointByReadPaper";
            case READ_TOPIC:
                return "pointByReadTopic";
            case READ_LIVE:
                return "pointByReadLive";
            case FAVOUR:
                return "pointByFavour";
            case PRAISE:
                return "pointByPraise";
            case COMMENT:
                return "pointByComment";
            case SHARE:
                return "pointByShare";
            case SUBSCRIBLE:
                return "pointBySubscribe";
            case REPORT:
                return "pointByReport";
        }
        return "";
    }
}
