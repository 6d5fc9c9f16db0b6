package ads;

/** Extras that an ad network request carries. */
public interface AdNetworkExtras {
}
