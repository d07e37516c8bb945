package unnamed;

import com.loopj.android.http.AsyncHttpClient;

/**
 * The asynchronous HTTP client of the name lookups.
 */
public class HttpRequestClient extends AsyncHttpClient {
}
