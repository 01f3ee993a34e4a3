/*
 * Tests the version check against a local UpdateServer that serves files from a temporary folder.
 * Before each test, preferences are cleared, UpdateUtils is closed and external storage is
 * reported as mounted. The server is then started and the version URL preference is pointed at it,
 * and only after that is MainActivity built. serveVersion writes the JSON that the check reads,
 * and checkVersion clicks cell 0 of list row 2. The tests poll the main looper with waitFor
 * because results arrive later.
 */
package com.telnofen.assistant;

import static com.telnofen.assistant.Ui.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Message;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.common.utils.SharePrefUtil;
import com.telnofen.assistant.activity.MainActivity;
import com.telnofen.assistant.utils.UpdateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import updateserver.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private UpdateServer server;
    private MainActivity main;

    @Before
    public void startServer() throws Exception {
        SharePrefUtil.clear();
        UpdateUtils.close();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Port 0 lets the server pick a free port; getPort returns the port it bound, which every
        // URL below uses.
        server = new UpdateServer(folder.getRoot(), 0);
        // The file name in this URL is the one serveVersion writes into the served folder.
        SharePrefUtil.putString(UpdateUtils.VERSION_URL, "http://127.0.0.1:" + server.getPort() + "/assistant_version.json");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void serveVersion(String versionName) throws Exception {
        // The download URL points at assistant.apk on the same server. Both English and Chinese
        // notes are given, so the dialog check can tell which one the English locale shows.
        String json = "{\"versionName\":\"" + versionName + "\",\"requiredUpdate\":false,"
                + "\"downloadUrl\":\"http://127.0.0.1:" + server.getPort() + "/assistant.apk\","
                + "\"notes_en\":\"Faster sends\",\"notes_zh\":\"发送更快\"}";
        Files.write(new File(folder.getRoot(), "assistant_version.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    private void checkVersion() {
        ListView groups = main.findViewById(R.id.apply_mlistview);
        ((GridView) groups.getAdapter().getView(2, null, groups).findViewById(R.id.apply_grid)).performItemClick(null, 0, 0);
    }

    @Test
    public void theSameVersionSaysThereIsNoNewOne() throws Exception {
        // Version 1.0 must count as no newer than the installed app, so the only outcome is the
        // toast.
        serveVersion("1.0");
        checkVersion();
        waitFor(() -> "This is the latest version".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        serveVersion("2.0");
        // These bytes are not a real package; the test checks only that they reach the installer
        // unchanged.
        byte[] apk = "not really an apk".getBytes(StandardCharsets.UTF_8);
        Files.write(new File(folder.getRoot(), "assistant.apk").toPath(), apk);
        checkVersion();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Faster sends", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("New version: 2.0", shadowOf(dialog).getTitle().toString());
        // The positive button starts the download, after which the install intent is awaited.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The content URI handed to the installer is read back through the resolver and compared
        // byte for byte with the served file.
        try (InputStream in = main.getContentResolver().openInputStream(install.getData())) {
            assertArrayEquals(apk, in.readAllBytes());
        }
    }

    @Test
    public void aServerThatIsDownIsReported() throws Exception {
        // Stopping the server first makes the connection fail.
        server.stop();
        checkVersion();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A failed check may leave a dialog object behind, but that dialog must not be showing.
        assertTrue(dialog == null || !dialog.isShowing());

        // the caller hears that no update runs
        Boolean[] running = {null};
        UpdateUtils.get(main).checkVersion(new UpdateUtils.OnCheckedVersionListener() {
            @Override
            public void run(boolean paramBoolean) {
                running[0] = paramBoolean;
            }

            @Override
            public void handleMessage(Message paramMessage) {
            }
        });
        waitFor(() -> running[0] != null);
        // With the server down, the listener is told false.
        assertFalse(running[0]);
    }
}
