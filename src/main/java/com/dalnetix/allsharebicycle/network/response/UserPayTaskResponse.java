package com.dalnetix.allsharebicycle.network.response;

/**
 * 行程支付结果：调用方只判断是否为空
 */
public class UserPayTaskResponse {
}
