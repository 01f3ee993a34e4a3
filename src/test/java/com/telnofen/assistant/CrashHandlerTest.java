/*
 * Checks that an uncaught exception on a new thread is written to the crash log and still reaches
 * the handler that was default before init. The test's own default handler is restored at the end,
 * so the change does not leak into other tests.
 */
package com.telnofen.assistant;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.telnofen.assistant.global.CrashHandler;
import com.telnofen.assistant.global.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void anUncaughtExceptionIsWrittenToALogAndHandedOn() throws Exception {
        // The JVM-wide default handler is saved so that the finally block can put it back.
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        AtomicReference<Throwable> handedOn = new AtomicReference<>();
        try {
            // This recording handler is installed before init, so CrashHandler takes it as its
            // previous handler and passes the exception to it.
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.set(e));
            CrashHandler.getInstance().init(RuntimeEnvironment.getApplication());
            Thread thread = new Thread(() -> {
                throw new IllegalStateException("port went away");
            });
            thread.start();
            // The uncaught handler runs on the dying thread before that thread ends, so join
            // returns only after the log is written.
            thread.join();

            String log = new String(Files.readAllBytes(Paths.get(MyApplication.instance().strCurErrorLogPath)), StandardCharsets.UTF_8);
            assertTrue(log, log.contains("port went away"));
            // The stack trace names the lambda's enclosing class, which shows that the trace was
            // written along with the message.
            assertTrue(log, log.contains("CrashHandlerTest"));
            assertSame(IllegalStateException.class, handedOn.get().getClass());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }
}
