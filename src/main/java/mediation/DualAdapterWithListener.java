/*
 * Holds two custom event adapters and one DualAdapterEventListener as a DualAdapterCallback. All
 * three fields are final and set once in the constructor.
 */
package mediation;

import listeners.DualAdapterEventListener;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;

public final class DualAdapterWithListener implements DualAdapterCallback {

    public final DualAdapterEventListener listener;
    public final CustomEventAdapter eventAdapter;
    public final CustomEventAdapter mediationAdapter;

    /**
     * The constructor takes the mediation adapter first, then the event adapter, the reverse of
     * the field declaration order.
     */
    public DualAdapterWithListener(
            CustomEventAdapter mediationAdapter,
            CustomEventAdapter eventAdapter,
            DualAdapterEventListener listener) {
        this.mediationAdapter = mediationAdapter;
        this.eventAdapter = eventAdapter;
        this.listener = listener;
    }

}
