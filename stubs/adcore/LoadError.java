package adcore;

/** Stand-in for the ads SDK's load error. */
public class LoadError extends ads.AdFailure {
    public LoadError(int code, String message) { super(code, message); }
}
