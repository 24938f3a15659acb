/*
 * Extracts only resultStatus from the raw payment string; memo and result are ignored.
 */
package com.dalnetix.allsharebicycle.pay;

/**
 * 支付宝返回结果 resultStatus={..};memo={..};result={..} 的解析；没有 resultStatus 时为 null
 */
public class PayResult {
    public String resultStatus;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String item : rawResult.split(";")) {
            int start = item.indexOf("={");
            int end = item.lastIndexOf("}");
            // Given "resultStatus={abc}", start is 12 and end is 17, so the value is "abc". An
            // empty "{}" gives an empty string, and a later match overwrites an earlier one.
            if (item.startsWith("resultStatus=") && start >= 0 && end >= start + 2) {
                resultStatus = item.substring(start + 2, end);
            }
        }
    }
}
