package com.dalnetix.allsharebicycle.network.response;

/**
 * 用户信息（getUserInfo 的结果）：与登录返回的是同一份用户记录，原文也缓存在 USER_NAME_CURRENT
 */
public class GetUserInfoResponse extends LoginResponse {
}
