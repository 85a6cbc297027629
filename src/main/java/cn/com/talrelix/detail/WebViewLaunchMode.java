/*
 * Int constants naming how a web view screen was opened, kept only in source.
 */
package cn.com.talrelix.detail;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface WebViewLaunchMode {

    int TO_DETAIL = 0;

    int TO_AD = 1;

    int TO_LINK = 2;

    int TO_PUSH = 3;
}
