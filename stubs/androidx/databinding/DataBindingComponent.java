// Stand-in for androidx.databinding's runtime (not served): the component that generated bindings
// take in their constructors. The app defines no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
