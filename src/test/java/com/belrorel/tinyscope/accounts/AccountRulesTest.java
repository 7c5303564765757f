package com.belrorel.tinyscope.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belrorel.tinyscope.AppTestBase;
import com.belrorel.tinyscope.db.DaoSingleton;
import com.belrorel.tinyscope.manager.DbManager;
import com.belrorel.tinyscope.models.User;
import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.fun.login.LoginModel;
import com.belrorel.tinyscope.net.models.user.NUserBean;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.Backend;

/** Step 3's rules under the accounts jobs: the login models and RetrofitManager against the backend stand-in, and the db store. */
public class AccountRulesTest extends AppTestBase {

    @Test
    public void emailLoginStoresTheUserThatMUserReportsAfterTheStoreIsReopened() throws Exception {
        int uid = Backend.addUser("bo@example.com", "secret1");
        Result r = login("bo@example.com", "secret1");
        waitFor(() -> r.user != null || r.error != null);
        assertEquals(uid, r.user.getUid());
        assertTrue(Backend.knowsToken(r.user.getToken()));

        // Stored as the login screen stores it.
        new DbManager().insertOrUpdateUser(new User(r.user));
        reopenStore();
        assertTrue(MUser.getInstance().isLoggedIn());
        assertEquals(String.valueOf(uid), MUser.getInstance().getId());
        assertEquals(r.user.getToken(), MUser.getInstance().getToken());
        assertEquals("bo", MUser.getInstance().getNickName());
    }

    @Test
    public void wrongPasswordReturnsTheServersMessageAndUnknownEmailIsCaughtAndNothingIsStored() throws Exception {
        Backend.addUser("bo@example.com", "secret1");
        Result wrong = login("bo@example.com", "secret2");
        Result unknown = login("nobody@example.com", "secret1");
        waitFor(() -> wrong.error != null && !unknown.caught.isEmpty());
        assertEquals("Wrong password", wrong.error);
        assertTrue(wrong.caught.isEmpty());
        // "not registered" (-1) goes to the caught-code listener, not to the error.
        assertEquals(List.of(-1), unknown.caught);
        assertNull(unknown.error);
        assertNull(wrong.user);
        assertNull(new DbManager().refreshUser());
        assertFalse(MUser.getInstance().isLoggedIn());
    }

    private static class Result {
        volatile NUserBean user;
        volatile String error;
        final List<Integer> caught = new ArrayList<>();
    }

    private static Result login(String email, String password) {
        Result r = new Result();
        new LoginModel().loginEmail(email, password, new OnLoadDataListener<NUserBean>() {
            @Override
            public void onLoadDataPre() {
            }

            @Override
            public void onLoadDataDone() {
            }

            @Override
            public void onLoadDataSuccess(NUserBean data) {
                r.user = data;
            }

            @Override
            public void onLoadDataError(String error) {
                r.error = error;
            }
        }, new int[]{-1}, r.caught::add);
        return r;
    }

    /** Drops the open store, as a new start of the app does; the next read opens the database file again. */
    private static void reopenStore() throws ReflectiveOperationException {
        Field instance = DaoSingleton.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
