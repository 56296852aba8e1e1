package unnamed

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference

/**
 * One of the work database's data access objects' inserts (kind 3 of TaggedCallbackHolder's kind 0).
 * Kind 0 (TaggedDispatcher2's preference branch) writes a Preference row, replacing the one of the
 * same key; the other kinds' tables are not known here.
 */
class cx1(@JvmField val database: RoomDatabase, @JvmField val kind: Byte) : EntityInsertionAdapter<Any?>(database) {
    constructor(database: WorkDatabase) : this(database, 0.toByte())

    override fun createQuery(): String {
        check(kind.toInt() == 0) { "No insert for kind $kind" }
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)"
    }

    override fun bind(statement: SupportSQLiteStatement, value: Any?) {
        val preference = value as Preference
        if (preference.mKey == null) statement.bindNull(1) else statement.bindString(1, preference.mKey)
        val longValue = preference.mValue
        if (longValue == null) statement.bindNull(2) else statement.bindLong(2, longValue)
    }

    fun l(value: Any?) = insert(value)
}
