/*
 * Describes a request for a client certificate: its host, port, key types and principals, and the
 * calls that proceed with a key and chain, cancel or ignore.
 */
package cordova;

import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

public interface ICordovaClientCertRequest {
    void cancel();

    String getHost();

    String[] getKeyTypes();

    int getPort();

    Principal[] getPrincipals();

    void ignore();

    void proceed(PrivateKey privateKey, X509Certificate[] x509Certificates);
}
