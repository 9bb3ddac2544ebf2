package com.cyrano.tvlauncher;

public class Api {

    /**
     * Limit kept as the decimal string "10000" rather than an int.
     */
    public static String defaultLimit = 10000 + "";

    /**
     * Both config values are kept as opaque encoded strings.
     */
    public static String encodedConfigA = "blVFMHBRYmlZbVIxQXY0bFp3SGhad3RoWndEMEJ3TDJBdjg9";

    public static String encodedConfigB = "blVFMHBVWjZZbDlrcEtTa3BGMGtad0hrWkdMMEFHVmpZekFpcGw1dXBQMWFxSlNoTTNjYm8zSGhvS3lrTDJraXFKRGhMMjlnWTJBaXBsNWRwMjlo";

}
