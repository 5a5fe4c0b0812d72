package adlog;

/** Stand-in for the ads SDK's client logger; logs through AdLog. */
public class AdLogger extends logging.AdLog {}
