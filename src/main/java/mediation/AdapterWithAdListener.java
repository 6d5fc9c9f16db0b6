/*
 * Pairs a custom event adapter with the AdEventListener it reports to, as an AdCallback; both
 * fields are final and set once in the constructor.
 */
package mediation;

import listeners.AdEventListener;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;

public final class AdapterWithAdListener implements AdCallback {

    public final AdEventListener listener;
    public final CustomEventAdapter adapter;

    public AdapterWithAdListener(CustomEventAdapter adapter, AdEventListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

}
