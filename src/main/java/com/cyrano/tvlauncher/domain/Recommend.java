/*
 * Gson target for the recommendations reply; only the data list is mapped, and other reply fields
 * are ignored.
 */
package com.cyrano.tvlauncher.domain;

import java.util.List;

/** The recommendations reply: {"code":200,"msg":"...","data":[RecommendInfo...]}. */
public class Recommend {
    private List<RecommendInfo> data;

    public List<RecommendInfo> getData() {
        return data;
    }
}
