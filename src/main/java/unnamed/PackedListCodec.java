/*
 * Each write*List method takes a field number, a list and a writer whose output is cast to
 * ProtoOutputStream, and writes nothing at all for a null or empty list. In packed form it writes
 * the field tag with wire type 2, then a length prefix, then the elements without tags. The prefix
 * comes from a first pass over the list that must size each element by the same rule the second
 * pass writes it with, or a reader would misframe the field. Unpacked form repeats the tag before
 * every element. The compute* methods return sizes for the same encodings, and mergeUnknownFields
 * appends one message's unknown-field entries to another's.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Writes repeated primitive fields to a {@link ProtoOutputStream}, either packed or one tag per
 * element, and computes their encoded sizes.
 */
public abstract class PackedListCodec {
    public static final ProtoSchema writerInstance;

    static {
        int runtimeState = ProtoRuntime.state;
        writerInstance = new ProtoSchema((byte) 17);
    }

    /**
     * Signed 32-bit values are zigzag-mapped before sizing and writing, so small negative numbers
     * become small non-negative ones.
     */
    public static void writeSInt32List(int number, List value, ResponseListener writer, boolean packed) throws ProtoException {
        // A null or empty list returns before the tag is written, so the field is left out
        // entirely.
        if(value!=null && value.isEmpty()==false){
            ProtoOutputStream output=(ProtoOutputStream) writer.output;
            int index=0;
            // A PrimitiveList is read through count and getInt, which skips Integer unboxing; any
            // other list must hold Integer elements, or the cast throws.
            if (value instanceof PrimitiveList) {
                PrimitiveList primitives=(PrimitiveList)value;
                if(packed){
                    // Wire type 2 marks the field as length-delimited, which is what lets the
                    // elements follow without their own tags.
                    output.writeTag(number, 2);
                    int dataSize=0;
                    for(int i=0; i < primitives.count; ++i){
                        int item=primitives.getInt(i);
                        // item + item ^ item >> 31 parses as (item << 1) ^ (item >> 31) because +
                        // and >> bind tighter than ^: -1 gives -2 ^ -1 = 1, 1 gives 2, -2 gives 3
                        // and 2 gives 4.
                        dataSize+=ProtoOutputStream.computeSInt32SizeNoTag(item + item ^ item >> 31);
                    }

                    // The prefix has to be written before any element, so the size pass must
                    // finish first; it zigzags exactly as the write loop below does.
                    output.writeUInt32NoTag(dataSize);

                    while(index < primitives.count){
                        int item=primitives.getInt(index);
                        output.writeUInt32NoTag(item + item ^ item >> 31);
                        ++index;
                    }
                }
                else {
                    // Unpacked: writeUInt32 takes the field number and writes a tag for each
                    // element, and no length prefix is used.
                    while(index < primitives.count){
                        int item=primitives.getInt(index);
                        output.writeUInt32(number, item + item ^ item >> 31);
                        ++index;
                    }
                }
            }else {
                if(packed){

                    output.writeTag(number, 2);
                    int dataSize=0;
                    for(int i=0; i < value.size(); ++i){
                        // A null element fails on unboxing with NullPointerException, and a
                        // non-Integer element with ClassCastException.
                        int item=(Integer) value.get(i);
                        dataSize+=ProtoOutputStream.computeSInt32SizeNoTag(item + item ^ item >> 31);
                    }

                    output.writeUInt32NoTag(dataSize);

                    while(index < value.size()){
                        int item=(Integer) value.get(index);
                        output.writeUInt32NoTag(item + item ^ item >> 31);
                        ++index;
                    }
                }
                else {
                    while(index < value.size()){
                        int item=(Integer) value.get(index);
                        output.writeUInt32(number, item + item ^ item >> 31);
                        ++index;
                    }
                }
            }
        }
    }

