/*
 * Collects string constants naming the server interfaces that network requests call. They cover
 * login and validation codes, user info, deposits, recharge, orders, bicycles, locks, help
 * documents and version checks. Most values are lower camel case, but updateuserinfo is all
 * lowercase, so copy each value exactly rather than deriving it from its constant name.
 */
package com.dalnetix.allsharebicycle.network;

/**
 *接口名称
 */
public class Url {

    /**
     * Interface name for requesting a validation code; being static final, it is read without an
     * instance.
     */
    public static final String GET_VALIDCODE = "getValidCode";

    /**
     * The value is the plain lowercase word login, in the same lower camel case style as most
     * other values.
     */
    public static final String LOGIN = "login";




    /**上传图片的接口*/
    public static final String UPDATE_PICTURE ="updatePicture";

    /*修改用户信息接口*/
    public static final String UPDATE_USERINFO = "updateuserinfo";

    /*更新身份证*/
    public static final String UPDATE_IDCARD = "updateIdCard";


    /**
     * 获取消息列表接口
     */
    public static final String GET_MESSAGE_LIST = "getMessageList";

    /**
     * 用户充值
     */
    public static final String RECHARGE = "recharge";

    /**
     * The value adds a user prefix that the constant name lacks (userRefundDeposit), so search by
     * value when tracing calls to this interface.
     */
    public static final String REFUND_DEPOSIT = "userRefundDeposit";

    /**
     * 查询用户的信息
     */
    public static final String GET_USERINFO = "getUserInfo";

    /**
     * 获取充值记录
     */
    public static final String GET_RECHARGE_RECORD = "getRechargeRecordList";

    /**
     * 获取服务器的时间
     */
    public static final String GET_SERVER_TIME = "getServerTime";



    /**
     * 查找车锁
     */
    public static final String GET_BICYCLE_LIST = "getBicycleList";

    /**
     * 开锁
     */
    public static final String OPEN_LOCK = "openLock";

    /**
     * 支付用户保证金
     */
    public static final String USER_PAYDEPOSIT = "userPayDeposit";

    /**
     * 上报位置信息
     */
    public static final String UPDATE_LOCATION = "updateLocation";

    /**
     * 检查版本
     */
    public static final String CHECK_VERSION = "checkVersion";

    /**
     * 获取帮助文档列表
     */
    public static final String GET_HELP_DOC_LIST = "getHelpDocList";

    /**
     * 反馈给系统
     */
    public static final String FEED_BACK_TO_SYS = "feedBackToSys";

    /**
     * 获取帮助列表
     */
    public static final String GET_HELP_LIST = "getHelpList";

    //支付订单接口
    public static final String USER_PAY_TASK = "userPayTask";

    //获取订单信息
    public static final String GET_TASK_INFO = "getTaskInfo";

    //获取订单列表接口
    public static final String GET_TASK_LIST = "getTaskList";


    //获取充值优惠
    public static final String GET_RECHARGE_DISCOUNT = "getRechargeDiscount";

}
