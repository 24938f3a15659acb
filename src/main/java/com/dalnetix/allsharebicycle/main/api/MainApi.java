package com.dalnetix.allsharebicycle.main.api;

/**
 * Every call is asynchronous. Results come back through the given callback instead of as return
 * values, and some failures produce no callback at all.
 */
public interface MainApi {
    /**
     * 检查版本
     *
     * @param versionName 当前版本号
     */
    void checkVersion(String versionName, MainApiCallback callback);

    /**
     * 获取单车列表
     *
     * @param phoneNo 用户手机号
     * @param lat     纬度
     * @param lon     经度
     */
    void getBicycleList(String phoneNo, double lat, double lon, MainApiCallback callback);


    /**
     * 开锁
     *
     * @param phoneNo 用户手机号
     * @param lockNo 锁号
     */
    void openLock(String phoneNo, String lockNo, MainApiCallback callback);

    /**
     * 用户下的任务列表
     *  @param phoneNo 用户手机号
     */
    void getTaskList(String phoneNo, int status, int pageIndex, int pageSize, MainApiCallback callback);

    /**
     * 通过 getLock 接口开锁
     *
     * @param url 开锁链接
     */
    void getLock(String url, MainApiCallback callback);


    /**
     * 获取当前服务器端时间
     */
    void getServerTime(String phoneNo, MainApiCallback callback);

}
