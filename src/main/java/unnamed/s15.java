package unnamed;

import java.util.Arrays;

/**
 * A growable list of ints: a holds the values and b how many are in use. a(i) reads one, b(v)
 * appends, e(i, v) overwrites and d(i) removes the one at i, shifting the rest down.
 */
public class s15 {
    public int[] a;
    public int b;

    public s15(int capacity) {
        a = new int[Math.max(capacity, 0)];
    }

    public int a(int index) {
        if (index < 0 || index >= b) {
            throw new IndexOutOfBoundsException("Index " + index + " must be in 0.." + (b - 1));
        }
        return a[index];
    }

    public void b(int value) {
        if (b == a.length) {
            a = Arrays.copyOf(a, Math.max(b * 3 / 2, b + 1));
        }
        a[b++] = value;
    }

    public int d(int index) {
        int value = a(index);
        System.arraycopy(a, index + 1, a, index, b - index - 1);
        b--;
        return value;
    }

    public int e(int index, int value) {
        int old = a(index);
        a[index] = value;
        return old;
    }
}
