package app.main;

/**
 * Immutable profile record holding a key, a display name and its drawable wrapper.
 */
public final class ProfileEntry {
    public final String key;
    public final String name;
    public final DrawableWrapper profile;

    public ProfileEntry(String _key, DrawableWrapper _profile, String _name){
        key = _key;
        profile = _profile;
        name = _name;
    }
}
