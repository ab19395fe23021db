package cn.sylatec.sso.request;

import android.content.Context;

import cn.sylatec.sso.util.AppUtil;

import java.security.KeyStore;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * Holds the process-wide HTTP client, and with it the session cookies. https goes through
 * TrustAllSocketFactory.
 */
public class SessionCleaner {

    private static final int TIMEOUT_MS = 10 * 1000;
    private static DefaultHttpClient httpClient;

    /**
     * Built on first use. Thread-safe, as image loads and API tasks share it.
     */
    public static synchronized DefaultHttpClient getHttpClient() {
        if (httpClient == null) {
            HttpParams params = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(params, TIMEOUT_MS);
            HttpConnectionParams.setSoTimeout(params, TIMEOUT_MS);
            ConnManagerParams.setTimeout(params, TIMEOUT_MS);
            ConnManagerParams.setMaxConnectionsPerRoute(params, new ConnPerRouteBean(10));

            SSLSocketFactory sslSocketFactory;
            try {
                KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
                trustStore.load(null, null);
                sslSocketFactory = new TrustAllSocketFactory(trustStore);
            } catch (Exception e) {
                AppUtil.log("SessionCleaner", e.getMessage());
                sslSocketFactory = SSLSocketFactory.getSocketFactory();
            }
            SchemeRegistry registry = new SchemeRegistry();
            registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            registry.register(new Scheme("https", sslSocketFactory, 443));

            httpClient = new DefaultHttpClient(new ThreadSafeClientConnManager(params, registry), params);
        }
        return httpClient;
    }

    /**
     * GETs url and returns the body, or "" on any failure.
     */
    public static String get(Context context, String url) {
        try {
            return execute(new HttpGet(url));
        } catch (Exception e) {
            AppUtil.log("SessionCleaner", e.getMessage());
            return "";
        }
    }

    /**
     * POSTs the name/value pairs as a UTF-8 form and returns the body, or "" on any failure.
     */
    public static String post(Context context, String url, List params) {
        try {
            HttpPost post = new HttpPost(url);
            post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            return execute(post);
        } catch (Exception e) {
            AppUtil.log("SessionCleaner", e.getMessage());
            return "";
        }
    }

    private static String execute(HttpUriRequest request) throws Exception {
        HttpResponse response = getHttpClient().execute(request);
        if (response.getEntity() == null) {
            return "";
        }
        // Reading the body to its end gives the connection back to the pool.
        return EntityUtils.toString(response.getEntity(), "UTF-8");
    }

    /**
     * Drops the client and its cookies; the next request builds a new one.
     */
    public static synchronized void clear() {
        if (httpClient != null) {
            httpClient.getCookieStore().clear();
            httpClient.getConnectionManager().shutdown();
            httpClient = null;
        }
    }
}