    /**
     * The 64-bit zigzag uses >> 63: -1L maps to 1 and 3L to 6. There is no PrimitiveList path, so
     * every element must be a Long.
     */
    public static void writeSInt64List(int number, List value, ResponseListener writer, boolean packed) throws ProtoException {
        if(value!=null && value.isEmpty()==false){
            ProtoOutputStream output=(ProtoOutputStream)writer.output;
            int index=0;
            if (packed) {
                output.writeTag(number, 2);
                int dataSize=0;
                for(int i=0; i<value.size(); i++){
                    long longValue=(Long) value.get(i);
                    // The prefix is the sum of computeSInt64SizeNoTag over the zigzag values, the
                    // same values the loop below passes to writeSInt64NoTag.
                    dataSize+=ProtoOutputStream.computeSInt64SizeNoTag(longValue + longValue ^ longValue >> 63);
                }
                output.writeUInt32NoTag(dataSize);

                while(index<value.size()){
                    long longValue=(Long) value.get(index);
                    output.writeSInt64NoTag(longValue + longValue ^ longValue >> 63);
                    index++;
                }
            }else{
                while(index<value.size()){
                    long longValue=(Long) value.get(index);
                    output.writeSInt64(number, longValue + longValue ^ longValue >> 63);
                    index++;
                }
            }
        }
    }

    /**
     * Unsigned values are sized and written unchanged, with no zigzag step, so this differs from
     * writeSInt32List only in that mapping.
     */
    public static void writeUInt32List(int number, List value, ResponseListener writer, boolean packed) throws ProtoException {
        if(value!=null && value.isEmpty()==false){
            ProtoOutputStream output=(ProtoOutputStream) writer.output;
            int index=0;
            if (value instanceof PrimitiveList) {
                PrimitiveList primitives=(PrimitiveList)value;
                if(packed){
                    output.writeTag(number, 2);
                    int dataSize=0;
                    for(int i=0; i < primitives.count; ++i){
                        // Each raw int is sized with computeSInt32SizeNoTag, the same rule
                        // computeUInt32ListDataSize uses.
                        dataSize+=ProtoOutputStream.computeSInt32SizeNoTag(primitives.getInt(i));
                    }

                    output.writeUInt32NoTag(dataSize);

                    while(index < primitives.count){
                        output.writeUInt32NoTag(primitives.getInt(index));
                        ++index;
                    }
                }
                else {
                    while(index < primitives.count){
                        output.writeUInt32(number, primitives.getInt(index));
                        ++index;
                    }
                }
            }else {
                if(packed){
                    output.writeTag(number, 2);
                    int dataSize=0;
                    for (int i=0; i < value.size(); ++i) {
                        dataSize+=ProtoOutputStream.computeSInt32SizeNoTag((Integer) value.get(i));
                    }

                    output.writeUInt32NoTag(dataSize);

                    while(index < value.size()){
                        output.writeUInt32NoTag((Integer) value.get(index));
                        ++index;
                    }
                }else{
                    while(index < value.size()){
                        output.writeUInt32(number, (Integer) value.get(index));
                        ++index;
                    }
                }
            }
        }

    }

    /**
     * Same shape as writeInt64List: values pass unchanged to computeSInt64SizeNoTag for the prefix
     * and to writeSInt64NoTag for the bytes.
     */
    public static void writeUInt64List(int number, List value, ResponseListener writer, boolean packed) throws ProtoException {
        if(value!=null && value.isEmpty()==false){
            ProtoOutputStream output=(ProtoOutputStream)writer.output;
            int index=0;
            if (packed) {
                output.writeTag(number, 2);
                int dataSize=0;
                for(int i=0; i<value.size(); i++){
                    dataSize+=ProtoOutputStream.computeSInt64SizeNoTag((Long) value.get(i));
                }
                output.writeUInt32NoTag(dataSize);

                while(index<value.size()){
                    output.writeSInt64NoTag((Long) value.get(index));
                    index++;
                }
            }else{
                while(index<value.size()){
                    output.writeSInt64(number, (Long) value.get(index));
                    index++;
                }
            }
        }
    }

    /**
     * Equal when both are the same reference, both null included; otherwise only a non-null first
     * that equals() the second counts, so a null first with a non-null second is false.
     */
    public static boolean objectsEqual(Object first, Object second) {
        if (first != second) {
            return first != null && first.equals(second);
        } else {
            return true;
        }
    }

