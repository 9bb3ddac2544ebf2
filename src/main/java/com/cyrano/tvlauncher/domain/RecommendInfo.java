/*
 * Gson target for one recommendation; Gson fills the fields by name from the reply, and they are
 * only read here.
 */
package com.cyrano.tvlauncher.domain;

/** One recommendation: its title and its tile image's URL. */
public class RecommendInfo {
    private String tjinfo;
    private String tjpicur;

    public String getTjinfo() {
        return tjinfo;
    }

    public String getTjpicur() {
        return tjpicur;
    }
}
