/*
 * Stand-in for ObjectBox's native library on Arm, where Maven Central serves none (objectbox-linux
 * holds only the x86-64 JNI library). Built only under the objectbox-standin Maven profile.
 * Replaces io.objectbox.query.PropertyQuery of objectbox-java 3.5.0 with the same members: the
 * values of one property of a query's results, computed in Java from the in-memory rows.
 */
package io.objectbox.query;

import io.objectbox.Property;
import io.objectbox.exception.NonUniqueResultException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

@SuppressWarnings({"WeakerAccess", "UnusedReturnValue", "unused"})
public class PropertyQuery {

    final Query<?> query;
    final long queryHandle;
    final Property<?> property;
    final int propertyId;

    boolean distinct;
    boolean noCaseIfDistinct = true;
    boolean enableNull;
    boolean unique;

    double nullValueDouble;
    float nullValueFloat;
    String nullValueString;
    long nullValueLong;

    PropertyQuery(Query<?> query, Property<?> property) {
        this.query = query;
        this.queryHandle = query.handle;
        this.property = property;
        this.propertyId = property.id;
    }

    public PropertyQuery reset() {
        distinct = false;
        noCaseIfDistinct = true;
        unique = false;
        enableNull = false;
        nullValueDouble = 0;
        nullValueFloat = 0;
        nullValueString = null;
        nullValueLong = 0;
        return this;
    }

    public PropertyQuery distinct() {
        distinct = true;
        return this;
    }

    public PropertyQuery distinct(QueryBuilder.StringOrder stringOrder) {
        if (property.type != String.class) throw new RuntimeException("Reserved for string properties, but got " + property);
        distinct = true;
        noCaseIfDistinct = stringOrder == QueryBuilder.StringOrder.CASE_INSENSITIVE;
        return this;
    }

    public PropertyQuery unique() {
        unique = true;
        return this;
    }

    public PropertyQuery nullValue(Object nullValue) {
        if (nullValue == null) throw new IllegalArgumentException("Null values are not allowed");
        boolean isString = nullValue instanceof String;
        boolean isNumber = nullValue instanceof Number;
        if (!isString && !isNumber) throw new IllegalArgumentException("Unsupported value class: " + nullValue.getClass());
        enableNull = true;
        nullValueString = isString ? (String) nullValue : null;
        nullValueFloat = isNumber ? ((Number) nullValue).floatValue() : 0;
        nullValueDouble = isNumber ? ((Number) nullValue).doubleValue() : 0;
        nullValueLong = isNumber ? ((Number) nullValue).longValue() : 0;
        return this;
    }

    /** The values, with nulls replaced by the null value (or left out), and made distinct if asked. */
    private List<Object> values(boolean forString) {
        List<Object> values = new ArrayList<>();
        Set<Object> seen = new HashSet<>();
        for (Object v : query.propertyValues(property)) {
            if (v == null) {
                if (!enableNull) continue;
                boolean floating = property.type == double.class || property.type == Double.class
                        || property.type == float.class || property.type == Float.class;
                v = forString ? nullValueString : floating ? (Object) nullValueDouble : (Object) nullValueLong;
                if (v == null) continue;
            }
            if (distinct) {
                Object key = v instanceof String && noCaseIfDistinct ? ((String) v).toLowerCase(Locale.ROOT)
                        : v instanceof Number && !(v instanceof Double || v instanceof Float) ? (Object) ((Number) v).longValue() : v;
                if (!seen.add(key)) continue;
            }
            values.add(v);
        }
        return values;
    }

    private List<Object> numbers() {
        List<Object> values = new ArrayList<>();
        for (Object v : values(false)) {
            if (v instanceof Boolean) v = ((Boolean) v) ? 1L : 0L;
            values.add(v);
        }
        return values;
    }

    private long nullLong(Object v) {
        return ((Number) v).longValue();
    }

    public String[] findStrings() {
        List<Object> values = values(true);
        String[] strings = new String[values.size()];
        for (int i = 0; i < strings.length; i++) strings[i] = (String) values.get(i);
        return strings;
    }

    public long[] findLongs() {
        return numbers().stream().mapToLong(this::nullLong).toArray();
    }

    public int[] findInts() {
        return numbers().stream().mapToInt(v -> (int) nullLong(v)).toArray();
    }

