/*
 * Exercises the app's Retrofit client and the routing in HttpCallback: token query parameters,
 * sign-in when the shared server answers a call made without a token, the forced-logout notice, a
 * failed token refresh and a failed connection. Several tests point the client at a per-test
 * MockWebServer through the rofclass.baseUrl system property, and restoreBaseUrl points it back at
 * the shared BackendServer after every test. loadPersonal stores a success in personal and an
 * error as "code:msg" in error. The tests poll both fields with TestSupport.waitFor.
 */
package com.valrira.rofclass;

import com.valrira.rofclass.activity.DialogLoginOutActivity;
import com.valrira.rofclass.baseclass.BaseResponse;
import com.valrira.rofclass.bean.PersonalBean;
import com.valrira.rofclass.callback.DownloadCallback;
import com.valrira.rofclass.callback.HttpCallback;
import com.valrira.rofclass.net.RefreshTokenData;
import com.valrira.rofclass.net.RetrofitClient;
import com.valrira.rofclass.net.TokenStore;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Call;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The network layer as MyApplication sets it up: interceptor, sign-in and error routing of HttpCallback. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private static BackendServer server;
    /**
     * A new one for each test instance. Only tests that queue responses start it; restoreBaseUrl
     * shuts it down either way.
     */
    private final MockWebServer other = new MockWebServer();
    private PersonalBean personal;
    private String error;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @After
    public void restoreBaseUrl() throws Exception {
        // Runs after every test, so the next test's requests go to the shared server even if this
        // test moved them.
        System.setProperty("rofclass.baseUrl", server.url());
        other.shutdown();
    }

    private void loadPersonal() {
        // The callbacks write fields that the tests poll. JUnit builds a new instance per test, so
        // both fields start null.
        RetrofitClient.getAPIService().getPersonal().enqueue(new HttpCallback<BaseResponse<PersonalBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PersonalBean>> call, BaseResponse<PersonalBean> response) {
                personal = response.getData();
            }

            @Override
            public void onError(int code, String msg) {
                error = code + ":" + msg;
            }
        });
    }

    @Test
    public void requestReachesTheConfiguredHostWithTokenParameters() throws Exception {
        other.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"time\":1,\"data\":{\"nick\":\"a\"}}"));
        other.start();
        System.setProperty("rofclass.baseUrl", other.url("/").toString());
        // The token data "t1" and "c1" is expected as the token and csrf_token query parameters,
        // together with user_device 4, on the request the mock records.
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData("t1", "c1"));
        loadPersonal();
        // Waits up to 5 seconds and returns null if no request arrives in time.
        RecordedRequest request = other.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("t1", request.getRequestUrl().queryParameter("token"));
        assertEquals("c1", request.getRequestUrl().queryParameter("csrf_token"));
        assertEquals("4", request.getRequestUrl().queryParameter("user_device"));
        TestSupport.waitFor(() -> personal != null);
    }

    @Test
    public void answerWithoutTokenSignsInAndRepeatsTheCall() throws Exception {
        // With no token, the shared server's answer is expected to trigger a sign-in and a repeat
        // of getPersonal. The call should end in success, with a token stored and no error.
        TokenStore.getTokenStore().setRefreshTokenData(null);
        loadPersonal();
        TestSupport.waitFor(() -> personal != null);
        assertNotNull(TokenStore.getTokenStore().getToken());
        assertNull(error);
    }

    @Test
    public void forcedLogoutOpensTheSignedOutNotice() throws Exception {
        // Code 40003 is expected to start DialogLoginOutActivity from the application context
        // instead of reaching onError.
        other.enqueue(new MockResponse().setBody("{\"code\":40003,\"msg\":\"账号在别处登录\",\"time\":1}"));
        other.start();
        System.setProperty("rofclass.baseUrl", other.url("/").toString());
        loadPersonal();
        TestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(DialogLoginOutActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        assertNull(error);
    }

    @Test
    public void failedSignInReachesTheCallersOnError() throws Exception {
        // Queues two rounds, one for each call below. In each round the call gets 40005, a refresh
        // is attempted, and it gets 10001. The refresh's "10001:刷新失败" is expected to reach the
        // caller's onError.
        for (int i = 0; i < 2; i++) {
            other.enqueue(new MockResponse().setHeader("Content-Type", "application/json")
                    .setBody("{\"code\":40005,\"msg\":\"登录已过期\",\"time\":1}"));
            other.enqueue(new MockResponse().setBody("{\"code\":10001,\"msg\":\"刷新失败\",\"time\":1}"));
        }
        other.start();
        System.setProperty("rofclass.baseUrl", other.url("/").toString());
        loadPersonal();
        TestSupport.waitFor(() -> error != null);
        assertEquals("10001:刷新失败", error);
        // Cleared so the second wait only sees the error from the DownloadCallback.
        error = null;
        RetrofitClient.getAPIService().getLastLearnSyncInfo("1").enqueue(new DownloadCallback<ResponseBody>() {
            @Override
            public void onSuccess(Call<ResponseBody> call, ResponseBody res) {
            }

            @Override
            public void onError(int code, String msg) {
                error = code + ":" + msg;
            }
        });
        TestSupport.waitFor(() -> error != null);
        assertEquals("10001:刷新失败", error);
    }

    @Test
    public void failedConnectionReachesOnError() throws Exception {
        // Starting and then shutting down the mock yields a URL with nothing listening. The
        // connection failure is expected to arrive as code 0 with the network message.
        other.start();
        String closed = other.url("/").toString();
        other.shutdown();
        System.setProperty("rofclass.baseUrl", closed);
        loadPersonal();
        TestSupport.waitFor(() -> error != null);
        assertEquals("0:请检查网络", error);
    }
}
