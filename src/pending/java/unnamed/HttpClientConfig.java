/*
 * Mutable settings for building an HTTP client, with public fields read and changed directly. The
 * constructor fills usable defaults: a new connection pool, dispatcher and cookie jar, empty
 * interceptor lists, redirects and retries on, system DNS, the platform default socket factory,
 * the client's default connection specs and protocols, the default hostname verifier and pin set,
 * 10000 for each of the three timeouts and 1024 for the WebSocket compression threshold.
 * proxySelector, internalCache, cache, trustManager and sslSocketFactory start null.
 * setConnectTimeout changes only the connect timeout.
 */
package unnamed;

import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class HttpClientConfig {
	public ProxySelector proxySelector;
	public MediaHelper internalCache;
	public okhttp3.Dns loggingLevel;
	public SessionConfigSerializer authenticator;
	public boolean followRedirects;
	public boolean followSslRedirects;
	public RoomTransactionRunner cache;
	public SessionConfigSerializer proxyAuthenticator;
	public SessionConfigSerializer fallbackAuthenticator;
	public AdLoaderCallback connectionPool;
	public PinSet certificatePinner;
	public int writeTimeout;
	public int connectTimeout;
	public int readTimeout;
	public long minWebSocketMessageToCompress;
	public List connectionSpecs;
	public X509TrustManager trustManager;
	public SSLSocketFactory sslSocketFactory;
	public SocketFactory socketFactory;
	public List protocols;
	public ThrowUtils cookieJar;
	public HostVerifier hostnameVerifier;
	public ValueHolder dispatcher;
	/**
	 * Both interceptor lists are final, so callers add to the same lists rather than replacing
	 * them.
	 */
	public final ArrayList interceptors;
	public final ArrayList networkInterceptors;

	public boolean retryOnConnectionFailure;

	public HttpClientConfig() {
		super();
		connectionPool = new AdLoaderCallback(6);
		dispatcher = new ValueHolder(16);
		interceptors = new ArrayList();
		networkInterceptors = new ArrayList();
		cookieJar = new ThrowUtils();
		retryOnConnectionFailure = true;
		// authenticator and fallbackAuthenticator both start as NONE, while proxyAuthenticator
		// alone starts as SYSTEM.
		SessionConfigSerializer sessionconfigserializer1 = SessionConfigSerializer.NONE;
		authenticator = SessionConfigSerializer.NONE;
		followRedirects = true;
		followSslRedirects = true;
		loggingLevel = okhttp3.Dns.SYSTEM;
		proxyAuthenticator = SessionConfigSerializer.SYSTEM;
		fallbackAuthenticator = sessionconfigserializer1;
		SocketFactory socketfactory = SocketFactory.getDefault();
		socketfactory.getClass();
		socketFactory = socketfactory;
		// connectionSpecs and protocols point at the shared HttpClient default lists themselves,
		// so those lists should be replaced here, not modified in place.
		List list = HttpClient.DEFAULT_CONNECTION_SPECS;
		connectionSpecs = list;
		List list1 = HttpClient.DEFAULT_PROTOCOLS;
		protocols = list1;
		hostnameVerifier = HostVerifier.INSTANCE;
		certificatePinner = PinSet.DEFAULT;
		connectTimeout = 10000;
		readTimeout = 10000;
		writeTimeout = 10000;
		minWebSocketMessageToCompress = 1024;
	}

	public final void setConnectTimeout(long i, TimeUnit timeunit) {
		timeunit.getClass();
		// The stored int is whatever StringFormatter.checkDuration derives from the amount and
		// unit; readTimeout and writeTimeout keep their values, and a null unit throws
		// NullPointerException first.
		connectTimeout = StringFormatter.checkDuration(i, timeunit);
	}
}
