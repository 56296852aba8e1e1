/*
 * Schema for a message whose content lives in its unknown-field set, with an extension schema kept
 * alongside. Hashing, equality, merging and sizing all go through the unknownFields held on the
 * LiteMessage, and newInstance derives new messages from the stored default instance.
 */
package unnamed;

public final class ProtoMessageSchema2 implements ProtoSchema {
    public final UnknownFieldsSchema unknownFieldSchema;
    public final ExtensionsSchema extensionSchema;
    public final ProtoMessage defaultInstance;

    public ProtoMessageSchema2(UnknownFieldsSchema unknownFieldSchema, ExtensionsSchema extensionSchema, ProtoMessage defaultInstance) {
        this.unknownFieldSchema = unknownFieldSchema;
        // getClass() here only forces a NullPointerException when extensionSchema is null, so the
        // schema cannot be built without one.
        extensionSchema.getClass();
        this.extensionSchema = extensionSchema;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final void writeTo(Object message, CallbackAdapter3 writer) {
        this.extensionSchema.getClass();
        TextJoiner.ensureExtendable(message);
        throw null;
    }

    @Override
    public final LiteMessage newInstance() {
        // A LiteMessage default yields a fresh mutable instance through newMutableInstance.
        ProtoMessage protoMessage = this.defaultInstance;
        return protoMessage instanceof LiteMessage ? ((LiteMessage) protoMessage).newMutableInstance() : ((LiteMessageBuilder) ((LiteMessage) protoMessage).dynamicMethod(LiteMessageMethod.NEW_BUILDER)).buildPartial();
    }

    @Override
    public final int unknownFieldsHash(LiteMessage message) {
        this.unknownFieldSchema.getClass();
        // Hash and equality depend only on unknownFields, so two messages with equal unknown-field
        // sets compare equal here.
        return message.unknownFields.hashCode();
    }

    @Override
    public final boolean unknownFieldsEqual(LiteMessage a, LiteMessage b) {
        this.unknownFieldSchema.getClass();
        return a.unknownFields.equals(b.unknownFields);
    }

    @Override
    public final void mergeFromSource(Object target, Object source) {
        SchemaHelpers.mergeUnknownFields(this.unknownFieldSchema, target, source);
    }

    @Override
    public final int getSerializedSize(LiteMessage message) {
        this.unknownFieldSchema.getClass();
        UnknownFieldValues unknownFields = message.unknownFields;
        // -1 marks the size as not yet computed; any other value is returned as cached, so later
        // calls skip the loop.
        int i = unknownFields.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int dataSize = 0;
        // Each item: start and end group tags, the type id and the payload bytes.
        for (int i2 = 0; i2 < unknownFields.count; i2++) {
            // tags[i2] >>> 3 drops the low three bits of the stored tag, leaving the number that
            // is sized as the type id; for example, a tag of 26 gives 3.
            dataSize += CodedOutputSizes.computeBytesSize(3, (ByteStringValue) unknownFields.objects[i2]) + CodedOutputSizes.computeTagSize(2) + (CodedOutputSizes.computeTagSize(1) * 2) + CodedOutputSizes.computeUInt32SizeNoTag(unknownFields.tags[i2] >>> 3);
        }
        unknownFields.memoizedSerializedSize = dataSize;
        return dataSize;
    }

    @Override
    public final boolean isInitialized(Object message) {
        this.extensionSchema.getClass();
        TextJoiner.ensureExtendable(message);
        throw null;
    }

    @Override
    public final void makeImmutable(Object message) {
        this.unknownFieldSchema.getClass();
        UnknownFieldValues unknownFields = ((LiteMessage) message).unknownFields;
        // The unknown-field set is frozen by clearing its mutable flag.
        if (unknownFields.isMutable) {
            unknownFields.isMutable = false;
        }
        this.extensionSchema.getClass();
        TextJoiner.ensureExtendable(message);
        throw null;
    }

    @Override
    public final void mergeFromReader(Object message, CodedReader reader, ExtensionLookup extensionRegistry) {
        this.unknownFieldSchema.getClass();
        UnknownFieldsSchema.getFromMessage(message);
        this.extensionSchema.getClass();
        throw new ClassCastException();
    }
}
