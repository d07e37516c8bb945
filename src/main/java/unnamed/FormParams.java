package unnamed;

import com.loopj.android.http.RequestParams;

/**
 * Form fields of a POST made with HttpRequestClient.
 */
public class FormParams extends RequestParams {
}
