/*
 * The binding component interface. No module declares an instance (non-static) binding adapter, so
 * it has no getters; the bindings pass it through untouched.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
