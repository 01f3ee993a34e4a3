/*
 * Robolectric tests of the support group on the home screen: choosing a language, opening the
 * about page and clearing the cache. Each test starts from cleared preferences and a freshly built
 * MainActivity. The support helper reaches the group by building list row 2 and clicking a cell of
 * its grid, so the cell positions used here (1 language, 2 clear cache, 3 about) follow that
 * grid's order.
 */
package com.telnofen.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.common.utils.SharePrefUtil;
import com.telnofen.assistant.activity.MainActivity;
import com.telnofen.assistant.activity.ShowWebActivity;
import com.telnofen.assistant.activity.WelcomeActivity;
import com.telnofen.assistant.global.ConstantValues;
import com.telnofen.assistant.interfaces.JavaScriptObject;
import com.telnofen.assistant.language.LanguageUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    private MainActivity main;

    @Before
    public void openHome() {
        // Stored choices such as the saved language would otherwise carry over from an earlier
        // test.
        SharePrefUtil.clear();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * getView(2, null, groups) inflates a new row view rather than the one on screen, and the
     * click goes to that view's grid, with the position also used as the id.
     */
    private void support(int position) {
        ListView groups = main.findViewById(R.id.apply_mlistview);
        ((GridView) groups.getAdapter().getView(2, null, groups).findViewById(R.id.apply_grid)).performItemClick(null, position, position);
    }

    @Test
    @SuppressWarnings("removal")
    public void choosingChineseSavesItRestartsAndTheScreensSpeakIt() {
        // The security manager and default locale are saved here and put back in the finally
        // block, so later tests run with neither the exit guard nor a changed locale.
        SecurityManager previous = System.getSecurityManager();
        Locale locale = Locale.getDefault();
        // Every permission check passes and only exit is refused, so a System.exit during the
        // restart throws SecurityException instead of ending the JVM that runs the tests.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("the test keeps running");
            }
        });
        try {
            // Cell 1 opens the language dialog, and row 1 of its list is the choice that the next
            // assertion expects to be Chinese.
            support(1);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
            assertEquals(LanguageUtils.CHINESE, LanguageUtils.getLanguage(main));
            // The restart is only visible once the main looper has run, so the test polls for the
            // started activity instead of reading it at once.
            Ui.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
            Intent restart = shadowOf(main).getNextStartedActivity();
            assertEquals(WelcomeActivity.class.getName(), restart.getComponent().getClassName());
            // The clear-task bit must be set so the old screens are dropped when the welcome
            // screen starts.
            assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

            // A second MainActivity built after the switch reads the saved language, so its first
            // group header must show the Chinese label.
            MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
            ListView groups = restarted.findViewById(R.id.apply_mlistview);
            TextView header = groups.getAdapter().getView(0, null, groups).findViewById(R.id.head_tv);
            assertEquals("USB 串口", header.getText().toString());
        } finally {
            System.setSecurityManager(previous);
            Locale.setDefault(locale);
        }
    }

    @Test
    public void aboutUsShowsTheVendorsPageWithTheJavaScriptObject() {
        support(3);
        Intent intent = shadowOf(main).getNextStartedActivity();
        ShowWebActivity web = Robolectric.buildActivity(ShowWebActivity.class, intent).setup().get();
        assertEquals("About us", ((TextView) web.findViewById(R.id.tv_top_middle)).getText().toString());
        WebView page = web.findViewById(R.id.webView);
        // The page loaded is exactly ConstantValues.ServerUrl, with JavaScript on and a
        // JavaScriptObject registered under the name android.
        assertEquals(ConstantValues.ServerUrl, shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(page).getJavascriptInterface("android") instanceof JavaScriptObject);
        // The back arrow in the title bar finishes the web screen.
        web.findViewById(R.id.iv_top_back).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        // One file sits in a subfolder and one at the top of the cache folder, so the clear must
        // remove nested files and the subfolder itself, not only top-level files.
        File folder = new File(main.getCacheDir(), "receive");
        folder.mkdirs();
        Files.write(new File(folder, "rx.bin").toPath(), new byte[]{1});
        Files.write(new File(main.getCacheDir(), "a.txt").toPath(), new byte[]{2});
        support(2);
        assertEquals(0, main.getCacheDir().listFiles().length);
        assertEquals("Clear cache: done", ShadowToast.getTextOfLatestToast());
        assertFalse(folder.exists());
    }
}
