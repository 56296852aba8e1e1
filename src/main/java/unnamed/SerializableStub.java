/*
 * Extends ShaderBrush without adding or overriding any members.
 */
package unnamed;

public final class SerializableStub extends ShaderBrush {
}
