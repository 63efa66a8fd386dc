/*
 * Holds the version record as plain fields with getters and setters. Being Serializable, it can go
 * into an Intent extra or a Bundle, and UiManager's putExtra stores it under its Serializable
 * branch.
 */
package com.chuizi.base.model;

import java.io.Serializable;

/**
 * The newest app version. coerceVersion is the oldest version still allowed; coerceUpgrade 1 means
 * the upgrade cannot be declined.
 */
public class VersionInfoBean implements Serializable {

    private String version;
    private String coerceVersion;
    private String intro;
    /**
     * An int, so an unset field reads 0, not the 1 that marks a forced upgrade.
     */
    private int coerceUpgrade;
    private String downUrl;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCoerceVersion() {
        return coerceVersion;
    }

    public void setCoerceVersion(String coerceVersion) {
        this.coerceVersion = coerceVersion;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getCoerceUpgrade() {
        return coerceUpgrade;
    }

    public void setCoerceUpgrade(int coerceUpgrade) {
        this.coerceUpgrade = coerceUpgrade;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }
}
