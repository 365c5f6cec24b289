/* Small working replacement for androidx.databinding:databinding-runtime's DataBindingComponent, which no
   registry here serves: the holder of a layout's binding-adapter instances (this app's adapters are static). */
package androidx.databinding;

public interface DataBindingComponent {
}
