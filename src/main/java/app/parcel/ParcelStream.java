/*
 * Reads and writes a field-tagged record on an Android Parcel. Each field is written as a size
 * placeholder, its integer key and then its value, and the size is filled in when the next field
 * opens or when patchSize is called. On the read side, seekField walks the field headers from
 * readPosition and skips whole fields by their stored size until it reaches the wanted key. It
 * leaves the Parcel at that field's value for the typed read methods. createChild returns a nested
 * stream over the same Parcel that shares this stream's method and class maps.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

import androidx.collection.ArrayMap;
import text.TextHelper;

public final class ParcelStream extends ParcelBase {
    /**
     * Exclusive bound for reading; seekField stops stepping through headers once readPosition
     * reaches it.
     */
    public final int endPosition;
    public final String indent;
    public final Parcel parcel;
    /**
     * Maps each opened field key to the offset of its size placeholder, which patchSize reads
     * back.
     */
    public final SparseIntArray positions = new SparseIntArray();
    /**
     * Key of the header seekField read last; it is -1 until any header has been read.
     */
    public int currentKey = -1;
    /**
     * Key of the last field opened by beginField; -1 means no field has been opened, so patchSize
     * does nothing.
     */
    public int pendingKey = -1;
    /**
     * Offset of the next field header to read, advanced by each field's stored size.
     */
    public int readPosition;
    public final int startPosition;

    public ParcelStream(Parcel parcel, int startPosition, int endPosition, String indent, ArrayMap<String, Method> readMethods, ArrayMap<String, Method> writeMethods, ArrayMap<String, Class> classes) {
        super(readMethods, writeMethods, classes);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.readPosition = startPosition;
        this.indent = indent;
    }

    public ParcelStream(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    @Override
    public final ParcelBase createChild() {
        Parcel parcel = this.parcel;
        int start = parcel.dataPosition();
        int pos = this.readPosition;
        // If nothing has been read, readPosition still equals startPosition and the child keeps
        // the parent's end. Otherwise the child ends at the parent's next header, where the
        // current field stops.
        return new ParcelStream(parcel, start, pos == this.startPosition ? this.endPosition : pos, TextHelper.concat(new StringBuilder(), this.indent, "  "), this.readMethods, this.writeMethods, this.classes);
    }

    // Writes the size of the field opened last into its placeholder.
    @Override
    public final void patchSize() {
        int key = this.pendingKey;
        if (key >= 0) {
            int start = this.positions.get(key);
            int end = this.parcel.dataPosition();
            this.parcel.setDataPosition(start);
            // The size is counted from the placeholder, so it includes the 8-byte header: a
            // placeholder at 100 with the data position at 124 stores 24.
            this.parcel.writeInt(end - start);
            // Go back to the end so that later writes append after the field.
            this.parcel.setDataPosition(end);
        }
    }

    @Override
    public final boolean readBoolean() {
        // Any nonzero int counts as true, matching the 1 or 0 that writeBoolean stores.
        return this.parcel.readInt() != 0;
    }

    @Override
    public final byte[] readByteArray() {
        int size = this.parcel.readInt();
        // A negative length is the marker that writeByteArray writes for null.
        if (size < 0) {
            return null;
        }
        byte[] result = new byte[size];
        this.parcel.readByteArray(result);
        return result;
    }

    @Override
    public final CharSequence readCharSequence() {
        return (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    // Skips size-prefixed fields until the requested id is reached or passed.
    @Override
    public final boolean seekField(int targetKey) {
        while (this.readPosition < this.endPosition) {
            int key = this.currentKey;
            if (key == targetKey) {
                return true;
            }
            // Keys are compared as decimal strings: a key of 9 against a target of 10 stops,
            // because "9" sorts after "10". The initial -1 never stops, because "-" sorts before
            // every digit.
            if (String.valueOf(key).compareTo(String.valueOf(targetKey)) > 0) {
                return false;
            }
            // This reads the header at readPosition, which leaves the Parcel at that field's
            // value.
            this.parcel.setDataPosition(this.readPosition);
            int size = this.parcel.readInt();
            this.currentKey = this.parcel.readInt();
            this.readPosition += size;
        }
        // Reached at the bound; the result is true only if the last header read carries the target
        // key.
        return this.currentKey == targetKey;
    }

    @Override
    public final int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public final <T extends Parcelable> T readParcelable() {
        // Classes are resolved with the class loader of ParcelStream.
        return (T) ((Parcelable) this.parcel.readParcelable(ParcelStream.class.getClassLoader()));
    }

    @Override
    public final String readString() {
        return this.parcel.readString();
    }

    @Override
    public final void beginField(int key) {
        // The previous field must be closed before pendingKey is overwritten, or its placeholder
        // would keep the value 0.
        patchSize();
        this.pendingKey = key;
        this.positions.put(key, this.parcel.dataPosition());
        // This is the size placeholder that patchSize fills in once the field's value is written.
        writeInt(0);
        writeInt(key);
    }

    @Override
    public final void writeBoolean(boolean value) {
        this.parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public final void writeByteArray(byte[] data) {
        if (data != null) {
            this.parcel.writeInt(data.length);
            // Parcel.writeByteArray writes its own length prefix, so the length appears twice
            // before the bytes.
            this.parcel.writeByteArray(data);
            return;
        }
        this.parcel.writeInt(-1);
    }

    @Override
    public final void writeCharSequence(CharSequence str) {
        TextUtils.writeToParcel(str, this.parcel, 0);
    }

    @Override
    public final void writeInt(int value) {
        this.parcel.writeInt(value);
    }

    @Override
    public final void writeParcelable(Parcelable child) {
        this.parcel.writeParcelable(child, 0);
    }

    @Override
    public final void writeString(String value) {
        this.parcel.writeString(value);
    }
}
