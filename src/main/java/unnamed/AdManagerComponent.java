/*
 * Gathers fifteen object references into one public holder that three constructors fill in
 * different shapes: one from lists that must all be present, and two from Android view sets that
 * map their parameters to the slots in different orders. Nothing here reads the slots back, so
 * callers cast each field to the type that the chosen constructor stored there.
 */
package unnamed;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;
import java.util.Objects;

/**
 * Holds fifteen untyped slots whose meaning depends on the constructor that filled them. The two
 * view constructors put views there and the list constructor lists. Code reading a slot has to know
 * which constructor built the instance. The executor/context and byte constructors and the observer
 * methods copy ad SDK and text-style internals that nothing in the app constructs or calls; they are
 * kept in AdManagerComponentLibraryCopies.java, out of the build.
 */
public final class AdManagerComponent {
    /**
     * component, lifecycleObservers and wrappedSourceProvider are final, so every constructor must
     * assign each of them exactly once.
     */
    public final Object component;
    /**
     * Holds a List from the list constructor and, in both view constructors, the first Button
     * parameter, so its view type agrees across the two layouts.
     */
    public final Object lifecycleObservers;

    /**
     * Holds the seventh Button in the first view constructor but an EditText in the second, so a
     * cast to Button fails on instances built by the second.
     */
    public final Object wrappedSourceProvider;

    /**
     * These twelve slots are not final, so any code holding an instance can replace their contents
     * after construction, and a cast that matched the constructor's type may no longer match
     * later.
     */
    public Object checkerProvider;
    public Object stateObservers;
    public Object appInfoProvider;
    public Object sourceProvider;
    public Object pairedSourceProvider;
    public Object aggregateProvider;
    public Object eventObservers;
    public Object singleSourceProvider;
    public Object appEventListeners;
    public Object compositeProvider;
    public Object contextSourceProvider;
    public Object executorSourceProvider;

    /**
     * Checks and stores the arguments in parameter order; the first null argument throws
     * NullPointerException and no instance is returned. Parameter order differs from field
     * declaration order: wrappedSourceProvider is the twelfth argument, so positional calls must
     * follow this signature rather than the field list.
     */
    public AdManagerComponent(
            final List component,
            final List lifecycleObservers,
            final List checkerProvider,
            final List stateObservers,
            final List appInfoProvider,
            final List sourceProvider,
            final List pairedSourceProvider,
            final List aggregateProvider,
            final List eventObservers,
            final List singleSourceProvider,
            final List appEventListeners,
            final List wrappedSourceProvider,
            final List compositeProvider,
            final List contextSourceProvider,
            final List executorSourceProvider
    ) {
        this.component = Objects.requireNonNull(component);
        this.lifecycleObservers = Objects.requireNonNull(lifecycleObservers);
        this.checkerProvider = Objects.requireNonNull(checkerProvider);
        this.stateObservers = Objects.requireNonNull(stateObservers);
        this.appInfoProvider = Objects.requireNonNull(appInfoProvider);
        this.sourceProvider = Objects.requireNonNull(sourceProvider);
        this.pairedSourceProvider = Objects.requireNonNull(pairedSourceProvider);
        this.aggregateProvider = Objects.requireNonNull(aggregateProvider);
        this.eventObservers = Objects.requireNonNull(eventObservers);
        this.singleSourceProvider = Objects.requireNonNull(singleSourceProvider);
        this.appEventListeners = Objects.requireNonNull(appEventListeners);
        this.wrappedSourceProvider = Objects.requireNonNull(wrappedSourceProvider);
        this.compositeProvider = Objects.requireNonNull(compositeProvider);
        this.contextSourceProvider = Objects.requireNonNull(contextSourceProvider);
        this.executorSourceProvider = Objects.requireNonNull(executorSourceProvider);
    }

    /**
     * Stores the views without null checks, so a null view lands in its slot unchanged. component
     * gets button3 rather than the first Button, and compositeProvider holds an ImageView.
     */
    public AdManagerComponent(
            LinearLayout frameLayout, Button button, Button button2, Button button3,
            Button button4, Button button5, Button button6, Button button7, TextView textView,
            ImageView imageView, TextView textView2, TextView textView3, RelativeLayout relativeLayout,
            RelativeLayout relativeLayout2, TextView textView4, TextView textView5) {
        this.lifecycleObservers = button;
        this.checkerProvider = button2;
        this.component = button3;
        this.stateObservers = button4;
        this.appInfoProvider = button5;
        this.sourceProvider = button6;
        this.wrappedSourceProvider = button7;
        this.pairedSourceProvider = textView;
        this.compositeProvider = imageView;
        this.aggregateProvider = textView2;
        this.eventObservers = textView3;
        // The first RelativeLayout goes to executorSourceProvider and the second to
        // contextSourceProvider, the reverse of their declaration order.
        this.executorSourceProvider = relativeLayout;
        this.contextSourceProvider = relativeLayout2;
        this.singleSourceProvider = textView4;
        this.appEventListeners = textView5;
    }

    /**
     * Uses the same slot names as the other view constructor with different view types: component
     * is an ImageButton here, compositeProvider a ScrollView, contextSourceProvider a ProgressBar
     * and sourceProvider a LinearLayout. Slots that agree with the other constructor include
     * checkerProvider (second Button), executorSourceProvider (first RelativeLayout) and the five
     * TextView slots, from pairedSourceProvider to appEventListeners.
     */
    public AdManagerComponent(
            LinearLayout frameLayout, ImageButton imageButton, Button button, LinearLayout linearLayout,
            LinearLayout linearLayout2, TextView textView, EditText editText, ScrollView scrollView,
            LinearLayout linearLayout3, ProgressBar progressBar, Button button2, RelativeLayout relativeLayout,
            TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.component = imageButton;
        this.lifecycleObservers = button;
        this.stateObservers = linearLayout;
        this.appInfoProvider = linearLayout2;
        this.pairedSourceProvider = textView;
        this.wrappedSourceProvider = editText;
        this.compositeProvider = scrollView;
        this.sourceProvider = linearLayout3;
        this.contextSourceProvider = progressBar;
        this.checkerProvider = button2;
        this.executorSourceProvider = relativeLayout;
        this.aggregateProvider = textView2;
        this.eventObservers = textView3;
        this.singleSourceProvider = textView4;
        this.appEventListeners = textView5;
    }
}
