// Stand-in for org.jetbrains.bio.viktor.F64Array (viktor, not served by Maven Central): a dense
// n-dimensional array of doubles. The one-letter members are the names the callers use:
// b(shape...) a zero-filled array of that shape, c(...) get, g(..., value) set, o(i) flat get,
// a(value) fill, h(value) multiply in place, e() log-rescale in place (so that the exponents sum
// to one), b() the flat view, n() the flat index of the largest value.
package org.jetbrains.bio.viktor;

public class F64Array {
    private final double[] data;
    private final int offset;
    private final int size;
    private final int[] shape;
    private final int[] strides;

    private F64Array(double[] data, int offset, int[] shape) {
        this.data = data;
        this.offset = offset;
        this.shape = shape.clone();
        this.strides = new int[shape.length];
        int s = 1;
        for (int d = shape.length - 1; d >= 0; d--) {
            strides[d] = s;
            s *= shape[d];
        }
        this.size = s;
    }

    /** A new array of the given shape, filled with zeros. */
    public static F64Array b(int... shape) {
        if (shape.length == 0) throw new IllegalArgumentException("no dimensions");
        int size = 1;
        for (int d : shape) {
            if (d < 0) throw new IllegalArgumentException("shape must be non-negative");
            size *= d;
        }
        return new F64Array(new double[size], 0, shape);
    }

    public int[] getShape() {
        return shape.clone();
    }

    public int getNDim() {
        return shape.length;
    }

    public int getSize() {
        return size;
    }

    private int index(int i, int j, int k) {
        if (shape.length != 3) throw new IllegalStateException("not a 3-dimensional array");
        check(0, i);
        check(1, j);
        check(2, k);
        return offset + i * strides[0] + j * strides[1] + k * strides[2];
    }

    private void check(int dim, int i) {
        if (i < 0 || i >= shape[dim]) {
            throw new IndexOutOfBoundsException("index " + i + " out of bounds for axis " + dim + " of size " + shape[dim]);
        }
    }

    /** get(i, j, k) */
    public double c(int i, int j, int k) {
        return data[index(i, j, k)];
    }

    /** set(i, j, k, value) */
    public void g(int i, int j, int k, double value) {
        data[index(i, j, k)] = value;
    }

    /** get(i) of the flat array */
    public double o(int i) {
        if (i < 0 || i >= size) throw new IndexOutOfBoundsException("index " + i + " out of bounds for size " + size);
        return data[offset + i];
    }

    /** fill(value) */
    public void a(double value) {
        for (int i = 0; i < size; i++) data[offset + i] = value;
    }

    /** timesAssign(value): multiplies every element by value. */
    public void h(double value) {
        for (int i = 0; i < size; i++) data[offset + i] *= value;
    }

    /** logSumExp(): log of the sum of the exponents of all elements. */
    public double logSumExp() {
        double max = Double.NEGATIVE_INFINITY;
        for (int i = 0; i < size; i++) max = Math.max(max, data[offset + i]);
        if (Double.isInfinite(max)) return max;
        double sum = 0.0;
        for (int i = 0; i < size; i++) sum += Math.exp(data[offset + i] - max);
        return max + Math.log(sum);
    }

    /** logRescale(): subtracts logSumExp() from every element. */
    public void e() {
        double total = logSumExp();
        for (int i = 0; i < size; i++) data[offset + i] -= total;
    }

    /** flatten(): a one-dimensional view of the same data. */
    public F64Array b() {
        return new F64Array(data, offset, new int[] {size});
    }

    /** argMax(): the flat index of the largest element (the first one on ties). */
    public int n() {
        if (size == 0) throw new IllegalStateException("empty array");
        int best = 0;
        double bestValue = data[offset];
        for (int i = 1; i < size; i++) {
            double v = data[offset + i];
            if (v > bestValue) {
                bestValue = v;
                best = i;
            }
        }
        return best;
    }
}
