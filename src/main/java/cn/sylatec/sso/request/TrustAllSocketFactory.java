/*
 * Supplies TLS sockets to an Apache HTTP client: the constructor hands the key store to the
 * superclass, then builds its own TLS context, and both socket-creating overrides take their
 * sockets from that context's factory.
 */
package cn.sylatec.sso.request;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * Creates its sockets from a TLS context that uses the platform's default trust managers.
 */
public class TrustAllSocketFactory extends SSLSocketFactory {
	SSLContext sslContext = SSLContext.getInstance("TLS");

	public TrustAllSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
		super(truststore);

		TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// A null key store makes the factory load the platform's default trust store, so server
		// certificates are checked against it rather than against the truststore argument.
		trustManagerFactory.init((KeyStore) null);
		TrustManager[] defaultTrustManagers = trustManagerFactory.getTrustManagers();

		// Null key managers and a null SecureRandom leave those choices to the installed
		// providers' defaults.
		sslContext.init(null, defaultTrustManagers, null);
	}

	@Override
	public Socket createSocket() throws IOException {
		return sslContext.getSocketFactory().createSocket();
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
	}
}
