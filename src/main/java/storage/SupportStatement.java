package storage;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.sqlite.SqliteStatement;

/**
 * The project's {@link SqliteStatement} over an androidx.sqlite statement.
 */
final class SupportStatement extends SupportProgram implements SqliteStatement {
    final SupportSQLiteStatement statement;

    SupportStatement(SupportSQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        return statement.executeInsert();
    }
}
