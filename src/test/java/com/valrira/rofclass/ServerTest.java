package com.valrira.rofclass;

import com.valrira.rofclass.baseclass.BaseResponse;
import com.valrira.rofclass.bean.ClassInfoNewBean;
import com.valrira.rofclass.bean.ClassMessageBean;
import com.valrira.rofclass.net.APIService;
import com.valrira.rofclass.net.RetrofitClient;
import com.valrira.rofclass.net.TokenStore;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The backend stand-in answers from its data and from what requests change, through the app's client. */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {
    private static BackendServer server;
    private APIService api;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Before
    public void signIn() throws Exception {
        api = RetrofitClient.getAPIService();
        TokenStore.getTokenStore().setRefreshTokenData(api.getRefreshToken().execute().body().getData());
    }

    private List<String> messageIds(int page) throws Exception {
        List<String> ids = new ArrayList<>();
        for (ClassMessageBean.MessagesEntity m : api.getClassMessageData(page).execute().body().getData().getMessages()) {
            ids.add(m.getId());
        }
        return ids;
    }

    @Test
    public void messagesArePagedDeletedAndMarkedRead() throws Exception {
        List<String> first = messageIds(1);
        assertNotEquals(first, messageIds(2));
        int unread = api.getPersonal().execute().body().getData().getUnread();
        ClassMessageBean.MessagesEntity unreadMessage = null;
        for (ClassMessageBean.MessagesEntity m : api.getClassMessageData(1).execute().body().getData().getMessages()) {
            if (!"1".equals(m.getStatus())) {
                unreadMessage = m;
            }
        }
        assertTrue(api.setReaded(unreadMessage.getId()).execute().body().isSuccess());
        assertEquals(unread - 1, api.getPersonal().execute().body().getData().getUnread());
        assertTrue(api.postClassesMessageDelete(first.get(0)).execute().body().isSuccess());
        assertFalse(messageIds(1).contains(first.get(0)));
    }

    @Test
    public void classFoundByInviteCodeCanBeJoined() throws Exception {
        assertFalse(api.getClassInfoDataNew("000000").execute().body().isSuccess());
        ClassInfoNewBean info = api.getClassInfoDataNew("620513").execute().body().getData();
        String classId = info.getClasses().get(0).getId();
        BaseResponse<?> joined = api.postJoinClassById(classId).execute().body();
        assertTrue(joined.isSuccess());
        assertEquals(classId, api.getPersonal().execute().body().getData().getClass_id());
    }

    @Test
    public void statisticsFollowThePeriod() throws Exception {
        String token = TokenStore.getTokenStore().getToken();
        int week = api.getModuleQuestionInfoData(4, "week", token).execute().body().getData().getAmount().getCount();
        int month = api.getModuleQuestionInfoData(4, "month", token).execute().body().getData().getAmount().getCount();
        assertTrue(week > 0 && month > week);
        assertFalse(api.getModuleQuestionInfoData(4, "decade", token).execute().body().isSuccess());
    }
}
