package splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.base.hamzavpn.ui.main.MainActivity;
import com.base.hamzavpn.ui.main.SplashScreen;
import com.irappshotspot.hubvpn.vpnprivate.freevpn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import model.Server;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import parser.ServerParser;
import server.ServerSettings;
import sqlite.AppDatabase;

/**
 * The splash screen as the host starts it, against a server list served from this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    /**
     * The stored results below depend on these rows and their order: two Japan rows with pings 300
     * and 20, Germany at 150, Korea with a ping of "-", and a Germany row with an empty config. A
     * two-field line sits among them, and the list is framed by the *vpn_servers marker, the
     * header and the closing *.
     */
    private static final String CSV = "*vpn_servers\n"
            + "#HostName,IP,Score,Ping,Speed,CountryLong,CountryShort,NumVpnSessions,Uptime,TotalUsers,TotalTraffic,LogType,Operator,Message,OpenVPN_ConfigData_Base64\n"
            + row("jp-slow", "Japan", "300", "Y29uZmln") + "\n"
            + row("jp-fast", "Japan", "20", "Y29uZmln") + "\n"
            + "broken,line\n"
            + row("de-mid", "Germany", "150", "Y29uZmln") + "\n"
            + row("kr-unknown", "Korea", "-", "Y29uZmln") + "\n"
            + row("de-noconfig", "Germany", "10", "") + "\n"
            + "*\n";

    private MockWebServer server;

    /**
     * Fills all fifteen header columns in order and varies only the host name, long country name,
     * ping and config. IP, score, speed and every other column are the same in each row.
     */
    private static String row(String host, String country, String ping, String config) {
        return host + ",10.0.0.1,100," + ping + ",1000,"
                + country + ",XX,1,60,10,1000,2weeks,op,,"
                + config;
    }

    @Before
    public void setUp() throws Exception {
        // one database per test: forget the instance an earlier test opened
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The database file is deleted as well as the cached instance, so a test never sees rows
        // that an earlier test stored.
        RuntimeEnvironment.getApplication().deleteDatabase("servers.db");
        server = new MockWebServer();
        // Port 0 lets the system choose a free port, which getPort then reports for the URL.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        ServerSettings.url = "http://127.0.0.1:" + server.getPort() + "/servers.csv";
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void firstStartDownloadsStoresSortedListThenContinueOpensMain() throws Exception {
        server.enqueue(new MockResponse().setBody(CSV));
        SplashScreen screen = Robolectric.buildActivity(SplashScreen.class).setup().get();
        awaitState(screen, SplashState.Ready.INSTANCE);

        // Exactly one request: a successful first start downloads once and does not ask again.
        assertEquals(1, server.getRequestCount());
        assertEquals("/servers.csv", server.takeRequest().getPath());
        List<String> hosts = new ArrayList<>();
        List<Integer> qualities = new ArrayList<>();
        for (Server stored : db(() -> AppDatabase.getInstance().serverDao().getAll())) {
            hosts.add(stored.hostName);
            qualities.add(stored.quality);
        }
        // by country, best quality first; the bad line and the header lines skipped, the server
        // without a config stored with quality 0, which getAll leaves out
        assertEquals(List.of("de-mid", "jp-fast", "jp-slow", "kr-unknown"), hosts);
        // Worked from the pings: 20 gives quality 3, 150 gives 2, and both 300 and the unparsable
        // "-" give 1.
        assertEquals(List.of(2, 3, 1, 1), qualities);
        // Six data lines, five rows stored: only the two-field line is dropped.
        assertEquals(5, (int) db(() -> AppDatabase.getInstance().serverDao().count()));

        // The continue button is checked for visibility only after the timer's hundred ticks have
        // been run here.
        fillProgress(screen);
        View button = screen.findViewById(R.id.button);
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        // getNextStartedActivity gives the intent the click started. Comparing the component's
        // class name checks the target without actually launching MainActivity.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Proceeding also finishes the splash screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void storedListGivesReadyWithoutDownload() throws Exception {
        // One parsed row is stored on a worker thread before the activity exists, so the view
        // model finds a non-empty list.
        db(() -> {
            AppDatabase.getInstance().serverDao().insertAll(
                    Collections.singletonList(ServerParser.parse(row("jp", "Japan", "20", "Y29uZmln"))));
            return null;
        });
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
        SplashScreen screen = controller.get();
        awaitState(screen, SplashState.Ready.INSTANCE);
        // No request reached the mock server; the stored list alone led to Ready.
        assertEquals(0, server.getRequestCount());

        // once the screen is gone its timer posts no more ticks
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(); // a tick posted just before the cancel still runs
        int progress = screen.progressBar.getProgress();
        // Real time is allowed to pass and the looper is drained again. Any tick posted in the
        // meantime would have changed the progress.
        Thread.sleep(400);
        ShadowLooper.idleMainLooper();
        assertEquals(progress, screen.progressBar.getProgress());
    }

    @Test
    public void httpErrorShowsMessageAndRetryDownloadsAgain() throws Exception {
        // Here a 500 status, not a connection failure, leads to the Error state.
        server.enqueue(new MockResponse().setResponseCode(500));
        SplashScreen screen = Robolectric.buildActivity(SplashScreen.class).setup().get();
        awaitState(screen, SplashState.Error.INSTANCE);
        assertEquals("Error occurred while fetching servers", SplashState.Error.INSTANCE.getMessage());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Error occurred while fetching servers",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // The retry's response must be queued before the click, because MockWebServer answers
        // requests in the order responses were enqueued.
        server.enqueue(new MockResponse().setBody(CSV));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitState(screen, SplashState.Ready.INSTANCE);
        // Two requests in total: the failed one and the retry.
        assertEquals(2, server.getRequestCount());
        // The retry stores the same five rows a successful first download would.
        assertEquals(5, (int) db(() -> AppDatabase.getInstance().serverDao().count()));
    }

    @Test
    public void noNetworkGivesNoInternetAndProceedTriesAgain() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored before the retry.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashScreen screen = Robolectric.buildActivity(SplashScreen.class).setup().get();
        awaitState(screen, SplashState.NoInternet.INSTANCE);
        // With no active network the screen never contacts the server.
        assertEquals(0, server.getRequestCount());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        server.enqueue(new MockResponse().setBody(CSV));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitState(screen, SplashState.Ready.INSTANCE);
        assertEquals(1, server.getRequestCount());
        // the progress bar was set up offline too, so the continue button still comes
        fillProgress(screen);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.button).getVisibility());
    }

    /** Runs the timer's hundred ticks at once. */
    private static void fillProgress(SplashScreen screen) {
        for (int tick = 0; tick < 100; tick++) {
            // Each tick is run directly on the test thread, so neither a timer nor the looper is
            // involved.
            new ProgressTick(screen).run();
        }
    }

    /** Room refuses the main thread. */
    private static <T> T db(Callable<T> query) throws Exception {
        // A fresh one-thread executor per call. get blocks until the query finishes and rethrows
        // any failure wrapped in ExecutionException.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(query).get();
        } finally {
            // Shutting down lets the worker thread end, so each call leaves no thread behind.
            worker.shutdown();
        }
    }

    /** The view model waits a second on a background thread; poll a few seconds at most. */
    private static void awaitState(SplashScreen screen, SplashState expected) throws InterruptedException {
        // Fifty rounds of 100 ms give about five seconds before the test fails, reporting the last
        // state it saw.
        for (int i = 0; i < 50; i++) {
            // State changes posted to the main thread are visible only after the looper has run
            // them.
            ShadowLooper.idleMainLooper();
            // Compared by identity, which works because each expected state is a single INSTANCE.
            if (screen.getViewModel().getState().getValue() == expected) {
                return;
            }
            Thread.sleep(100);
        }
        fail("state is " + screen.getViewModel().getState().getValue() + ", expected " + expected);
    }
}
