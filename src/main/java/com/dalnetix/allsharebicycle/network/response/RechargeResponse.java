/*
 * Holds the payment order the server creates: an order string for one channel, a nested bean of
 * prepayment parameters for the other, the merchant trade number and a callback address. The two
 * channel fields are independent, and either one may be null.
 */
package com.dalnetix.allsharebicycle.network.response;

/**
 * 支付订单：支付宝订单串、微信预支付参数、商户订单号与支付结果通知地址
 */
public class RechargeResponse {
    /**
     * Kept as one opaque String; nothing here parses or changes it.
     */
    private String aliPrePayResult;
    /**
     * Has no initializer, so it stays null when the reply carries no such object; check it before
     * reading the bean's fields.
     */
    private WxPrePayResultBean wxPrePayResult;
    private String outTradeNo;
    private String callbackUrl;

    public String getAliPrePayResult() {
        return aliPrePayResult;
    }

    public void setAliPrePayResult(String aliPrePayResult) {
        this.aliPrePayResult = aliPrePayResult;
    }

    public WxPrePayResultBean getWxPrePayResult() {
        return wxPrePayResult;
    }

    public void setWxPrePayResult(WxPrePayResultBean wxPrePayResult) {
        this.wxPrePayResult = wxPrePayResult;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    /**
     * The other channel's prepayment parameters as separate Strings, each kept exactly as it
     * appears in the reply.
     */
    public static class WxPrePayResultBean {
        private String sign;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * A String rather than a number, so no numeric parsing or rounding happens here.
         */
        private String timestamp;

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }
}
