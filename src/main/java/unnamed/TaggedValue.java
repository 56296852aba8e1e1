/*
 * Holds one value of one kind at a time, together with an int tag in state. The kind is a plain
 * object, long, double, ByteData, list of nested values or TypedFunction. The ofX factories each
 * fill one payload field, from() picks among them by runtime class, and toJava, toJavaType and
 * writeTo convert values back to Java objects or to a byte stream. All reads go through getters
 * that compare their expected tag with state via checkState, so a mismatch surfaces as
 * ValueTypeException (wrapped in AssertionError by deepCopy) rather than as a read of the wrong
 * field. Lists nest, and every converter walks them recursively.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.AbstractCollection;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public final class TaggedValue {
    // Tag of the kind of value held; the accessors check it before returning a field.
    public int state = 1;
    /**
     * Only the field that matches state holds meaning; each factory fills just one of these after
     * reset().
     */
    public Object value;
    public long longValue;
    public double doubleValue;
    public ByteData bytesValue;
    public ArrayList<TaggedValue> listValue;
    public TypedFunction functionValue;

    /**
     * Every factory follows one pattern: a fresh instance, reset(), then the tag stored in state
     * and the single payload field set.
     */
    public static TaggedValue ofMap(TypedFunction m) {
        TaggedValue res = new TaggedValue();
        final int[] a = {};
        int m2 = IntOps.combine(~a[0] & a[1] | a[2],
                    a[0] & a[3] | a[4],
                    a[5], a[6]);
        m2 ^= a[7] % 474613996;

        {
            res.reset();
            res.state = m2;
            res.functionValue = m;
        }

        return res;
    }

    public static TaggedValue ofLong(long l) {
        final TaggedValue res = new TaggedValue();
        final int[] a = {};
        int m = IntOps.combine(~a[0] & a[1] | a[2],
                    a[0] & a[3] | a[4],
                    a[5], a[6]);
        m ^= a[7] % 327254586;

        {
            res.reset();
            res.state = m;
            res.longValue = l;
        }
        return res;
    }

    public static TaggedValue ofDouble(double d) {
        final TaggedValue res = new TaggedValue();
        final int[] a = {};
        int m = IntOps.combine(~a[0] & a[1] | a[2],
                    a[0] & a[3] | a[4],
                    a[5], a[6]);
        m ^= a[7] % 1605908235;

        {
            res.reset();
            res.state = m;
            res.doubleValue = d;
        }
        return res;
    }

    /**
     * The ByteData is stored as the same reference, not copied.
     */
    public static TaggedValue ofBytes(ByteData b) {
        final TaggedValue res = new TaggedValue();
        final int[] a = {};
        int m = IntOps.combine(~a[0] & a[1] | a[2],
                    a[0] & a[3] | a[4],
                    a[5], a[6]);
        m ^= a[7] % 1402586708;

        {
            res.reset();
            res.state = m;
            res.bytesValue = b;
        }
        return res;
    }

    /**
     * The caller's ArrayList itself is kept, so adding to it later changes this value too.
     */
    public static TaggedValue ofList(ArrayList<TaggedValue> tvs) {
        final TaggedValue res = new TaggedValue();
        final int[] a = {};
        int m = IntOps.combine(~a[0] & a[1] | a[2],
                    a[0] & a[3] | a[4],
                    a[5], a[6]);
        m ^= a[7] % 324763920;

        {
            res.reset();
            res.state = m;
            res.listValue = tvs;
        }
        return res;
    }

    public static TaggedValue ofObject(Object o) {
        final TaggedValue res = new TaggedValue();
        final int[] a = {};
        int m = IntOps.combine(~a[0] & a[1] | a[2],
                    a[0] & a[3] | a[4],
                    a[5], a[6]);
        m ^= a[7] % 1937477084;

        {
            res.reset();
            res.state = m;
            res.value = o;
        }
        return res;
    }

    /**
     * Chooses a factory by runtime class. Boolean becomes long 1 or 0, Integer, Short and Byte
     * widen to long, and Float widens to double, so 0.1f arrives as 0.10000000149011612. Anything
     * unmatched goes to ofObject, including null, Character and List types other than ArrayList.
     */
    public static TaggedValue from(Object o) {
        if (o instanceof Long) {
            return ofLong((Long)o);
        } else if (o instanceof Boolean) {
            return ofLong((Boolean)o ? 1L : 0L);
        } else if (o instanceof Integer) {
            return ofLong((Integer)o);
        } else if (o instanceof Double) {
            return ofDouble((Double)o);
        } else if (o instanceof Float) {
            return ofDouble((Float)o);
        } else if (o instanceof Short) {
            return ofLong((Short)o);
        } else if (o instanceof Byte) {
            return ofLong((Byte)o);
        } else if (o instanceof ByteData) {
            return ofBytes((ByteData)o);
        } else if (o instanceof String) {
            // Strings are kept as encoded bytes, so toJava later returns them as byte[], not as
            // String.
            String s = (String) o;
            ByteData b = ByteData.wrap(s.getBytes(Charset.forName(StringCipher.decode(""))));
            return ofBytes(b);
        } else if (o instanceof ArrayList) {
            // Elements convert recursively, so an ArrayList of Integers becomes a list of long
            // values, and nested ArrayLists nest in turn.
            ArrayList<Object> a = (ArrayList<Object>)o;
            final ArrayList<TaggedValue> res = new ArrayList<>();
            for (int i = 0, size = a.size(); i < size; i++) {
                Object x = a.get(i);
                res.add(TaggedValue.from(x));
            }

            return TaggedValue.ofList(res);
        } else {
            return ofObject(o);
        }
    }

    /**
     * Rebuilds x through its matching factory. Only lists are copied in depth, element by element;
     * objects, ByteData and TypedFunction payloads are shared with x. Case 0 yields a fresh reset
     * instance.
     */
    public static TaggedValue deepCopy(TaggedValue x) {
        final int[] a = {};
        int m = IntOps.combine(~a[0] & a[1] | a[2],
                  a[0] & a[3] | a[4],
                  a[5], a[6]);
        m ^= a[7] % 552812661;
        try {
            // Keeps the catch below legal; the accessors throw this exception undeclared.
            if (false) {
                throw (ValueTypeException) null;
            }
            final int state = x.state;
            // State 0 is refused before the switch: throw null raises a NullPointerException.
            if (state == 0) {
                throw null;
            }
            switch (m + state) {
                case 6:
                    final double d = x.getDoubleValue();
                    return TaggedValue.ofDouble(d);
                case 4:
                    ArrayList<TaggedValue> list = new ArrayList<>();
                    ArrayList<TaggedValue> y = (ArrayList<TaggedValue>)x.getList();
                    for (TaggedValue t: y) {
                        list.add(deepCopy(t));
                    }
                    return TaggedValue.ofList(list);
                case 0:
                    return new TaggedValue();
                case 1:
                    final Object o = x.getValue();
                    return TaggedValue.ofObject(o);
                case 2:
                    final long l = x.getLongValue();
                    return TaggedValue.ofLong(l);
                case 3:
                    final ByteData b = x.getBytes();
                    return TaggedValue.ofBytes(b);
                case 5:
                    final TypedFunction tf = x.getMap();
                    return TaggedValue.ofMap(tf);
                default:
                    break;
            }
        } catch (ValueTypeException e) {
            throw new AssertionError(StringCipher.decode(""), e);
        }

        // Reached only when the switch key matches no case; the null return follows Checks.fail.
        Checks.fail(StringCipher.decode(""));
        return null;
    }

    /**
     * Turns the value into plain Java objects. Doubles and longs come back boxed, ByteData as the
     * byte[] from toByteArray, and lists as a new ArrayList whose elements convert recursively.
     * Cases 0 and 5 throw ValueTypeException, and the catch passes every Throwable on unchanged
     * through rethrow.
     */
    public final Object toJava() {
        try {
            final int[] a = {};
            int m = IntOps.combine(~a[0] & a[1] | a[2],
                        a[0] & a[3] | a[4],
                        a[5], a[6]);
            m ^= a[7] % 473891334;
            final int state = this.state;
            if (state == 0) {
                throw null;
            }

            switch (m + state) {
                case 6:
                    return getDoubleValue();
                case 4:
                    ArrayList<Object> list = new ArrayList<>();
                    ArrayList<TaggedValue> x1 = (ArrayList<TaggedValue>)getList();
                    for (TaggedValue y: x1) {
                        list.add(y.toJava());
                    }
                    return list;
                case 0:
                case 5:
                    throw new ValueTypeException();
                case 1:
                    return getValue();
                case 2:
                    return getLongValue();
                case 3:
                    return getBytes().toByteArray();
                default:
                    Checks.fail(StringCipher.decode(""));
                    return null;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Converts to the requested class, dispatching on state minus one: 1 object, 2 long, 3
     * ByteData, 4 list, 5 TypedFunction, 6 double. Objects and TypedFunctions return without
     * looking at cls. Case 0, and any class a case does not accept, end at the ValueTypeException
     * after the switch.
     */
    public final Object toJavaType(final Class cls) {
        try {
            final int state = this.state;
            int m = state - 1;
            if (state == 0) {
                throw null;
            }
            switch (m) {
                case 0:
                    break;
                case 1:
                    return this.getValue();
                case 2:
                    // Narrowing keeps the low bits: 300 as Byte gives 44, and 65 as Character
                    // gives 'A'. Integer goes through Math.toIntExact, so 3000000000 throws
                    // ArithmeticException instead. Boolean is true for any nonzero value.
                    long l = getLongValue();
                    if (cls.equals(Byte.class) || cls.equals(Byte.TYPE)) {
                        return (byte)l;
                    }
                    if (cls.equals(Short.class) || cls.equals(Short.TYPE)) {
                        return (short)l;
                    }
                    if (cls.equals(Integer.class) || cls.equals(Integer.TYPE)) {
                        return Math.toIntExact(l);
                    }
                    if (cls.equals(Long.class) || cls.equals(Long.TYPE)) {
                        return l;
                    }
                    if (cls.equals(Float.class) || cls.equals(Float.TYPE)) {
                        return (float)l;
                    }
                    if (cls.equals(Double.class) || cls.equals(Double.TYPE)) {
                        return (double)l;
                    }
                    if (cls.equals(Boolean.class) || cls.equals(Boolean.TYPE)) {
                        return l != 0;
                    }
                    if (cls.equals(Character.class) || cls.equals(Character.TYPE)) {
                        char r = (char)l;
                        return r;
                    }
                    if (cls.equals(Object.class)) {
                        return l;
                    }
                    break;
                case 3:
                    // Asking for Object yields a String from asString here, while toJava yields
                    // byte[] for the same value.
                    ByteData bd = getBytes();
                    if (cls.equals(ByteData.class)) {
                        return bd;
                    }
                    if (cls.equals(Object.class)) {
                        return bd.asString();
                    }
                    if (cls.equals(String.class)) {
                        return bd.asString();
                    }
                    if (cls.equals(byte[].class)) {
                        return bd.toByteArray();
                    }
                    break;
                case 4:
                    // Each class checked here is a supertype of ArrayList, so the ArrayList from
                    // toJava fits every one of them.
                    if (cls.equals(ArrayList.class)) {
                        return toJava();
                    }
                    if (cls.equals(Object.class)) {
                        return toJava();
                    }
                    if (cls.equals(AbstractList.class)) {
                        return toJava();
                    }
                    if (cls.equals(AbstractCollection.class)) {
                        return toJava();
                    }
                    if (cls.equals(Serializable.class)) {
                        return toJava();
                    }
                    if (cls.equals(Cloneable.class)) {
                        return toJava();
                    }
                    if (cls.equals(Iterable.class)) {
                        return toJava();
                    }
                    if (cls.equals(Collection.class)) {
                        return toJava();
                    }
                    if (cls.equals(List.class)) {
                        return toJava();
                    }
                    if (cls.equals(RandomAccess.class)) {
                        return toJava();
                    }
                    if (cls.isArray()) {
                        // Arrays are filled element by element using the component type, recursing
                        // for nested arrays. Array.set unboxes into primitive arrays, so int[]
                        // works when each element converts to an Integer.
                        ArrayList<TaggedValue> list = (ArrayList<TaggedValue>) getList();
                        final Class clsComponentType = cls.getComponentType();
                        Object o = Array.newInstance(clsComponentType, list.size());
                        for (int i = 0; i < list.size(); i++) {
                            Object v = list.get(i).toJavaType(clsComponentType);
                            Array.set(o, i, v);
                        }
                        return o;
                    }
                    break;
                case 5:
                    return getMap();
                case 6:
                    // Casts truncate toward zero, so 3.9 as Integer gives 3 and NaN gives 0. Byte
                    // and Short narrow through int, so 300.0 as Byte gives 44. There is no Boolean
                    // or Character result for doubles.
                    double d = getDoubleValue();
                    if (cls.equals(Float.class) || cls.equals(Float.TYPE)) {
                        return (float)d;
                    }
                    if (cls.equals(Integer.class) || cls.equals(Integer.TYPE)) {
                        return (int)d;
                    }
                    if (cls.equals(Long.class) || cls.equals(Long.TYPE)) {
                        return (long)d;
                    }
                    if (cls.equals(Byte.class) || cls.equals(Byte.TYPE)) {
                        return (byte)d;
                    }
                    if (cls.equals(Short.class) || cls.equals(Short.TYPE)) {
                        return (short)d;
                    }
                    if (cls.equals(Double.class) || cls.equals(Double.TYPE)) {
                        return d;
                    }
                    if (cls.equals(Object.class)) {
                        return d;
                    }
                    break;
                default:
                    Checks.fail(StringCipher.decode(""));
                    return null;
            }

            // Reached for case 0 and for any unsupported target, for example a double asked for as
            // String.
            throw new ValueTypeException();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Appends the value's encoding to out without writing any kind tag, so a reader has to know
     * each value's kind in advance. It switches on state minus one, like toJavaType. Cases 0, 1
     * and 5 (a reset value, a plain object and a TypedFunction) cannot be written and throw
     * ValueTypeException.
     */
    public final void writeTo(ByteArrayOutputStream out) {
        try {
            final long[] a = {};
            long p = (~a[0] & a[1] | a[2]) + (a[0] & a[3] | a[4]) - a[5] + a[6];
            long mod = a[7] % 297598514L;

            final int state = this.state;
            int m = state - 1;
            if (state == 0) {
                throw null;
            }
            switch (m) {
                case 0:
                case 1:
                case 5:
                    throw new ValueTypeException();
                case 2:
                    // A long is written as one VarInts number with no extra prefix.
                    VarInts.write(getLongValue(), new StreamSink(out, (byte) 13), true);
                    return;
                case 3:
                    {
                        // ByteData goes out as a VarInts prefix computed from its length, followed
                        // by its raw bytes.
                        byte[] p3 = getBytes().bytes;
                        VarInts.write(p3.length * (p ^ mod), new StreamSink(out, (byte) 13), true);
                        out.write(p3);
                        return;
                    }
                case 4:
                    {
                        // A list writes its element count, then each element's own encoding in
                        // order, recursing for nested lists.
                        List list = (ArrayList)getList();
                        VarInts.write(list.size(), new StreamSink(out, (byte) 13), true);

                        for (Object o: list) {
                            ((TaggedValue)o).writeTo(out);
                        }
                    }
                    break;
                case 6:
                    {
                        // A double is written as its raw IEEE bits in eight little-endian bytes,
                        // with no prefix. For example, 1.0 (bits 0x3FF0000000000000) becomes 00 00
                        // 00 00 00 00 F0 3F, and NaN payloads survive as they are.
                        double d = getDoubleValue();
                        long z = Double.doubleToRawLongBits(d);
                        ByteBuffer bb = ByteBuffer.allocate(Long.BYTES);
                        bb.order(ByteOrder.LITTLE_ENDIAN);
                        bb.putLong(z);
                        byte[] bytes = bb.array();
                        for (byte b: bytes) {
                            out.write(b);
                        }
                        int length = bb.array().length;
                        return;
                    }
                default:
                    break;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Each getter works out its own expected tag and hands it to checkState, so the field is
     * returned only when state matches; otherwise ValueTypeException is thrown.
     */
    public final Object getValue() {
        final int[] a = {};
        int m = IntOps.combine(~a[0] & a[1] | a[2],
                    a[0] & a[3] | a[4],
                    a[5], a[6]);
        m ^= a[7] % 235745791;

        checkState(m);
        return value;
    }

    public final long getLongValue() {
        final int[] a = {};
        int m = IntOps.combine(~a[0] & a[1] | a[2],
                    a[0] & a[3] | a[4],
                    a[5], a[6]);
        m ^= a[7] % 733327814;

        checkState(m);
        return longValue;
    }

    public final ByteData getBytes() {
        final int[] a = {};
        int m = IntOps.combine(~a[0] & a[1] | a[2],
                    a[0] & a[3] | a[4],
                    a[5], a[6]);
        m ^= a[7] % 1140384172;

        checkState(m);
        return bytesValue;
    }

    /**
     * The stored ArrayList itself comes back, which is why toJava, toJavaType and writeTo can cast
     * it to ArrayList.
     */
    public final List<TaggedValue> getList() {
        final int[] a = {};
        int m = IntOps.combine(~a[0] & a[1] | a[2],
                    a[0] & a[3] | a[4],
                    a[5], a[6]);
        m ^= a[7] % 1250801052;

        checkState(m);
        return listValue;
    }

    public final TypedFunction getMap() {
        final int[] a = {};
        int m = IntOps.combine(~a[0] & a[1] | a[2],
                    a[0] & a[3] | a[4],
                    a[5], a[6]);
        m ^= a[7] % 395191309;

        checkState(m);
        return functionValue;
    }

    public final double getDoubleValue() {
        final int[] a = {};
        int m = IntOps.combine(~a[0] & a[1] | a[2],
                    a[0] & a[3] | a[4],
                    a[5], a[6]);
        m ^= a[7] % 846930886;

        checkState(m);
        return doubleValue;
    }

    /**
     * State 1 is what toJavaType and writeTo reach as case 0, so a reset instance converts to
     * nothing and cannot be written. Only longValue and the reference fields are cleared here.
     */
    public final void reset() {
        state = 1;
        longValue = 0;
        value = null;
        bytesValue = null;
        listValue = null;
        functionValue = null;
    }

    /** Check whether the state matches the accessor. */
    public final void checkState(final int m) {
        try {
            // The mismatch leaves through rethrow, so callers see ValueTypeException without
            // having to declare it.
            if (m != state) {
                throw new ValueTypeException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Throws the given exception, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchanged. The RuntimeException return
        // type only lets callers write throw rethrow(t), so their method needs no further return.
        throw (T) thrown;
    }
}