    /**
     * Each int is passed to computeSInt64SizeNoTag, which widens it to long; writeInt32List sizes
     * its packed prefix by the same rule, so the two results agree.
     */
    public static int computeInt32ListDataSize(List value) {
        int size=value.size();
        int i=0;
        // Unlike the write methods, a null list throws NullPointerException at value.size(); an
        // empty list returns 0 without reading any element.
        if(size==0){
            return 0;
        }else{
            int dataSize=0;
            if (value instanceof PrimitiveList) {
                PrimitiveList primitives=(PrimitiveList)value;
                for(; i<size; i++){
                    dataSize+=ProtoOutputStream.computeSInt64SizeNoTag(primitives.getInt(i));
                }
                return dataSize;
            } else {
                for(; i<size; i++){
                    dataSize+=ProtoOutputStream.computeSInt64SizeNoTag(((Integer) value.get(i)).intValue());
                }
                return dataSize;
            }
        }
    }

    /**
     * Full unpacked size, with a tag before each 4-byte element: if the tag takes 1 byte and there
     * are 3 elements, the result is (1 + 4) * 3 = 15. The element values are never read.
     */
    public static int computeFixed32ListSize(int number, List value) {
        int size = value.size();
        if (size == 0) {
            return 0;
        } else {
            int tagSize = ProtoOutputStream.computeSInt32SizeNoTag(number << 3);
            return (tagSize + 4) * size;
        }
    }

    /**
     * Same as computeFixed32ListSize with 8-byte elements: a 2-byte tag and 2 elements give (2 +
     * 8) * 2 = 20.
     */
    public static int computeFixed64ListSize(int number, List value) {
        int size = value.size();
        if (size == 0) {
            return 0;
        } else {
            int tagSize = ProtoOutputStream.computeSInt32SizeNoTag(number << 3);
            return (tagSize + 8) * size;
        }
    }

    /**
     * Enum values are sized by the same widen-to-long rule as int32 values, matching the packed
     * prefix that writeEnumList writes.
     */
    public static int computeEnumListDataSize(List value) {
        int size=value.size();
        int i=0;
        if(size==0){
            return 0;
        }else{
            int dataSize=0;
            if (value instanceof PrimitiveList) {
                PrimitiveList primitives=(PrimitiveList)value;
                for(; i<size; i++){
                    dataSize+=ProtoOutputStream.computeSInt64SizeNoTag(primitives.getInt(i));
                }
                return dataSize;
            } else {
                for(; i<size; i++){
                    dataSize+=ProtoOutputStream.computeSInt64SizeNoTag(((Integer) value.get(i)).intValue());
                }
                return dataSize;
            }
        }
    }

    /**
     * Elements must be Long; each one is sized with computeSInt64SizeNoTag as it stands, with no
     * zigzag step.
     */
    public static int computeInt64ListDataSize(List value) {
        int size=value.size();
        int i=0;
        if(size==0){
            return 0;
        }else{
            int dataSize=0;
            for(; i<size; i++){
                dataSize+=ProtoOutputStream.computeSInt64SizeNoTag((Long) value.get(i));
            }
            return dataSize;
        }
    }

    /**
     * Zigzag first, then size as an unsigned 32-bit value: -64 maps to 127 and 64 to 128, so
     * values of equal magnitude end up next to each other.
     */
    public static int computeSInt32ListDataSize(List value) {
        int size=value.size();
        int i=0;
        if(size==0){
            return 0;
        }else{
            int dataSize=0;
            if (value instanceof PrimitiveList) {
                PrimitiveList primitives=(PrimitiveList)value;
                for(; i<size; i++){
                    int item=primitives.getInt(i);
                    dataSize+=ProtoOutputStream.computeSInt32SizeNoTag(item + item ^ item >> 31);
                }
                return dataSize;
            } else {
                for(; i<size; i++){
                    int item=(Integer) value.get(i);
                    dataSize+=ProtoOutputStream.computeSInt32SizeNoTag(item + item ^ item >> 31);
                }
                return dataSize;
            }
        }

    }

