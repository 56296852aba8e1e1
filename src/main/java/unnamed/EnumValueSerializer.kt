package unnamed

/** Writes the constants of an enum by name: [values] in order, or [overriddenDescriptor] when one is given. */
class EnumValueSerializer(@JvmField val values: Array<out Enum<*>>, @JvmField val overriddenDescriptor: Any?)
