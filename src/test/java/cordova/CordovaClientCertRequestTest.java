/*
 * Checks that CordovaClientCertRequest forwards every ClientCertRequest call unchanged to the
 * Android request it wraps. A recording subclass answers the four getters with fixed values and
 * logs the three action calls in the order they arrive. The test then compares the wrapper's
 * answers and the recorded log against those values. Robolectric supplies the android.webkit
 * classes, so the request can be subclassed and run on a plain JVM.
 */
package cordova;

import android.webkit.ClientCertRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class CordovaClientCertRequestTest {

    /** A WebView request that records what reaches it. */
    static class Recorded extends ClientCertRequest {
        /**
         * Each action appends its name and a space, so one string records both which calls arrived
         * and their order. For example, proceed, ignore, cancel gives "proceed ignore cancel ".
         */
        String calls = "";
        X509Certificate[] chain;

        public String[] getKeyTypes() {
            return new String[]{"RSA"};
        }

        public Principal[] getPrincipals() {
            return new Principal[0];
        }

        public String getHost() {
            return "www.server.example";
        }

        public int getPort() {
            return 443;
        }

        public void proceed(PrivateKey privateKey, X509Certificate[] chain) {
            calls += "proceed ";
            // Kept so the test can check by identity that the wrapper passes the caller's own
            // array on.
            this.chain = chain;
        }

        public void ignore() {
            calls += "ignore ";
        }

        public void cancel() {
            calls += "cancel ";
        }
    }

    @Test
    public void handsEveryCallToTheRequestItWraps() {
        Recorded request = new Recorded();
        ICordovaClientCertRequest wrapped = new CordovaClientCertRequest(request);
        assertEquals("www.server.example", wrapped.getHost());
        assertEquals(443, wrapped.getPort());
        assertArrayEquals(new String[]{"RSA"}, wrapped.getKeyTypes());
        assertEquals(0, wrapped.getPrincipals().length);
        // An empty chain and a null key are enough here, because Recorded ignores the key and the
        // test compares the chain only by identity.
        X509Certificate[] chain = new X509Certificate[0];
        wrapped.proceed(null, chain);
        wrapped.ignore();
        wrapped.cancel();
        assertEquals("proceed ignore cancel ", request.calls);
        assertSame(chain, request.chain);
    }
}
