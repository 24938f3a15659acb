/*
 * Describes one recharge discount option: an id, an enabled flag, the amount to recharge, the
 * extra amount given and a remark, plus a selection flag that callers toggle through setSelect.
 * Each field is read and written only through a plain getter and setter.
 */
package com.dalnetix.allsharebicycle.network.response;

public class GetRechargeDiscountResponse {

    private int discountId;
    private boolean enabled;
    /**
     * giveMoney and rechargeMoney have the same names as the fields of RechargeRequest.Recharge,
     * so a chosen option's values map one to one onto that bean's setters.
     */
    private double giveMoney;
    private double rechargeMoney;

    /**
     * isSelect starts false; it changes only through setSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    private boolean isSelect;
    private String remark;

    public int getDiscountId() {
        return discountId;
    }

    public void setDiscountId(int discountId) {
        this.discountId = discountId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public double getGiveMoney() {
        return giveMoney;
    }

    public void setGiveMoney(double giveMoney) {
        this.giveMoney = giveMoney;
    }

    public double getRechargeMoney() {
        return rechargeMoney;
    }

    public void setRechargeMoney(double rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
