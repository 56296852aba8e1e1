// Stand-in for androidx.recyclerview.widget.e, the obfuscated name the code uses for
// RecyclerView.Adapter in one build of androidx.recyclerview (the served library names it
// RecyclerView.Adapter): an adapter of the stand-in view holder l.
package androidx.recyclerview.widget;

public abstract class e extends RecyclerView.Adapter<l> {
}
