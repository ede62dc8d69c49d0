package prefs;

/* The key of a preference store. */
public class PreferenceKey {
}
