package unnamed;

/**
 * Base URLs of the three name services. Each is read from a system property on every call, so a
 * run points the app at the services it starts: api.primary, api.secondary and api.tertiary.
 */
public class ApiConfig {
    private static ApiConfig instance;

    public static synchronized ApiConfig getInstance() {
        if (instance == null)
            instance = new ApiConfig();
        return instance;
    }

    public String getPrimaryApiUrl() {
        return System.getProperty("api.primary", "http://localhost:8080/primary/");
    }

    public String getSecondaryApiUrl() {
        return System.getProperty("api.secondary", "http://localhost:8080/secondary/");
    }

    public String getTertiaryApiUrl() {
        return System.getProperty("api.tertiary", "http://localhost:8080/tertiary/");
    }
}
