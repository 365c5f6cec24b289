/*
 * Subclasses supply the framing primitives (beginField, seekField, patchSize) and the raw typed
 * reads and writes at the current position. The keyed overloads are final, so every subclass
 * frames fields the same way. The three string-keyed maps are caches of reflective methods and
 * classes. A subclass can use them to read and write objects by type name.
 */
package app.parcel;

import android.os.Parcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Writes and reads fields by key. A keyed write opens the field with beginField and writes the
 * value; a keyed read seeks the field and gives the caller's default when it is missing. The last
 * field written is closed by patchSize.
 */
public abstract class ParcelBase {
    // Shared with child streams.
    public final ArrayMap<String, Method> readMethods;
    public final ArrayMap<String, Method> writeMethods;
    public final ArrayMap<String, Class> classes;

    /**
     * Keeps the caller's map instances, not copies, so every stream built from the same maps sees
     * what any of them adds.
     */
    public ParcelBase(ArrayMap<String, Method> readMethods, ArrayMap<String, Method> writeMethods, ArrayMap<String, Class> classes) {
        this.readMethods = readMethods;
        this.writeMethods = writeMethods;
        this.classes = classes;
    }

    public abstract ParcelBase createChild();

    public abstract void patchSize();

    /**
     * Each keyed write calls this right before its raw write, so the value lands inside the field
     * that this call opens.
     */
    public abstract void beginField(int key);

    /**
     * A false result makes each keyed reader return its default without touching the stream.
     */
    public abstract boolean seekField(int key);

    /**
     * The unkeyed reads and writes from here down do no framing of their own, and the keyed
     * overloads below add it.
     */
    public abstract boolean readBoolean();

    public abstract byte[] readByteArray();

    public abstract CharSequence readCharSequence();

    public abstract int readInt();

    public abstract <T extends Parcelable> T readParcelable();

    public abstract String readString();

    public abstract void writeBoolean(boolean value);

    public abstract void writeByteArray(byte[] data);

    public abstract void writeCharSequence(CharSequence str);

    public abstract void writeInt(int value);

    public abstract void writeParcelable(Parcelable child);

    public abstract void writeString(String value);

    /**
     * Example: writeInt(7, 3) runs beginField(3) and then writeInt(7). Later, readInt(-1, 3)
     * returns 7 once seekField(3) finds it. readInt(-1, 4) returns -1 when seekField(4) reports
     * false.
     */
    public final void writeBoolean(boolean value, int key) {
        beginField(key);
        writeBoolean(value);
    }

    public final void writeByteArray(byte[] data, int key) {
        beginField(key);
        writeByteArray(data);
    }

    public final void writeCharSequence(CharSequence str, int key) {
        beginField(key);
        writeCharSequence(str);
    }

    public final void writeInt(int value, int key) {
        beginField(key);
        writeInt(value);
    }

    public final void writeParcelable(Parcelable child, int key) {
        beginField(key);
        writeParcelable(child);
    }

    public final void writeString(String value, int key) {
        beginField(key);
        writeString(value);
    }

    public final boolean readBoolean(boolean def, int key) {
        return seekField(key) ? readBoolean() : def;
    }

    /**
     * The default is returned as given, so with a null default a missing field reads as null.
     */
    public final byte[] readByteArray(byte[] def, int key) {
        return seekField(key) ? readByteArray() : def;
    }

    public final CharSequence readCharSequence(CharSequence def, int key) {
        return seekField(key) ? readCharSequence() : def;
    }

    public final int readInt(int def, int key) {
        return seekField(key) ? readInt() : def;
    }

    /**
     * T is taken from the default, and the raw readParcelable result is returned as that type.
     */
    public final <T extends Parcelable> T readParcelable(T def, int key) {
        return seekField(key) ? readParcelable() : def;
    }

    public final String readString(String def, int key) {
        return seekField(key) ? readString() : def;
    }
}
