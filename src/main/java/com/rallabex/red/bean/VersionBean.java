/*
 * Update info made of a download URL and a boolean force flag.
 */
package com.rallabex.red.bean;

public class VersionBean {

    private String downloadUrl;
    private boolean forceFlag;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public boolean getForceFlag() {
        return forceFlag;
    }
}
