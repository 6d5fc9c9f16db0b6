package listeners;

/** Listener for the events of one adapter. */
public interface AdapterEventListener {
}
