package cn.com.talrelix;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    /**
     * Generated holder for the permission names this app declares.
     */
    public static final class permission {
        /**
         * Permission string scoped under the app's own package name.
         */
        public static final String JPUSH_MESSAGE="cn.com.talrelix.permission.JPUSH_MESSAGE";
    }
}
