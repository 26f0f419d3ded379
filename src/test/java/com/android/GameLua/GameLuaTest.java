package com.android.GameLua;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameLuaTest {
    /**
     * Built anew before each test; only the tests that need a Context use it.
     */
    private GameLua activity;

    @Before
    public void start() {
        // Running create, start and resume calls onCreate, which the first test shows starts
        // MessageService and registers the share app id.
        activity = Robolectric.buildActivity(GameLua.class).create().start().resume().get();
    }

    /* What the native side or a stand-in last logged under the tag, once the main looper has run. */
    private static String logged(String tag) {
        // Idling the main looper first runs any work posted to the main thread, so callbacks
        // posted there have logged before the logs are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        // Only the latest entry counts; the result is null when nothing was logged under the tag.
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void onCreateStartsMessageServiceAndRegistersTheSdks() {
        // getNextStartedService takes the first intent started from the application, so this
        // checks the first service that onCreate started.
        assertEquals(MessageService.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
        assertEquals("registerApp " + GameLua.weixinAppID, logged("WXAPI"));
    }

    @Test
    public void copyFillsTheFolderFromTheAssetList() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The trailing slash matters because paths are appended straight onto dir, as the
        // version_path_sd check below shows.
        String dir = new File(activity.getFilesDir(), "res").getPath() + "/";
        // copy returns before the work ends, and the copy flag turns to 1 only when it is done, so
        // the loop below polls it.
        GameLua.copy("", dir);
        // At most 200 polls of 50 ms, about 10 s, before the assert below fails.
        for (int i = 0; i < 200 && GameLua.get_copy() == 0; i++) {
            Thread.sleep(50);
        }
        assertEquals(1, GameLua.get_copy());
        assertEquals("100", logged("callToRefresh"));
        assertTrue(new File(dir, "GameLuaScript/Config").isDirectory());
        // The folders are made, but version.lua itself is not there, though its path is recorded.
        assertFalse(new File(dir, "GameLuaScript/Config/version.lua").exists());
        assertEquals(dir + "GameLuaScript/Config/version.lua", GameLua.version_path_sd);
    }

    @Test
    public void loadhttpSavesTheFileAndEndsTheScheduleAtItsSize() throws Exception {
        // 3000 bytes of 7, so the saved file can be compared byte for byte and the schedule
        // checked against 3000.
        byte[] body = new byte[3000];
        Arrays.fill(body, (byte) 7);
        // Port 0 asks for a free port, which is read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/f.bin", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // loadhttp returns only after the file is written, so the server can stop in finally
            // before the asserts.
            GameLua.loadhttp("http://localhost:" + server.getAddress().getPort() + "/f.bin", "down/", "f.bin");
        } finally {
            server.stop(0);
        }
        assertArrayEquals(body, Files.readAllBytes(new File(GameLua.DB_PATH + "down/f.bin").toPath()));
        assertEquals(body.length, GameLua.Get_Schedule());
    }

    @Test
    public void loadhttpEndsOnANoBodyAnswerAndShowsAFileItCannotSave() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // 204 with length -1 sends no body at all.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        String url = "http://localhost:" + server.getAddress().getPort() + "/f.bin";
        try {
            // Run on its own thread so that a loadhttp stuck on the missing body fails the test
            // after 20 s instead of hanging it.
            Thread download = new Thread(() -> GameLua.loadhttp(url, "empty/", "f.bin"));
            download.start();
            download.join(20000);
            assertFalse("still reading an answer with no body", download.isAlive());
            // File.length is 0 whether the file is empty or missing.
            assertEquals(0, new File(GameLua.DB_PATH + "empty/f.bin").length());
            new File(GameLua.DB_PATH).mkdirs();
            // A plain file named blocked stands where the folder has to go, so saving
            // blocked/f.bin fails.
            assertTrue(new File(GameLua.DB_PATH + "blocked").createNewFile());
            GameLua.loadhttp(url, "blocked/", "f.bin");
        } finally {
            server.stop(0);
        }
        // That failed save shows an alert dialog whose message is checked here.
        assertEquals("文件下载不成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void oneKeyRegisterThenLoginVerifiesTheSid() {
        GameLua.oneKeyRegister();
        String registered = logged("setJstfOneKeyRegisterBack");
        // The answer is name=value pairs joined by @@; the two groups capture the generated user
        // name and password.
        Matcher account = Pattern.compile("result=succeed@@message=一键注册@@username=(.+)@@password=(.+)").matcher(registered);
        assertTrue(registered, account.matches());
        GameLua.login(account.group(1), account.group(2));
        String login = logged("setJstfLoginBack");
        assertTrue(login, login.matches("result=succeed@@message=验证登录@@sid=.+"));
        // The stub platform numbers users from 1, so any registered user gives a userID above 0.
        assertTrue(GameLua.userID > 0);
    }

    @Test
    public void handRegisterAndFailuresGiveTheGameTheirMessage() {
        // Empty name and password fail the stub's check and come back as a fail carrying its
        // message.
        GameLua.handRegister("", "");
        assertEquals("result=fail@@message=name and password are required", logged("setJstfRegisterBack"));
        GameLua.handRegister("player", "secret");
        assertEquals("result=succeed@@message=注册", logged("setJstfRegisterBack"));
        GameLua.login("player", "wrong");
        // A failed login still ends with an empty sid field.
        assertEquals("result=fail@@message=wrong name or password@@sid=", logged("setJstfLoginBack"));
    }

    @Test
    public void platformPayAnswersUnpaid() {
        GameLua.platformPay("order1", "6");
        // The stub platform answers every pay as cancelled, which reaches the game as
        // result=cancel with an empty message.
        assertEquals("result=cancel@@message=", logged("setJstfPayBack"));
    }

    @Test
    public void payHandsTheBillingSdkTheOrder() {
        // Arguments run order id, price, wares id, quantity, notify url, as the expected query
        // below shows.
        GameLua.pay("order2", "600", "3", "1", "http://localhost/notify");
        String started = logged("SDKApi");
        assertTrue(started, started.contains("&waresid=3&quantity=1&exorderno=order2&price=600&"));
    }

    @Test
    public void shareSendsThePageToTheChatApp() {
        // The argument is description, title and url joined by @.
        GameLua.share("a description@a title@http://localhost/page");
        assertEquals("sendReq scene=1 title=a title description=a description url=http://localhost/page",
                logged("WXAPI"));
    }

    @Test
    public void theDeviceKeepsOneUuid() {
        String id = GameLua.getDeviceId(activity);
        // The second call must read the stored id back, and getInfo embeds it between @@
        // separators.
        assertEquals(id, GameLua.getDeviceId(activity));
        assertTrue(GameLua.getInfo().contains("@@udid=" + id + "@@"));
    }
}