    /**
     * For example, -3L maps to 5 and 3L to 6 before sizing, matching the values writeSInt64List
     * writes.
     */
    public static int computeSInt64ListDataSize(List value) {
        int size=value.size();
        int i=0;
        if(size==0){
            return 0;
        }else{
            int dataSize=0;
            for(; i<size; i++){
                long longValue=(Long) value.get(i);
                //ZIGZAG_64 = (value << 1) ^ (value >> 63);
                long zigzag=longValue + longValue ^ longValue >> 63;
                dataSize+=ProtoOutputStream.computeSInt64SizeNoTag(zigzag);
            }
            return dataSize;
        }
    }

    /**
     * Raw ints are sized with no zigzag step, the same rule writeUInt32List uses for its prefix.
     */
    public static int computeUInt32ListDataSize(List value) {
        int size=value.size();
        int i=0;
        if(size==0){
            return 0;
        }else{
            int dataSize=0;
            if (value instanceof PrimitiveList) {
                PrimitiveList primitives=(PrimitiveList)value;
                for(; i<size; i++){
                    dataSize+=ProtoOutputStream.computeSInt32SizeNoTag(primitives.getInt(i));
                }
                return dataSize;
            } else {
                for(; i<size; i++){
                    dataSize+=ProtoOutputStream.computeSInt32SizeNoTag((Integer) value.get(i));
                }
                return dataSize;
            }
        }
    }

    /**
     * Each Long is sized unchanged, the same rule writeUInt64List and writeInt64List use for their
     * prefixes.
     */
    public static int computeUInt64ListDataSize(List value) {
        int size=value.size();
        int i=0;
        if(size==0){
            return 0;
        }else{
            int dataSize=0;
            for(; i<size; i++){
                dataSize+=ProtoOutputStream.computeSInt64SizeNoTag((Long) value.get(i));
            }
            return dataSize;
        }
    }

    /**
     * Appends the other message's unknown-field entries after the target's own, keeping order, and
     * stores the result back in the target. Both objects must be ProtoMessage4, or the casts
     * throw.
     */
    public static void mergeUnknownFields(Object message, Object other) {
        ProtoMessage4 target = (ProtoMessage4)message;
        UnknownFieldSet2 fields = target.unknownFields;
        UnknownFieldSet2 otherFields = ((ProtoMessage4)other).unknownFields;
        UnknownFieldSet2 empty = UnknownFieldSet2.DEFAULT_INSTANCE;
        // If the other set equals the shared default instance, nothing is appended and the target
        // keeps its current set.
        if (!empty.equals(otherFields)) {
            // A target whose set is not the default one is appended to in place.
            if (!empty.equals(fields)) {
                fields.getClass();
                if (!otherFields.equals(empty)) {
                    // An immutable target set gets no entries: Checks.fail() runs and the method
                    // returns before the field is reassigned.
                    if (!fields.mutable) {
                        Checks.fail();
                        return;
                    }

                    // ensureCapacity must run before the copies, which write at offset
                    // fields.count; count is updated last because the copies use the old value.
                    // With 2 entries plus 3, the new ones go to indices 2 to 4 and count becomes
                    // 5.
                    int count = fields.count + otherFields.count;
                    fields.ensureCapacity(count);
                    System.arraycopy(otherFields.tags, 0, fields.tags, fields.count, otherFields.count);
                    System.arraycopy(otherFields.values, 0, fields.values, fields.count, otherFields.count);
                    fields.count = count;
                }
            } else {
                // The target holds the default instance, so a fresh mutable set is built from
                // copied arrays rather than writing into that shared object.
                int count = fields.count + otherFields.count;
                int[] tags = Arrays.copyOf(fields.tags, count);
                System.arraycopy(otherFields.tags, 0, tags, fields.count, otherFields.count);
                Object[] values = Arrays.copyOf(fields.values, count);
                System.arraycopy(otherFields.values, 0, values, fields.count, otherFields.count);
                fields = new UnknownFieldSet2(count, tags, values, true);
            }
        }

        // The target's unknownFields is set to fields, which is either its original set or the new
        // one built in the else branch.
        target.unknownFields = fields;
    }

