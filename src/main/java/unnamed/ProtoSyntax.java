/*
 * Enumerates the protobuf syntax variants a message definition can use.
 */
package unnamed;

public enum ProtoSyntax {
    PROTO2,
    PROTO3,
    EDITIONS
}
