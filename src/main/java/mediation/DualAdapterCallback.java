package mediation;

/** Callback of a mediation adapter paired with an event adapter. */
public interface DualAdapterCallback {
}
