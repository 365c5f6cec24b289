package dbutil;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Finds the columns of a cursor by name.
 */
public final class CursorColumns {
    private CursorColumns() {
    }

    /**
     * @return the index of the named column
     * @throws IllegalArgumentException if the cursor has no such column
     */
    public static int indexOf(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
