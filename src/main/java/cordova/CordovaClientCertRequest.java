/*
 * Adapts Android WebView's ClientCertRequest to ICordovaClientCertRequest, forwarding every call
 * unchanged to the wrapped request held in the final field.
 */
package cordova;

import android.annotation.SuppressLint;
import android.webkit.ClientCertRequest;

import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

public class CordovaClientCertRequest implements ICordovaClientCertRequest {

    private final ClientCertRequest request;

    public CordovaClientCertRequest(ClientCertRequest clientCertRequest) {
        request = clientCertRequest;
    }

    /**
     * ClientCertRequest exists only from API level 21, so lint's API check is suppressed and
     * callers must create this only on such devices.
     */
    @SuppressLint("NewApi")
    public void cancel() {
        request.cancel();
    }

    @SuppressLint("NewApi")
    public String getHost() {
        return request.getHost();
    }

    @SuppressLint("NewApi")
    public String[] getKeyTypes() {
        return request.getKeyTypes();
    }

    @SuppressLint("NewApi")
    public int getPort() {
        return request.getPort();
    }

    @SuppressLint("NewApi")
    public Principal[] getPrincipals() {
        return request.getPrincipals();
    }

    @SuppressLint("NewApi")
    public void ignore() {
        request.ignore();
    }

    /**
     * proceed answers with a private key and certificate chain, cancel refuses to send one, and
     * ignore defers the decision; each passes straight through.
     */
    @SuppressLint("NewApi")
    public void proceed(PrivateKey privateKey, X509Certificate[] x509Certificates) {
        request.proceed(privateKey, x509Certificates);
    }
}
