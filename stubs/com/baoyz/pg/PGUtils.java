// Stand-in for the PG (Parcelable Generator) library's PGUtils (com.baoyz.pg), written from this
// app's callers: the checked-in "$$Parcelable" classes copy, write and read their bean's fields
// through it. Fields are found by reflection (instance, non-transient, non-synthetic, superclass
// first, by name) and written as tagged values, so nested beans, lists, maps and arrays round-trip.
package com.baoyz.pg;

import android.os.Parcel;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PGUtils {

    private static final int TAG_NULL = 0;
    private static final int TAG_STRING = 1;
    private static final int TAG_INT = 2;
    private static final int TAG_LONG = 3;
    private static final int TAG_BOOLEAN = 4;
    private static final int TAG_DOUBLE = 5;
    private static final int TAG_FLOAT = 6;
    private static final int TAG_SHORT = 7;
    private static final int TAG_BYTE = 8;
    private static final int TAG_CHAR = 9;
    private static final int TAG_PARCELABLE = 10;
    private static final int TAG_LIST = 11;
    private static final int TAG_MAP = 12;
    private static final int TAG_ARRAY = 13;
    private static final int TAG_ENUM = 14;
    private static final int TAG_BEAN = 15;
    private static final int TAG_SERIALIZABLE = 16;

    private PGUtils() {
    }

    /** Copies every field that source and target share (declared in a common class). */
    public static void clone(Object source, Object target) {
        if (source == null || target == null) {
            return;
        }
        try {
            for (Field field : fieldsOf(source.getClass())) {
                if (field.getDeclaringClass().isInstance(target)) {
                    field.set(target, field.get(source));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes the fields of source to the parcel; read(...) on the same class reads them back. */
    public static void write(Object source, Parcel parcel) {
        try {
            writeFields(source, parcel);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads into target the fields written by write(...) for an object of the same class. */
    public static void read(Object target, Parcel parcel) {
        try {
            readFields(target, parcel, target.getClass().getClassLoader());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Field> fieldsOf(Class<?> type) {
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        List<Field> result = new ArrayList<>();
        for (Class<?> c : chain) {
            List<Field> own = new ArrayList<>();
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) {
                    continue;
                }
                f.setAccessible(true);
                own.add(f);
            }
            Collections.sort(own, new Comparator<Field>() {
                @Override
                public int compare(Field a, Field b) {
                    return a.getName().compareTo(b.getName());
                }
            });
            result.addAll(own);
        }
        return result;
    }

    private static void writeFields(Object source, Parcel parcel) throws IllegalAccessException {
        for (Field field : fieldsOf(source.getClass())) {
            writeValue(field.get(source), parcel);
        }
    }

    private static void readFields(Object target, Parcel parcel, ClassLoader loader)
            throws ReflectiveOperationException {
        for (Field field : fieldsOf(target.getClass())) {
            Object value = readValue(parcel, loader);
            if (value == null && field.getType().isPrimitive()) {
                continue;
            }
            field.set(target, value);
        }
    }

    private static boolean isPlatformClass(Class<?> type) {
        String name = type.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.");
    }

    private static void writeValue(Object value, Parcel parcel) throws IllegalAccessException {
        if (value == null) {
            parcel.writeInt(TAG_NULL);
        } else if (value instanceof String) {
            parcel.writeInt(TAG_STRING);
            parcel.writeString((String) value);
        } else if (value instanceof Integer) {
            parcel.writeInt(TAG_INT);
            parcel.writeInt((Integer) value);
        } else if (value instanceof Long) {
            parcel.writeInt(TAG_LONG);
            parcel.writeLong((Long) value);
        } else if (value instanceof Boolean) {
            parcel.writeInt(TAG_BOOLEAN);
            parcel.writeInt((Boolean) value ? 1 : 0);
        } else if (value instanceof Double) {
            parcel.writeInt(TAG_DOUBLE);
            parcel.writeDouble((Double) value);
        } else if (value instanceof Float) {
            parcel.writeInt(TAG_FLOAT);
            parcel.writeFloat((Float) value);
        } else if (value instanceof Short) {
            parcel.writeInt(TAG_SHORT);
            parcel.writeInt((Short) value);
        } else if (value instanceof Byte) {
            parcel.writeInt(TAG_BYTE);
            parcel.writeInt((Byte) value);
        } else if (value instanceof Character) {
            parcel.writeInt(TAG_CHAR);
            parcel.writeInt((Character) value);
        } else if (value instanceof android.os.Parcelable) {
            parcel.writeInt(TAG_PARCELABLE);
            parcel.writeParcelable((android.os.Parcelable) value, 0);
        } else if (value instanceof Enum) {
            parcel.writeInt(TAG_ENUM);
            parcel.writeString(((Enum<?>) value).getDeclaringClass().getName());
            parcel.writeString(((Enum<?>) value).name());
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            parcel.writeInt(TAG_LIST);
            parcel.writeInt(list.size());
            for (Object item : list) {
                writeValue(item, parcel);
            }
        } else if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            parcel.writeInt(TAG_MAP);
            parcel.writeInt(map.size());
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                writeValue(entry.getKey(), parcel);
                writeValue(entry.getValue(), parcel);
            }
        } else if (value.getClass().isArray()) {
            int length = Array.getLength(value);
            parcel.writeInt(TAG_ARRAY);
            parcel.writeString(value.getClass().getComponentType().getName());
            parcel.writeInt(length);
            for (int i = 0; i < length; i++) {
                writeValue(Array.get(value, i), parcel);
            }
        } else if (!isPlatformClass(value.getClass()) && hasNoArgConstructor(value.getClass())) {
            parcel.writeInt(TAG_BEAN);
            parcel.writeString(value.getClass().getName());
            writeFields(value, parcel);
        } else if (value instanceof Serializable) {
            parcel.writeInt(TAG_SERIALIZABLE);
            parcel.writeSerializable((Serializable) value);
        } else {
            throw new IllegalArgumentException("cannot parcel a " + value.getClass().getName());
        }
    }

    private static boolean hasNoArgConstructor(Class<?> type) {
        try {
            type.getDeclaredConstructor();
            return !Modifier.isAbstract(type.getModifiers());
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object readValue(Parcel parcel, ClassLoader loader) throws ReflectiveOperationException {
        int tag = parcel.readInt();
        switch (tag) {
            case TAG_NULL:
                return null;
            case TAG_STRING:
                return parcel.readString();
            case TAG_INT:
                return parcel.readInt();
            case TAG_LONG:
                return parcel.readLong();
            case TAG_BOOLEAN:
                return parcel.readInt() != 0;
            case TAG_DOUBLE:
                return parcel.readDouble();
            case TAG_FLOAT:
                return parcel.readFloat();
            case TAG_SHORT:
                return (short) parcel.readInt();
            case TAG_BYTE:
                return (byte) parcel.readInt();
            case TAG_CHAR:
                return (char) parcel.readInt();
            case TAG_PARCELABLE:
                return parcel.readParcelable(loader);
            case TAG_ENUM: {
                Class enumType = Class.forName(parcel.readString(), true, loader);
                return Enum.valueOf(enumType, parcel.readString());
            }
            case TAG_LIST: {
                int size = parcel.readInt();
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(readValue(parcel, loader));
                }
                return list;
            }
            case TAG_MAP: {
                int size = parcel.readInt();
                Map<Object, Object> map = new LinkedHashMap<>();
                for (int i = 0; i < size; i++) {
                    Object key = readValue(parcel, loader);
                    map.put(key, readValue(parcel, loader));
                }
                return map;
            }
            case TAG_ARRAY: {
                Class<?> component = classForName(parcel.readString(), loader);
                int length = parcel.readInt();
                Object array = Array.newInstance(component, length);
                for (int i = 0; i < length; i++) {
                    Object item = readValue(parcel, loader);
                    if (item != null || !component.isPrimitive()) {
                        Array.set(array, i, item);
                    }
                }
                return array;
            }
            case TAG_BEAN: {
                Class<?> type = Class.forName(parcel.readString(), true, loader);
                Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                Object bean = constructor.newInstance();
                readFields(bean, parcel, loader);
                return bean;
            }
            case TAG_SERIALIZABLE:
                return parcel.readSerializable();
            default:
                throw new IllegalStateException("bad parcel data, tag " + tag);
        }
    }

    private static Class<?> classForName(String name, ClassLoader loader) throws ClassNotFoundException {
        switch (name) {
            case "int": return int.class;
            case "long": return long.class;
            case "boolean": return boolean.class;
            case "double": return double.class;
            case "float": return float.class;
            case "short": return short.class;
            case "byte": return byte.class;
            case "char": return char.class;
            default: return Class.forName(name, true, loader);
        }
    }
}
