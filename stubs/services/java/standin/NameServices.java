// Stand-ins for the three caller-name services, which can't be had here. Each looks the number up
// in this stand-in's directory file: the primary (POST search, field mobile[]) answers every entry
// for the number, the secondary (GET <number>) and the tertiary (POST search, field Number) only
// their own. A request without its number gets HTTP 400.
package standin;

import com.sun.net.httpserver.HttpHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public final class NameServices {
    private static final List<String[]> DIRECTORY = Table.read("directory.tsv");

    private NameServices() {
    }

    /** The names that the directory gives the number, from the given service or, for null, from any. */
    static JSONArray lookUp(String service, String number) throws JSONException {
        JSONArray names = new JSONArray();
        for (String[] row : DIRECTORY)
            if ((service == null || row[0].equals(service)) && row[1].equals(number))
                names.put(new JSONObject().put("mobile", row[1]).put("name", row[2]));
        return names;
    }

    /** POST {primary}search with the form field mobile[]: {"data":[...]} . */
    public static final HttpHandler PRIMARY = exchange -> Http.answer(exchange, Http.form(exchange).get("mobile[]"),
            number -> new JSONObject().put("data", lookUp(null, number)).toString());

    /** GET {secondary}&lt;number&gt;: {"data":[{"title":name}]} or {"data":[]}. */
    public static final HttpHandler SECONDARY = exchange -> Http.answer(exchange,
            exchange.getRequestURI().getPath().substring(exchange.getHttpContext().getPath().length()),
            number -> {
                JSONArray found = lookUp("secondary", number), data = new JSONArray();
                for (int i = 0; i < found.length(); i++)
                    data.put(new JSONObject().put("title", found.getJSONObject(i).getString("name")));
                return new JSONObject().put("data", data).toString();
            });

    /** POST {tertiary}search with Number among its fields: status_code 1 and the name, or 0. */
    public static final HttpHandler TERTIARY = exchange -> Http.answer(exchange, Http.form(exchange).get("Number"),
            number -> {
                JSONArray found = lookUp("tertiary", number);
                if (found.length() == 0)
                    return new JSONObject().put("status_code", 0).put("message", "not found").toString();
                return new JSONObject().put("status_code", 1)
                        .put("info", new JSONObject().put("name", found.getJSONObject(0).getString("name"))).toString();
            });
}
