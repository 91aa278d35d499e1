// Part of the Firebase stand-ins (Realtime Database, Firestore, FirebaseUI-Firestore): turns an
// object into the plain values the stores keep (a bean into the map of its public fields and
// getX() properties) and a stored map back into a bean (no-arg constructor, then setX() or the field).
package com.google.firebase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Beans {
    private Beans() {
    }

    /** Strings, booleans and dates stay; whole numbers become Long, others Double; nulls are left out. */
    public static Object toValue(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Date) {
            return value;
        }
        if (value instanceof Float || value instanceof Double) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        Map<String, Object> map = new LinkedHashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                put(map, String.valueOf(entry.getKey()), entry.getValue());
            }
            return map;
        }
        try {
            for (Field field : value.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    put(map, field.getName(), field.get(value));
                }
            }
            for (Method method : value.getClass().getMethods()) {
                String name = method.getName();
                // Only getX() methods count here; Firebase's own class mapping also reads isX()
                // boolean getters.
                if (name.startsWith("get") && name.length() > 3 && method.getParameterTypes().length == 0
                        && !Modifier.isStatic(method.getModifiers()) && method.getDeclaringClass() != Object.class) {
                    put(map, Character.toLowerCase(name.charAt(3)) + name.substring(4), method.invoke(value));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot store " + value.getClass().getName(), e);
        }
        return map;
    }

    public static <T> T toBean(Map<String, Object> data, Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T bean = constructor.newInstance();
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                String setterName = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
                boolean set = false;
                for (Method method : type.getMethods()) {
                    if (!set && method.getName().equals(setterName) && method.getParameterTypes().length == 1
                            && method.getParameterTypes()[0].isInstance(value)) {
                        method.invoke(bean, value);
                        set = true;
                    }
                }
                if (!set) {
                    for (Field field : type.getFields()) {
                        if (field.getName().equals(key) && field.getType().isInstance(value)) {
                            field.set(bean, value);
                        }
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot make a " + type.getName() + " from " + data, e);
        }
    }

    private static void put(Map<String, Object> map, String key, Object value) {
        Object converted = toValue(value);
        if (converted != null) {
            map.put(key, converted);
        }
    }
}
