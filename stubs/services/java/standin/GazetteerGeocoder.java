// Stand-in for the host's geocoding service, a Robolectric shadow of android.location.Geocoder that
// answers place names from this stand-in's gazetteer file. Unknown names get an empty list.
package standin;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Implements(Geocoder.class)
public class GazetteerGeocoder {
    private static final List<String[]> PLACES = Table.read("gazetteer.tsv");

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        List<Address> places = new ArrayList<>();
        for (String[] row : PLACES)
            if (row[0].equalsIgnoreCase(locationName) && places.size() < maxResults) {
                Address place = new Address(Locale.getDefault());
                place.setFeatureName(row[0]);
                place.setLatitude(Double.parseDouble(row[1]));
                place.setLongitude(Double.parseDouble(row[2]));
                places.add(place);
            }
        return places;
    }
}
