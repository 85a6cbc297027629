package cn.com.talrelix.oldest;

import cn.com.talrelix.StubServers;
import cn.com.talrelix.application.CommonApplication;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

import org.robolectric.shadows.ShadowToast;

/** Shared steps of the oldest version's tests. */
final class Oldest {
    private Oldest() {
    }

    /** Starts the portal stub and waits for the app's config (assets/config.json) to be read. */
    static void start() throws Exception {
        StubServers.startPortal();
        StubServers.animateUntil(() -> CommonApplication.URL_COMMON != null);
    }

    /** Takes the step with the portal out of reach (every connection goes to a closed port) and waits for the network-error toast. */
    static void saysOutOfReach(Runnable step) throws Exception {
        ProxySelector direct = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return List.of(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            step.run();
            StubServers.animateUntil(() -> "亲，网络不给力，请稍后再试~".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            ProxySelector.setDefault(direct);
        }
    }
}
