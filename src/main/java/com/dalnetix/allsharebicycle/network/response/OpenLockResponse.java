package com.dalnetix.allsharebicycle.network.response;

/**
 * 开锁应答（调用方不读取字段）
 */
public class OpenLockResponse {
}
