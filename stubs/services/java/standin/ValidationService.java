// Stand-in for the number validation service (GET /api/validate?access_key=...&number=...), which
// can't be had here. Validity, national format, country and line type come from libphonenumber;
// carrier and location from this stand-in's own small table, empty where it has none.
package standin;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class ValidationService implements HttpHandler {
    private static final List<String[]> CARRIERS = Table.read("carriers.tsv");

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Http.answer(exchange, Http.fields(exchange.getRequestURI().getRawQuery()).get("number"),
                number -> validate(number).toString());
    }

    static JSONObject validate(String number) throws JSONException {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        String e164 = "+" + number.trim();
        JSONObject result = new JSONObject().put("valid", false).put("local_format", "")
                .put("country_name", "").put("location", "").put("carrier", "").put("line_type", "");
        PhoneNumber parsed;
        try {
            parsed = util.parse(e164, "ZZ");
        } catch (NumberParseException e) {
            return result;
        }
        if (!util.isValidNumber(parsed))
            return result;
        String region = util.getRegionCodeForNumber(parsed);
        result.put("valid", true)
                .put("local_format", util.format(parsed, PhoneNumberUtil.PhoneNumberFormat.NATIONAL))
                .put("country_name", new Locale("", region).getDisplayCountry(Locale.ENGLISH))
                .put("line_type", util.getNumberType(parsed).name().toLowerCase(Locale.ROOT));
        for (String[] row : CARRIERS)
            if (e164.startsWith(row[0]))
                result.put("carrier", row[1]).put("location", row[2]);
        return result;
    }
}
