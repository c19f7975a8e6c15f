/*
 * Holds three public string fields, pathVersion, appVersion and url, and is serializable.
 */
package com.galsanex.main.AndFix.bean;

import java.io.Serializable;

public class PatchBean implements Serializable {

    public String pathVersion;

    public String appVersion;
    public String url;
}