    /**
     * Each bool takes one byte, so the packed prefix equals the element count: 5 values give a
     * prefix of 5.
     */
    public static void writeBoolList(int number, List value, ResponseListener writer, boolean packed) throws ProtoException {
        if(value!=null && value.isEmpty()==false){
            ProtoOutputStream output=(ProtoOutputStream)writer.output;
            int index=0;
            if (packed) {
                output.writeTag(number, 2);
                int dataSize=0;
                for(int i=0; i < value.size(); ++i){
                    ((Boolean) value.get(i)).getClass();
                    dataSize++;
                }
                output.writeUInt32NoTag(dataSize);
                while(index < value.size()){
                    // true is written as byte 1 and false as byte 0.
                    output.writeRawByte(((Boolean) value.get(index)).booleanValue() ? (byte) 1 : (byte) 0);
                    ++index;
                }
            }else{
                while(index < value.size()){
                    int item=((Boolean) value.get(index)).booleanValue() ? 1 : 0;
                    // Unpacked: number << 3 is the tag with wire type 0, written directly,
                    // followed by one raw byte for the value.
                    output.writeUInt32NoTag(number << 3);
                    output.writeRawByte((byte) item);
                    ++index;
                }
            }
        }
    }

    /**
     * Each double is 8 bytes: 3 values give a prefix of 24. The raw long bits are written, so NaN
     * bit patterns pass through unchanged.
     */
    public static void writeDoubleList(int number, List value, ResponseListener writer, boolean packed) throws ProtoException {
        if(value!=null && value.isEmpty()==false){
            ProtoOutputStream output=(ProtoOutputStream)writer.output;
            int index=0;
            if (packed) {
                output.writeTag(number, 2);
                int dataSize=0;
                for(int i=0; i < value.size(); ++i){
                    ((Double) value.get(i)).getClass();
                    dataSize+=8;
                }
                output.writeUInt32NoTag(dataSize);
                while(index < value.size()){
                    output.writeFixed64NoTag(Double.doubleToRawLongBits((Double) value.get(index)));
                    ++index;
                }
            }else{
                while(index < value.size()){
                    output.writeFixed64(number, Double.doubleToRawLongBits((Double) value.get(index)));
                    ++index;
                }
            }
        }

    }

    /**
     * The PrimitiveList path and the boxed path encode identically; only the way elements are read
     * differs.
     */
    public static void writeInt32List(int number, List value, ResponseListener writer, boolean packed) throws ProtoException {
        if(value!=null && value.isEmpty()==false){
            ProtoOutputStream output=(ProtoOutputStream)writer.output;
            int index=0;
            if (value instanceof PrimitiveList) {

                PrimitiveList primitives=(PrimitiveList)value;
                if(packed){
                    output.writeTag(number, 2);
                    int dataSize=0;
                    for(int i=0; i < primitives.count; ++i){
                        // The packed prefix sizes each int after widening it to long, the same
                        // rule computeInt32ListDataSize applies.
                        dataSize+=ProtoOutputStream.computeSInt64SizeNoTag(primitives.getInt(i));
                    }
                    output.writeUInt32NoTag(dataSize);
                    while(index <primitives.count){
                        output.writeInt32NoTag(primitives.getInt(index));
                        ++index;
                    }
                }else{
                    while(index <primitives.count){
                        output.writeInt32(number, primitives.getInt(index));
                        ++index;
                    }
                }

            }else {
                if(packed){
                    output.writeTag(number, 2);
                    int dataSize=0;
                    for(int i=0; i < value.size(); ++i){
                        dataSize+=ProtoOutputStream.computeSInt64SizeNoTag(((Integer) value.get(i)).intValue());
                    }

                    output.writeUInt32NoTag(dataSize);

                    while(index < value.size()){
                        output.writeInt32NoTag((Integer) value.get(index));
                        ++index;
                    }
                }else{
                    while(index < value.size()){
                        output.writeInt32(number, (Integer) value.get(index));
                        ++index;
                    }
                }
            }
        }

    }

