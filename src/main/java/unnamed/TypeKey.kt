package unnamed

/** Names a dependency: its type, with an optional qualifier annotation that sets apart two of one type. */
class TypeKey(@JvmField val qualifier: Class<out Annotation>?, @JvmField val type: Class<*>) {

    override fun equals(other: Any?): Boolean =
        other is TypeKey && other.type == type && other.qualifier == qualifier

    override fun hashCode(): Int = type.hashCode() * 31 + (qualifier?.hashCode() ?: 0)

    override fun toString(): String =
        if (qualifier == null) type.name else "@" + qualifier.name + " " + type.name

    companion object {
        @JvmStatic
        fun of(type: Class<*>): TypeKey = TypeKey(null, type)
    }
}
