/*
 * Declares an empty response type with no members of its own.
 */
package com.dalnetix.allsharebicycle.network.response;

public class UserRefundDepositResponse {
}
