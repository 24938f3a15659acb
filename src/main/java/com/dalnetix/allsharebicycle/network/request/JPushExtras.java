/*
 * Getter/setter model for the extra fields attached to a push: an integer module and type plus a
 * string key. Unset ints read as 0 and the key reads as null.
 */
package com.dalnetix.allsharebicycle.network.request;

/**
 * 推送附加字段
 */
public class JPushExtras {
    private int module;
    private int type;
    private String key;

    public int getModule() {
        return module;
    }

    public void setModule(int module) {
        this.module = module;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
