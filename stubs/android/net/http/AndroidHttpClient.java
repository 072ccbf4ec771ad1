// Stand-in for the platform's android.net.http.AndroidHttpClient (gone from SDK 35): the members
// its callers use, over Apache HttpClient 4.0.1 (org.apache.httpcomponents:httpclient).
package android.net.http;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpProtocolParams;

public final class AndroidHttpClient {
	/**
	 * This client follows redirects and has no timeouts, unlike the platform client.
	 */
	private final DefaultHttpClient client = new DefaultHttpClient();

	private AndroidHttpClient(String userAgent) {
		HttpProtocolParams.setUserAgent(client.getParams(), userAgent);
	}

	public static AndroidHttpClient newInstance(String userAgent) {
		return new AndroidHttpClient(userAgent);
	}

	public HttpResponse execute(HttpUriRequest request) throws IOException {
		return client.execute(request);
	}

	/** Releases the connections. */
	public void close() {
		client.getConnectionManager().shutdown();
	}
}
