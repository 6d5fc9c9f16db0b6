/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which no
 * reachable registry serves: the component type the bindings pass along.
 */
package androidx.databinding;

/** Binding adapters' component; the bindings here need none. */
public interface DataBindingComponent {
}