    public short[] findShorts() {
        List<Object> values = numbers();
        short[] result = new short[values.size()];
        for (int i = 0; i < result.length; i++) result[i] = (short) nullLong(values.get(i));
        return result;
    }

    public char[] findChars() {
        List<Object> values = numbers();
        char[] result = new char[values.size()];
        for (int i = 0; i < result.length; i++) result[i] = (char) nullLong(values.get(i));
        return result;
    }

    public byte[] findBytes() {
        List<Object> values = numbers();
        byte[] result = new byte[values.size()];
        for (int i = 0; i < result.length; i++) result[i] = (byte) nullLong(values.get(i));
        return result;
    }

    public float[] findFloats() {
        List<Object> values = numbers();
        float[] result = new float[values.size()];
        for (int i = 0; i < result.length; i++) result[i] = ((Number) values.get(i)).floatValue();
        return result;
    }

    public double[] findDoubles() {
        return numbers().stream().mapToDouble(v -> ((Number) v).doubleValue()).toArray();
    }

    private Object first(List<Object> values) {
        if (unique && values.size() > 1) throw new NonUniqueResultException("Query does not have a unique result (more than one result): " + values.size());
        return values.isEmpty() ? null : values.get(0);
    }

    public String findString() {
        return (String) first(values(true));
    }

    private Object findNumber() {
        return first(numbers());
    }

    public Long findLong() {
        Object v = findNumber();
        return v == null ? null : nullLong(v);
    }

    public Integer findInt() {
        Object v = findNumber();
        return v == null ? null : (int) nullLong(v);
    }

    public Short findShort() {
        Object v = findNumber();
        return v == null ? null : (short) nullLong(v);
    }

    public Character findChar() {
        Object v = findNumber();
        return v == null ? null : (char) nullLong(v);
    }

    public Byte findByte() {
        Object v = findNumber();
        return v == null ? null : (byte) nullLong(v);
    }

    public Boolean findBoolean() {
        Object v = findNumber();
        return v == null ? null : nullLong(v) != 0;
    }

    public Float findFloat() {
        Object v = findNumber();
        return v == null ? null : ((Number) v).floatValue();
    }

    public Double findDouble() {
        Object v = findNumber();
        return v == null ? null : ((Number) v).doubleValue();
    }

    private List<Object> present() {
        List<Object> values = new ArrayList<>();
        for (Object v : query.propertyValues(property)) {
            if (v instanceof Boolean) v = ((Boolean) v) ? 1L : 0L;
            if (v instanceof Number) values.add(v);
        }
        return values;
    }

    public long sum() {
        long sum = 0;
        // An overflowing sum throws ArithmeticException from Math.addExact in this stub, unlike
        // ObjectBox, which throws its NumericOverflowException.
        for (Object v : present()) sum = Math.addExact(sum, ((Number) v).longValue());
        return sum;
    }

    public double sumDouble() {
        double sum = 0;
        for (Object v : present()) sum += ((Number) v).doubleValue();
        return sum;
    }

    public long max() {
        long max = Long.MIN_VALUE;
        for (Object v : present()) max = Math.max(max, ((Number) v).longValue());
        return max;
    }

    public double maxDouble() {
        List<Object> values = present();
        if (values.isEmpty()) return Double.NaN;
        double max = -Double.MAX_VALUE;
        for (Object v : values) max = Math.max(max, ((Number) v).doubleValue());
        return max;
    }

    public long min() {
        long min = Long.MAX_VALUE;
        for (Object v : present()) min = Math.min(min, ((Number) v).longValue());
        return min;
    }

    public double minDouble() {
        List<Object> values = present();
        if (values.isEmpty()) return Double.NaN;
        double min = Double.MAX_VALUE;
        for (Object v : values) min = Math.min(min, ((Number) v).doubleValue());
        return min;
    }

    public double avg() {
        List<Object> values = present();
        if (values.isEmpty()) return Double.NaN;
        return sumDouble() / values.size();
    }

    public long avgLong() {
        List<Object> values = present();
        if (values.isEmpty()) return 0;
        return Math.round(sumDouble() / values.size());
    }

    public long count() {
        return values(property.type == String.class).size();
    }
}
