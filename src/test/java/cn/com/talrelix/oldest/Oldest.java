package cn.com.talrelix.oldest;

import cn.com.talrelix.StubServers;
import cn.com.talrelix.application.CommonApplication;

/** Shared steps of the oldest version's tests. */
final class Oldest {
    private Oldest() {
    }

    /** Starts the portal stub and waits for the app's config (assets/config.json) to be read. */
    static void start() throws Exception {
        StubServers.startPortal();
        StubServers.animateUntil(() -> CommonApplication.URL_COMMON != null);
    }
}
