package com.belrorel.tinyscope.accounts;

import static org.junit.Assert.assertEquals;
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

import stubs.backend.Backend;

/** A rule under the accounts jobs that AccountsTest leaves: the signed-in user is kept in the db store across a restart. */
public class AccountRulesTest extends AppTestBase {

    @Test
    public void emailLoginStoresTheUserThatMUserReportsAfterTheStoreIsReopened() throws Exception {
        int uid = Backend.addUser("bo@example.com", "secret1");
        Result r = login("bo@example.com", "secret1");
        waitFor(() -> r.user != null || r.error != null);

        // Stored as the login screen stores it.
        new DbManager().insertOrUpdateUser(new User(r.user));
        reopenStore();
        assertTrue(MUser.getInstance().isLoggedIn());
        assertEquals(String.valueOf(uid), MUser.getInstance().getId());
        assertEquals(r.user.getToken(), MUser.getInstance().getToken());
        assertEquals("bo", MUser.getInstance().getNickName());
    }

    private static class Result {
        volatile NUserBean user;
        volatile String error;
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
        }, new int[]{-1}, code -> {
        });
        return r;
    }

    /** Drops the open store, as a new start of the app does; the next read opens the database file again. */
    private static void reopenStore() throws ReflectiveOperationException {
        Field instance = DaoSingleton.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
