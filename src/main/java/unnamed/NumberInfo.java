/*
 * Holds one number's validation details: the constructor takes them all at once and each getter
 * returns its field as given.
 */
package unnamed;

/**
 * What the validation service says of a number, as parseValidation reads it.
 */
public class NumberInfo {
    private final String countryName, location, carrier, lineType, localFormat;
    private final boolean valid;

    /**
     * The argument order puts valid fifth, between lineType and localFormat, unlike the field
     * declarations, so callers must pass the values in exactly this position order.
     */
    public NumberInfo(String countryName, String location, String carrier, String lineType, boolean valid, String localFormat) {
        this.countryName = countryName;
        this.location = location;
        this.carrier = carrier;
        this.lineType = lineType;
        this.valid = valid;
        this.localFormat = localFormat;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getLocation() {
        return location;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getLineType() {
        return lineType;
    }

    public boolean isValid() {
        return valid;
    }

    public String getLocalFormat() {
        return localFormat;
    }
}
