package storage;

import androidx.sqlite.db.SupportSQLiteProgram;

import java.io.IOException;

import app.sqlite.SqliteProgram;

/**
 * The project's {@link SqliteProgram} over an androidx.sqlite program.
 */
class SupportProgram implements SqliteProgram {
    final SupportSQLiteProgram program;

    SupportProgram(SupportSQLiteProgram program) {
        this.program = program;
    }

    @Override
    public void bindNull(int index) {
        program.bindNull(index);
    }

    @Override
    public void bindDouble(int index, double value) {
        program.bindDouble(index, value);
    }

    @Override
    public void bindLong(int index, long value) {
        program.bindLong(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        program.bindBlob(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        program.bindString(index, value);
    }

    @Override
    public void close() throws IOException {
        program.close();
    }
}
