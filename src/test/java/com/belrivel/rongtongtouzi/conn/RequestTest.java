package com.belrivel.rongtongtouzi.conn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belrivel.rongtongtouzi.AppTestBase;
import com.fenrilio.helper.annotation.Authorized;
import com.fenrilio.helper.annotation.Deferred;
import com.fenrilio.helper.init.StateConstants;
import com.fenrilio.helper.request.NetworkClient;
import com.fenrilio.helper.request.ResultListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

/** Requests go through NetworkClient to the server stand-in and come back parsed. */
public class RequestTest extends AppTestBase {

    /**
     * Records the callbacks by name, in order, and keeps the last success result, so a test can
     * check the whole sequence.
     */
    static class Recorder<T> extends ResultListener<T> {
        T result;
        final List<String> calls = new ArrayList<String>();

        @Override
        public void onStart(int requestCode) {
            calls.add("start");
        }

        @Override
        public void onSuccess(String toast, int requestCode, T result) {
            this.result = result;
            calls.add("success");
        }

        @Override
        public void onFailure(String toast, int requestCode) {
            calls.add("failure");
        }

        @Override
        public void onComplete(String toast, int requestCode) {
            calls.add("complete");
        }
    }

    @Test
    public void getRequestComesBackParsed() {
        Recorder<MallNoyiceJson.Info> listener = new Recorder<MallNoyiceJson.Info>();
        new MallNoyiceJson(listener).execute(RuntimeEnvironment.getApplication());
        settle();
        // Start, then success, then complete, each exactly once.
        assertEquals("[start, success, complete]", listener.calls.toString());
        assertFalse(listener.result.newses.isEmpty());
        assertFalse(listener.result.newses.get(0).title.isEmpty());
    }

    @Test
    public void postRequestSendsItsFields() {
        Recorder<LoginJson.Info> right = new Recorder<LoginJson.Info>();
        Recorder<LoginJson.Info> wrong = new Recorder<LoginJson.Info>();
        new LoginJson("13800000001", "123456", right).execute(RuntimeEnvironment.getApplication());
        new LoginJson("13800000001", "654321", wrong).execute(RuntimeEnvironment.getApplication());
        // Both logins are queued before one settle, and each listener gets its own reply.
        settle();
        assertEquals("1", right.result.success);
        assertEquals("u1001", right.result.uid);
        assertEquals("0", wrong.result.success);
        // A wrong password gives success "0" and no uid.
        assertNull(wrong.result.uid);
    }

    @Test
    public void requestIsDroppedWhileTheLicenceIsUnset() throws Exception {
        Recorder<SendMessageJson.Info> listener = new Recorder<SendMessageJson.Info>();
        // The finally block restores VALID so later tests can send requests.
        setLicenceState(StateConstants.UNSET.value());
        try {
            new SendMessageJson("13900000099", listener).execute(RuntimeEnvironment.getApplication());
            settle();
        } finally {
            setLicenceState(StateConstants.VALID.value());
        }
        // No callback runs at all, and the server never sees the request, because no code is
        // stored.
        assertEquals("[]", listener.calls.toString());
        assertNull(ApiServer.smsCode("13900000099"));
    }

    @Test
    public void nullFieldIsSentEmpty() {
        Recorder<SearchJson.Info> listener = new Recorder<SearchJson.Info>();
        new SearchJson(null, "1", listener).execute(RuntimeEnvironment.getApplication());
        settle();
        // The null keyword goes out empty, and the reply still lists products.
        assertFalse(listener.result.list.isEmpty());
    }

    /** A gzipped request to a port that refuses it. */
    @Deferred(active = true)
    @Authorized(token = "https://localhost:1/")
    static class RefusedJson extends MallNoyiceJson {
        RefusedJson(Recorder<MallNoyiceJson.Info> listener) {
            super(listener);
        }
    }

    @Test
    public void failedGzipRequestLeavesTheSharedClientPlain() {
        Recorder<MallNoyiceJson.Info> listener = new Recorder<MallNoyiceJson.Info>();
        new RefusedJson(listener).execute(RuntimeEnvironment.getApplication());
        settle();
        // Complete still follows a failure.
        assertEquals("[start, failure, complete]", listener.calls.toString());
        // The network interceptor the gzip request used must not stay on the shared client once
        // the request has failed.
        assertTrue(NetworkClient.getInstance().networkInterceptors().isEmpty());
    }
}
