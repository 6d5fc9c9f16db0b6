/*
 * Pairs a custom event adapter with the AdapterEventListener it reports to, as an AdapterCallback;
 * both fields are final and set once in the constructor.
 */
package mediation;

import listeners.AdapterEventListener;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;

public final class AdapterWithListener implements AdapterCallback {

    public final AdapterEventListener listener;
    public final CustomEventAdapter adapter;

    public AdapterWithListener(CustomEventAdapter adapter, AdapterEventListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

}
