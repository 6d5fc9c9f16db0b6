package listeners;

/** Listener for the events of a pair of adapters. */
public interface DualAdapterEventListener {
}
