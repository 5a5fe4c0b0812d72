package adservices;

/** Stand-in for the ads SDK's service registry. */
public class AdServices {
    public static final AdServices instance = new AdServices();
    public final adsupport.AdUtils utils = new adsupport.AdUtils();
}
