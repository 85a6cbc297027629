package cn.com.talrelix.point.entity;

/**
 * 积分规则
 *
 */
public class PointRules {
    //注册可得积分
    public int ByRegister;
    //当日登录获得的积分
    public int todayByLogin;
    //当日登录获得的最大积分
    public int todayMaxByLogin;
    //每日阅读新闻获得的积分
    public int todayByReadNews;
    //每日阅读新闻获得的最大积分
    public int todayMaxByReadNews;
    //阅读报纸每日获得的积分
    public int todayByReadPaper;
    //阅读报纸每日获得的最大积分
    public int todayMaxByReadPaper;
    //阅读专题每日获得的积分
    public int todayByReadTopic;
    //阅读专题每日获得的最大积分
    public int todayMaxByReadTopic;
    //观看直播每日获得的积分
    public int todayByReadLive;
    //观看直播每日获得的最大积分
    public int todayMaxByReadLive;
    //收藏文章每日获得的积分
    public int todayByFavour;
    //收藏文章每日获得的最大积分
    public int todayMaxByFavour;
    //每日点赞文章获得的积分
    public int todayByPraise;
    //每日点赞文章获得的最大积分
    public int todayMaxByPraise;
    //每日评论文章获得的积分
    public int todayByComment;
    //每日评论文章获得的最大积分
    public int todayMaxByComment;
    //每日分享文章获得的积分
    public int todayByShare;
    //每日分享文章获得的最大积分
    public int todayMaxByShare;
    //每日订阅北纬号获得的积分
    public int todayBySubscrible;
    //每日订阅北纬号获得的最大积分
    public int todayMaxBySubscrible;
    //每日提交报料获得的积分
    public int todayByReport;
    //每日提交报料获得的最大积分
    public int todayMaxByReport;
}
