package mediation;

/** Stand-in for the ads SDK's mediation adapter listener. */
public interface AdapterListener {}
