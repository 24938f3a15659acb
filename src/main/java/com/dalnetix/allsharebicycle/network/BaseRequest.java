/*
 * Envelope for every request: subclasses add a nested payload class whose instance goes into
 * parms, alongside the method and module names. All three fields start null and are filled only by
 * the setters.
 */
package com.dalnetix.allsharebicycle.network;

/**
 * 请求基类：{"method":..., "module":..., "parms":{...}}，由 fastjson 按 getter 序列化
 */
public class BaseRequest {
    private String method;
    private String module;
    /**
     * Typed as Object so any payload class fits.
     */
    private Object parms;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public Object getParms() {
        return parms;
    }

    public void setParms(Object parms) {
        this.parms = parms;
    }
}
