package listeners;

/** Listener for the events of one ad. */
public interface AdEventListener {
}
