package ads;

/** Stand-in for the ads SDK's ad request builder. */
public class RequestBuilder {
    public final int orientation;

    public RequestBuilder(int orientation) { this.orientation = orientation; }
}
