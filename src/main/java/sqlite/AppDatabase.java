package sqlite;

import androidx.room.Room;

import app.server.ServerDao;

import com.base.hamzavpn.App;

/**
 * The app's one database of servers, opened on first use with the app's context.
 */
public final class AppDatabase {
    /**
     * The name of the database file.
     */
    private static final String NAME = "servers.db";

    private static volatile AppDatabase instance;

    private final com.base.hamzavpn.data.room.AppDatabase database;

    private AppDatabase(com.base.hamzavpn.data.room.AppDatabase database) {
        this.database = database;
    }

    /**
     * Needs App.onCreate to have run: the database is opened with the app's context.
     */
    public static AppDatabase getInstance() {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = new AppDatabase(Room.databaseBuilder(App.contextProvider.getContext(),
                            com.base.hamzavpn.data.room.AppDatabase.class, NAME).build());
                }
            }
        }
        return instance;
    }

    public ServerDao serverDao() {
        return database.getServerDao();
    }
}
