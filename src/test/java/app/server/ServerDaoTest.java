/*
 * Checks the server DAO against a real Room database: batch inserts and their rollback, the single
 * selection, getAll's quality filter, the paged order and keys, and invalidation after writes.
 * Each test opens the database through the app's singleton, and forget closes and drops it before
 * and after, so no test sees another's rows. DAO calls go through io on one worker thread, and its
 * failures are rethrown as the DAO's own exceptions. Paged loads run through load with
 * runBlocking.
 */
package app.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteConstraintException;

import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import model.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import sqlite.AppDatabase;

/**
 * The server DAO on the database as the app opens it. Room refuses the main thread, which
 * Robolectric's test thread is, so DAO calls run on a worker; paged loads move off it themselves.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerDaoTest {
    /**
     * One thread, so the DAO calls of a test run one after another in the order submitted.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private ServerDao dao;

    @Before
    public void open() throws Exception {
        // Drops any database a previous test class left in the singleton, so getInstance below
        // opens one in this test's data folder.
        forget();
        dao = AppDatabase.getInstance().serverDao();
    }

    @After
    public void close() throws Exception {
        forget();
        worker.shutdown();
    }

    /** Each test has a new app and data folder: forget the database that a test opened. */
    private static void forget() throws Exception {
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            Field database = AppDatabase.class.getDeclaredField("database");
            database.setAccessible(true);
            ((RoomDatabase) database.get(instance.get(null))).close();
            // With instance null again, the next getInstance builds a new Room database.
            instance.set(null, null);
        }
    }

    @Test
    public void batchIsStoredAndReadBackWithEveryColumn() throws Exception {
        Server chosen = server(0, "Japan", 3);
        // selected and locked are set on different rows, so each flag's column is checked both set
        // and unset.
        chosen.selected = true;
        Server fixed = server(7, "Korea", 2);
        fixed.locked = true;
        insert(chosen, fixed);

        List<Server> all = io(dao::getAll);
        assertEquals(2, all.size());
        // The order of getAll is not pinned here, so the chosen server is the row whose id is not
        // 7.
        Server stored = all.get(0).id == 7 ? all.get(1) : all.get(0);
        assertTrue("an id of 0 lets SQLite choose one", stored.id > 0);
        // Copies the generated id so the two column lists can match.
        chosen.id = stored.id;
        // row lists all 24 columns, so any column lost or swapped on the way through the database
        // fails here.
        assertEquals(row(chosen), row(stored));
        assertEquals(row(fixed), row(all.get(0) == stored ? all.get(1) : all.get(0)));
        assertEquals(row(chosen), row(io(dao::getSelected)));
        assertEquals(2, (int) io(dao::count));
    }

    @Test
    public void batchWithClashingIdKeepsNothing() throws Exception {
        try {
            // Ids 3 and 3 clash on the third insert, after two rows went in.
            insert(server(3, "Japan", 1), server(4, "Korea", 1), server(3, "Peru", 1));
            fail("the clash should abort the batch");
        } catch (SQLiteConstraintException expected) {
        }
        // Nothing remains: the batch was rolled back as one, not just its failing insert.
        assertEquals(0, (int) io(dao::count));
        assertTrue(io(dao::getAll).isEmpty());
    }

    @Test
    public void selectMovesTheOneSelection() throws Exception {
        Server first = server(1, "Japan", 1);
        Server second = server(2, "Korea", 1);
        insert(first, second, server(3, "Peru", 1));
        assertNull(io(dao::getSelected));

        // A Callable must return something, so void DAO calls give null.
        io(() -> { dao.select(first); return null; });
        assertEquals(1, io(dao::getSelected).id);
        io(() -> { dao.select(second); return null; });
        assertEquals(2, io(dao::getSelected).id);

        // Counts the flags, so a select that set the new row without clearing the old one would
        // give 2.
        int selected = 0;
        for (Server server : io(dao::getAll)) {
            selected += server.selected ? 1 : 0;
        }
        assertEquals(1, selected);
    }

    @Test
    public void getAllLeavesOutQualityZero() throws Exception {
        // Quality 0 is the value ServerParser gives a server without config data.
        insert(server(1, "Japan", 0), server(2, "Korea", 2));

        List<Server> all = io(dao::getAll);
        assertEquals(1, all.size());
        assertEquals(2, all.get(0).id);
        assertEquals("count takes every server with a host name", 2, (int) io(dao::count));
    }

    @Test
    public void pagedServersGoByCountryThenQualityDescending() throws Exception {
        // Sorted by country, then by quality highest first, the five rows are 4, 2, 5, 3, 1;
        // Korea's quality-0 row is kept here, unlike in getAll.
        insert(server(1, "Peru", 1), server(2, "Japan", 1), server(3, "Korea", 0),
                server(4, "Japan", 5), server(5, "Korea", 2));
        PagingSource<Integer, Server> source = dao.getPagedServers();

        // Keys are row offsets: a refresh with no key starts at 0, and its next key 2 is where the
        // following page starts.
        PagingSource.LoadResult.Page<Integer, Server> first = load(source, new PagingSource.LoadParams.Refresh<>(null, 2, false));
        assertEquals(Arrays.asList(4, 2), ids(first));
        assertNull(first.getPrevKey());
        assertEquals(2, (int) first.getNextKey());
        Server row = server(4, "Japan", 5);
        assertEquals(row(row), row(first.getData().get(0)));

        PagingSource.LoadResult.Page<Integer, Server> second = load(source, new PagingSource.LoadParams.Append<>(2, 2, false));
        assertEquals(Arrays.asList(5, 3), ids(second));
        assertEquals(2, (int) second.getPrevKey());
        assertEquals(4, (int) second.getNextKey());

        PagingSource.LoadResult.Page<Integer, Server> last = load(source, new PagingSource.LoadParams.Append<>(4, 2, false));
        assertEquals(Arrays.asList(1), ids(last));
        assertNull("a short page is the last", last.getNextKey());

        // A prepend key is the offset the page ends before: key 3 with load size 2 gives the rows
        // at offsets 1 and 2, and the new previous key 1 points at what remains above.
        PagingSource.LoadResult.Page<Integer, Server> before = load(source, new PagingSource.LoadParams.Prepend<>(3, 2, false));
        assertEquals(Arrays.asList(2, 5), ids(before));
        assertEquals(1, (int) before.getPrevKey());
    }

    @Test
    public void pagedSourceIsInvalidatedByAnInsert() throws Exception {
        insert(server(1, "Japan", 1));
        PagingSource<Integer, Server> source = dao.getPagedServers();
        // The source is loaded once before the insert, as a list on screen would have done.
        load(source, new PagingSource.LoadParams.Refresh<>(null, 10, false));
        assertFalse(source.getInvalid());

        insert(server(2, "Korea", 1));
        // The tracker tells its observers on the database's query executor, after the commit.
        for (int i = 0; i < 100 && !source.getInvalid(); i++) {
            // Up to 100 waits of 50 ms, about five seconds.
            Thread.sleep(50);
        }
        assertTrue(source.getInvalid());
    }

    private void insert(Server... servers) throws Exception {
        io(() -> { dao.insertAll(Arrays.asList(servers)); return null; });
    }

    private <T> T io(Callable<T> work) throws Exception {
        try {
            return worker.submit(work).get();
        } catch (ExecutionException e) {
            // Rethrows the DAO's own exception, so a test can catch SQLiteConstraintException
            // directly.
            throw (Exception) e.getCause();
        }
    }

    @SuppressWarnings("unchecked")
    private static PagingSource.LoadResult.Page<Integer, Server> load(PagingSource<Integer, Server> source,
            PagingSource.LoadParams<Integer> params) throws InterruptedException {
        // Blocks the test thread until load finishes; the cast expects a Page, so any other result
        // fails with ClassCastException.
        return (PagingSource.LoadResult.Page<Integer, Server>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> source.load(params, continuation));
    }

    private static List<Integer> ids(PagingSource.LoadResult.Page<Integer, Server> page) {
        List<Integer> ids = new ArrayList<>();
        for (Server server : page.getData()) {
            ids.add(server.id);
        }
        return ids;
    }

    /** A server whose text columns all differ, named after its country. */
    private static Server server(int id, String country, int quality) {
        Server server = new Server();
        server.id = id;
        server.setHostName(country + "-host");
        server.setIp("10.0.0." + id);
        server.setScore(country + "-score");
        server.setPing(country + "-ping");
        server.setSpeed(country + "-speed");
        server.setCountry(country);
        // The first two letters, upper-cased: "Japan" gives "JA".
        server.setCode(country.substring(0, 2).toUpperCase());
        server.setNumVpnSessions(country + "-sessions");
        server.setUpTime(country + "-uptime");
        server.setTotalUsers(country + "-users");
        server.setTotalTraffic(country + "-traffic");
        server.setLogType(country + "-log");
        server.setOperator(country + "-operator");
        server.setMessage(country + "-message");
        server.setConfigData(country + "-config");
        server.quality = quality;
        server.setCity(country + "-city");
        // Numeric columns get values tied to the id that are non-zero and distinct per row, so the
        // read-back can tell them from defaults and from each other.
        server.type = id + 10;
        server.setRegionName(country + "-region");
        server.lat = id + 0.25;
        server.lon = -id - 0.5;
        return server;
    }

    private static List<Object> row(Server s) {
        return Arrays.asList(s.id, s.hostName, s.ip, s.score, s.ping, s.speed, s.country, s.code,
                s.numVpnSessions, s.upTime, s.totalUsers, s.totalTraffic, s.logType, s.operator,
                s.message, s.configData, s.quality, s.city, s.type, s.regionName, s.lat, s.lon,
                s.selected, s.locked);
    }
}
