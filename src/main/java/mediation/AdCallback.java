package mediation;

/** Callback of a mediation adapter that reports ad events. */
public interface AdCallback {
}
