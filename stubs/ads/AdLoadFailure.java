package ads;

/** Stand-in for the ads SDK's load error as full-screen ad load callbacks get it. */
public class AdLoadFailure extends adcore.LoadError {
    public AdLoadFailure(int code, String message) { super(code, message); }
}
