/*
 * Keeps an initial record made from the constructor's function and decides, for a given spec and
 * previous record, whether that record can be reused or a new one must be built. A mutable record
 * is reused by writing the spec's resolved value into its state. An immutable record is reused
 * only when the spec is not mutable and the resolved values are equal. Plain, unknown and null
 * records are always replaced, and a new mutable state falls back to the default policy when the
 * spec has none.
 */
package androidx.compose.runtime

import unnamed.ImmutableStateRecord
import unnamed.InitialRecord
import unnamed.MutableStateRecord
import unnamed.MutableStateValue
import unnamed.PlainStateRecord
import unnamed.SnapshotPolicies
import unnamed.SnapshotSpec
import unnamed.StatePolicy
import unnamed.StateRecord

public abstract class d(function: () -> Any?) {
    @JvmField
    val a: InitialRecord = InitialRecord(function)

    open fun a(value: Any?): SnapshotSpec {
        return SnapshotSpec(this, value, value == null, null, true)
    }

    open fun b(): StateRecord {
        return a
    }

    // Reuses the previous record while it still fits the provided value, otherwise builds a new one.
    fun c(spec: SnapshotSpec, record: StateRecord?): StateRecord {
        val reused: StateRecord? = when (record) {
            is MutableStateRecord -> if (spec.mutable) {
                (record.state as MutableStateValue).value = spec.resolveValue()
                record
            } else {
                null
            }
            is ImmutableStateRecord -> if ((spec.isNull || spec.initialValue != null) && !spec.mutable && spec.resolveValue() == record.value) {
                record
            } else {
                null
            }
            is PlainStateRecord -> null
            else -> null
        }
        if (reused == null) {
            if (spec.mutable) {
                val policy = spec.policy as StatePolicy?
                val state = ParcelableSnapshotMutableState<Any?>(spec.initialValue, policy ?: SnapshotPolicies.defaultPolicy)
                return MutableStateRecord(state)
            }
            return ImmutableStateRecord(spec.resolveValue())
        }
        return reused
    }
}
