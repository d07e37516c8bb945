package unnamed;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Receives a request's body as text, on the thread that created it: the callbacks of the HTTP
 * library's older versions, on its current one.
 */
public abstract class ResponseCallback extends TextHttpResponseHandler {
    public abstract void onSuccess(String data);

    public abstract void onFailure(int statusCode, Throwable error, String content);

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        onSuccess(responseString);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        onFailure(statusCode, throwable, responseString);
    }
}
