package android.databinding;

/**
 * The binding classes use no instance binding adapters, so the component has no getters.
 */
public interface DataBindingComponent {
}
