/*
 * Defines the body of a version-check request as a nested bean whose single curVersion string
 * stays null until setCurVersion is called.
 */
package com.dalnetix.allsharebicycle.network.request;

import com.dalnetix.allsharebicycle.network.BaseRequest;

public class CheckVersionRequest extends BaseRequest {
    public static class CheckVersion{
        private String curVersion;

        public String getCurVersion() {
            return curVersion;
        }

        public void setCurVersion(String curVersion) {
            this.curVersion = curVersion;
        }
    }
}
