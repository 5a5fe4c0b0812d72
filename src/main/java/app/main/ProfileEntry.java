/*
 * Immutable value for one saved profile: its key, display name and icon wrapper.
 */
package app.main;

public final class ProfileEntry {
    public final String key;
    public final String name;
    public final DrawableWrapper icon;

    public ProfileEntry(String _key, DrawableWrapper _icon, String _name){
        key = _key;
        icon = _icon;
        name = _name;
    }
}
