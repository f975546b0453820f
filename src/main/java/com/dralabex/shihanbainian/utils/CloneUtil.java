/*
 * Copies a list together with its elements through Java serialization, so the copy shares no
 * element objects with the source.
 */
package com.dralabex.shihanbainian.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class CloneUtil {

    /**
     * Deep copy of a list of Serializable beans, by serializing and reading it back.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> deepClone(List<T> src) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // If the list or any element is not Serializable, this throws an IOException, which is
            // rethrown below.
            out.writeObject(src);
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            return (List<T>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // Callers get an unchecked exception with the cause attached, rather than a checked
            // one.
            throw new IllegalStateException("cannot clone", e);
        }
    }
}
