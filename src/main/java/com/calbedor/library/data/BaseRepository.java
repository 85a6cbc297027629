package com.calbedor.library.data;

/**
 * portal: scheme and host of the content server, without a trailing slash; set at start-up.
 */
public class BaseRepository {
    protected static String portal = "";

    public static String getPortal() {
        return portal;
    }

    public static void setPortal(String portal) {
        BaseRepository.portal = portal;
    }
}