    /**
     * Every element is a fixed 4 bytes, so the prefix is 4 times the count: 3 values give 12.
     */
    public static void writeFixed32List(int number, List value, ResponseListener writer, boolean packed) throws ProtoException {
        if(value!=null && value.isEmpty()==false){
            ProtoOutputStream output=(ProtoOutputStream)writer.output;
            int index=0;
            if (value instanceof PrimitiveList) {
                PrimitiveList primitives=(PrimitiveList)value;
                if(packed){
                    output.writeTag(number, 2);
                    int dataSize=0;
                    for(int i=0; i < primitives.count; ++i){
                        primitives.getInt(i);
                        dataSize+=4;
                    }
                    output.writeUInt32NoTag(dataSize);
                    while(index <primitives.count){
                        output.writeFixed32NoTag(primitives.getInt(index));
                        ++index;
                    }
                }else{
                    while(index <primitives.count){
                        output.writeFixed32(number, primitives.getInt(index));
                        ++index;
                    }
                }

            }else {
                if(packed){
                    output.writeTag(number, 2);
                    int dataSize=0;
                    for(int i=0; i < value.size(); ++i){
                        ((Integer) value.get(i)).getClass();
                        dataSize+=4;
                    }
                    output.writeUInt32NoTag(dataSize);

                    while(index < value.size()){
                        output.writeFixed32NoTag((Integer) value.get(index));
                        ++index;
                    }
                }else{
                    while(index < value.size()){
                        output.writeFixed32(number, (Integer) value.get(index));
                        ++index;
                    }
                }
            }
        }

    }

    /**
     * Every element is a fixed 8 bytes, so 4 values give a prefix of 32; elements must be Long.
     */
    public static void writeFixed64List(int number, List value, ResponseListener writer, boolean packed) throws ProtoException {
        if(value!=null && value.isEmpty()==false){
            ProtoOutputStream output=(ProtoOutputStream)writer.output;
            int index=0;
            if (packed) {
                output.writeTag(number, 2);
                int dataSize=0;
                for(int i=0; i < value.size(); ++i){
                    ((Long) value.get(i)).getClass();
                    dataSize+=8;
                }
                output.writeUInt32NoTag(dataSize);
                while(index < value.size()){
                    output.writeFixed64NoTag((Long)value.get(index));
                    ++index;
                }
            }else{
                while(index < value.size()){
                    output.writeFixed64(number, (Long)value.get(index));
                    ++index;
                }
            }
        }

    }

    /**
     * Floats are stored as their 4 raw IEEE bits from floatToRawIntBits, so the prefix is 4 times
     * the count.
     */
    public static void writeFloatList(int number, List value, ResponseListener writer, boolean packed) throws ProtoException {
        if(value!=null && value.isEmpty()==false){
            ProtoOutputStream output=(ProtoOutputStream)writer.output;
            int index=0;
            if (packed) {
                output.writeTag(number, 2);
                int dataSize=0;
                for(int i=0; i < value.size(); ++i){
                    ((Float) value.get(i)).getClass();
                    dataSize+=4;
                }
                output.writeUInt32NoTag(dataSize);
                while(index < value.size()){
                    output.writeFixed32NoTag(Float.floatToRawIntBits((Float) value.get(index)));
                    ++index;
                }
            }else{
                while(index < value.size()){
                    output.writeFixed32(number, Float.floatToRawIntBits((Float) value.get(index)));
                    ++index;
                }
            }
        }
    }
    /**
     * Enum numbers are written with the same calls and sizing as writeInt32List.
     */
    public static void writeEnumList(int number, List value, ResponseListener writer, boolean packed) throws ProtoException {
        if(value!=null && value.isEmpty()==false){
            ProtoOutputStream output=(ProtoOutputStream) writer.output;
            int index=0;
            if (value instanceof PrimitiveList) {
                PrimitiveList primitives=(PrimitiveList)value;
                if(packed){
                    output.writeTag(number, 2);
                    int dataSize=0;
                    for(int i=0; i < primitives.count; ++i){
                        dataSize+=ProtoOutputStream.computeSInt64SizeNoTag(primitives.getInt(i));
                    }
                    output.writeUInt32NoTag(dataSize);
                    while(index <primitives.count){
                        output.writeInt32NoTag(primitives.getInt(index));
                        ++index;
                    }
                }else{
                    while(index <primitives.count){
                        output.writeInt32(number, primitives.getInt(index));
                        ++index;
                    }
                }

            }else {
                if(packed){
                    output.writeTag(number, 2);
                    int dataSize=0;
                    for(int i=0; i < value.size(); ++i){
                        dataSize+=ProtoOutputStream.computeSInt64SizeNoTag(((Integer)value.get(i)).intValue());
                    }

                    output.writeUInt32NoTag(dataSize);

                    while(index < value.size()){
                        output.writeInt32NoTag((Integer)value.get(index));
                        ++index;
                    }
                }else{
                    while(index < value.size()){
                        output.writeInt32(number, (Integer)value.get(index));
                        ++index;
                    }
                }
            }
        }

    }

