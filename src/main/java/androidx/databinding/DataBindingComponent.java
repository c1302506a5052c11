package androidx.databinding;

/**
 * The app's binding component, in generated form: no binding adapter needs an instance.
 */
public interface DataBindingComponent {
}
