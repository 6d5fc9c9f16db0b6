package mediation;

/** Callback of one mediation adapter. */
public interface AdapterCallback {
}
