/*
 * Tests ServersActivity under Robolectric over three servers written through the Room DAO before
 * each test, after the AppDatabase singleton has been cleared. Database calls go through
 * onDbThread, which runs one call on a new single-thread executor and waits for it. rows() polls
 * the main looper until the list has laid out the expected rows. The tests check row order and
 * signal icons, that a tap saves the selection even when the IO dispatcher stays busy until the
 * screen is gone, that the info dialog is not shown again once dismissed, and the share and back
 * buttons.
 */
package com.base.hamzavpn.ui.servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.irappshotspot.hubvpn.vpnprivate.freevpn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.databinding.ServerItemBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;
import model.Server;
import serverlist.ServersAdapter;
import sqlite.AppDatabase;

/** The servers screen as the main screen opens it, over servers stored through the DAO. */
@RunWith(RobolectricTestRunner.class)
public class ServersActivityTest {
    @Before
    public void storeServers() throws Exception {
        // The database stays open for the process; each test opens its own in its own app.
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Room refuses the main (test) thread, so the DAO is reached from another one.
        onDbThread(() -> {
            // Inserted as Japan quality 2, Canada 1, Japan 3; the list test expects Canada first
            // and then both Japan rows, so the shown order is not the insertion order.
            AppDatabase.getInstance().serverDao().insertAll(Arrays.asList(
                    server("Japan", "JP", 2), server("Canada", "CA", 1), server("Japan", "JP", 3)));
            return null;
        });
    }

    @Test
    public void rowsShowTheServersInTheDaoOrderWithTheirSignal() throws Exception {
        ServersActivity screen = open().get();
        RecyclerView list = rows(screen, 3);
        String[] names = {"Canada", "Japan", "Japan"};
        // Traced: Canada at quality 1 shows low, Japan at quality 3 high, and Japan at quality 2
        // medium, which matches the quality 2 that the tap test reads back from position 2.
        int[] signals = {R.drawable.ic_signals_low, R.drawable.ic_signals_high, R.drawable.ic_signals_medium};
        for (int i = 0; i < 3; i++) {
            ServerItemBinding row = row(list, i);
            assertEquals(names[i], row.serverView.getText().toString());
            assertEquals(signals[i], shadowOf(row.signalView.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void tapStoresTheSelectionAndReturnsOk() throws Exception {
        ActivityController<ServersActivity> controller = open();
        ServersActivity screen = controller.get();
        ServerItemBinding row = row(rows(screen, 3), 2);
        // every IO thread is kept busy, so the selection waits until the screen is destroyed
        CountDownLatch busy = new CountDownLatch(1);
        // Dispatchers.IO allows 64 threads or the processor count, whichever is larger, so this
        // many waiting tasks occupy all of them.
        for (int i = 0; i < Math.max(64, Runtime.getRuntime().availableProcessors()); i++) {
            Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, () -> {
                try {
                    busy.await();
                } catch (InterruptedException ignored) {
                }
            });
        }
        row.getRoot().performClick();
        // The screen is expected to finish with RESULT_OK at once, before the selection has been
        // written.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        controller.pause().stop().destroy();
        // The latch is released only after destroy, which shows that the write does not depend on
        // the screen still being alive.
        busy.countDown();
        Server selected = null;
        // Polls the DAO for up to 200 turns of 10 ms, about two seconds, until a selected server
        // appears.
        for (int i = 0; i < 200 && selected == null; i++) {
            Thread.sleep(10);
            selected = onDbThread(() -> AppDatabase.getInstance().serverDao().getSelected());
        }
        assertNotNull(selected);
        assertEquals("Japan", selected.getCountry());
        // Quality 2 identifies the Japan server at position 2 rather than the other Japan entry.
        assertEquals(2, selected.quality);
    }

    @Test
    public void infoDialogShowsUntilItsOkIsPressed() {
        open();
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the dismissal, and ShadowDialog.reset then clears the record, so
        // getLatestDialog can only return a dialog from the second open.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.reset();
        open();
        Dialog second = ShadowDialog.getLatestDialog();
        // Either no dialog at all or one that is not showing counts as not shown again.
        assertTrue(second == null || !second.isShowing());
    }

    @Test
    public void shareIconStartsAChooserAndBackFinishes() {
        ServersActivity screen = open().get();
        screen.getBinding().shareIcon.performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        Intent share = started.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        screen.getBinding().backButton.performClick();
        assertTrue(screen.isFinishing());
    }

    private static ActivityController<ServersActivity> open() {
        return Robolectric.buildActivity(ServersActivity.class).setup();
    }

    /** Waits (the pages load off the main thread) until the list has laid out count rows. */
    private static RecyclerView rows(ServersActivity screen, int count) throws InterruptedException {
        RecyclerView list = screen.getBinding().adList;
        // Polls up to 200 turns of 10 ms; if the rows never appear, the assert below fails and
        // reports the child count.
        for (int i = 0; i < 200 && list.getChildCount() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, list.getChildCount());
        return list;
    }

    private static ServerItemBinding row(RecyclerView list, int position) {
        // Returns null for a position that is not laid out, so rows() is called first to make sure
        // the wanted rows exist.
        return ((ServersAdapter.ViewHolder) list.findViewHolderForAdapterPosition(position)).getBinding();
    }

    private static <T> T onDbThread(Callable<T> call) throws Exception {
        ExecutorService thread = Executors.newSingleThreadExecutor();
        try {
            return thread.submit(call).get();
        } finally {
            // Each call gets its own executor, and shutdown lets that thread end once the call has
            // finished.
            thread.shutdown();
        }
    }

    private static Server server(String country, String code, int quality) {
        Server server = new Server();
        server.setCountry(country);
        server.setCode(code);
        server.quality = quality;
        return server;
    }
}