    /**
     * Values are sized with computeSInt64SizeNoTag and written with writeSInt64NoTag exactly as
     * given, with no zigzag step, unlike writeSInt64List.
     */
    public static void writeInt64List(int number, List value, ResponseListener writer, boolean packed) throws ProtoException {
        if(value!=null && value.isEmpty()==false){
            ProtoOutputStream output=(ProtoOutputStream)writer.output;
            int index=0;
            if (packed) {
                output.writeTag(number, 2);
                int dataSize=0;
                for(int i=0; i<value.size(); i++){
                    dataSize+=ProtoOutputStream.computeSInt64SizeNoTag((Long) value.get(i));
                }
                output.writeUInt32NoTag(dataSize);
                while(index<value.size()){
                    output.writeSInt64NoTag((Long)value.get(index));
                    index++;
                }
            }else{
                while(index<value.size()){
                    output.writeSInt64(number, (Long)value.get(index));
                    index++;
                }
            }
        }
    }

    /**
     * Signed fixed32 values go through the same fixed32 calls as writeFixed32List: the int's
     * two's-complement bits are written as 4 bytes.
     */
    public static void writeSFixed32List(int number, List value, ResponseListener writer, boolean packed) throws ProtoException {
        if(value!=null && value.isEmpty()==false){
            ProtoOutputStream output=(ProtoOutputStream)writer.output;
            int index=0;
            if (value instanceof PrimitiveList) {
                PrimitiveList primitives=(PrimitiveList)value;
                if(packed){
                    output.writeTag(number, 2);
                    int dataSize=0;
                    for(int i=0; i < primitives.count; ++i){
                        primitives.getInt(i);
                        dataSize+=4;
                    }
                    output.writeUInt32NoTag(dataSize);
                    while(index <primitives.count){
                        output.writeFixed32NoTag(primitives.getInt(index));
                        ++index;
                    }
                }else{
                    while(index <primitives.count){
                        output.writeFixed32(number, primitives.getInt(index));
                        ++index;
                    }
                }

            }else {
                if(packed){
                    output.writeTag(number, 2);
                    int dataSize=0;
                    for(int i=0; i < value.size(); ++i){
                        ((Integer) value.get(i)).getClass();
                        dataSize+=4;
                    }
                    output.writeUInt32NoTag(dataSize);

                    while(index < value.size()){
                        output.writeFixed32NoTag((Integer)value.get(index));
                        ++index;
                    }
                }else{
                    while(index < value.size()){
                        output.writeFixed32(number, (Integer)value.get(index));
                        ++index;
                    }
                }
            }
        }

    }

    /**
     * Signed fixed64 values use the same 8-byte calls as writeFixed64List, writing the long's
     * two's-complement bits.
     */
    public static void writeSFixed64List(int number, List value, ResponseListener writer, boolean packed) throws ProtoException {
        if(value!=null && value.isEmpty()==false){
            ProtoOutputStream output=(ProtoOutputStream)writer.output;
            int index=0;
            if (packed) {
                output.writeTag(number, 2);
                int dataSize=0;
                for(int i=0; i < value.size(); ++i){
                    ((Long) value.get(i)).getClass();
                    dataSize+=8;
                }
                output.writeUInt32NoTag(dataSize);
                while(index < value.size()){
                    output.writeFixed64NoTag((Long)value.get(index));
                    ++index;
                }
            }else{
                while(index < value.size()){
                    output.writeFixed64(number, (Long)value.get(index));
                    ++index;
                }
            }
        }

    }

}
