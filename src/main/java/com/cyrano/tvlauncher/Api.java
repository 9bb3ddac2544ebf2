/*
 * Holds shared request constants and builds server action URLs from the server_url string resource
 * plus a fixed query string.
 */
package com.cyrano.tvlauncher;

import android.content.Context;

import cn.ikumiao.xlm.R;

public class Api {

    /**
     * The number is turned into the String "10000" by concatenating it with an empty string.
     */
    public static String defaultLimit = 10000 + "";

    public static String encodedConfigA = "blVFMHBRYmlZbVIxQXY0bFp3SGhad3RoWndEMEJ3TDJBdjg9";

    public static String encodedConfigB = "blVFMHBVWjZZbDlrcEtTa3BGMGtad0hrWkdMMEFHVmpZekFpcGw1dXBQMWFxSlNoTTNjYm8zSGhvS3lrTDJraXFKRGhMMjlnWTJBaXBsNWRwMjlo";

    /** The server URL of an action. */
    public static String url(Context context, String act) {
        // Example: act "list" gives <server_url>/api.php?app=10000&act=list; act is appended
        // exactly as passed.
        return context.getString(R.string.server_url) + "/api.php?app=" + defaultLimit + "&act=" + act;
    }

}
