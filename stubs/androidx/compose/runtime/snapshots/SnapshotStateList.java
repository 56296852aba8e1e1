// Stand-in for androidx.compose.runtime.snapshots.SnapshotStateList (Jetpack Compose's runtime,
// which the registry does not serve): a plain mutable list, without Compose's snapshot isolation
// or recomposition.
package androidx.compose.runtime.snapshots;

import java.util.ArrayList;

public class SnapshotStateList<T> extends ArrayList<T> {
}
