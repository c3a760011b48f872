package com.zenrarex.rehwasi;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenrarex.rehwasi.data.models.UserInfo;
import com.zenrarex.rehwasi.ui.base.SplashLaunch;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.network.retrofit.ApiClient;
import app.session.SessionManager;
import stub.device.Phone;
import stub.server.StubServer;

/** Runs the app on the stand-in phone against a fresh stand-in server for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubServer server;
    protected Phone phone;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        SessionManager.instance = null;
        SessionManager.accessToken = null;
        phone = new Phone(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** From now on the server's reply to this GET breaks off unread (it is not JSON): the app's request fails. */
    protected void failing(String path) {
        server.get(path, call -> StubServer.Reply.file("-".getBytes()));
    }

    /** A row of this list bound to the entry at from, then reused for the one at to, as a scrolling list reuses rows. */
    protected View rebind(String list, int from, int to) {
        RecyclerView recycler = (RecyclerView) phone.find(list);
        RecyclerView.ViewHolder row = recycler.getAdapter().createViewHolder(recycler, recycler.getAdapter().getItemViewType(from));
        recycler.getAdapter().bindViewHolder(row, from);
        recycler.getAdapter().bindViewHolder(row, to);
        return row.itemView;
    }

    protected int rows(String list) {
        return ((RecyclerView) phone.find(list)).getAdapter().getItemCount();
    }

    protected static SharedPreferences prefs() {
        return context().getSharedPreferences("user_data", Context.MODE_PRIVATE);
    }

    /**
     * A resident who logged in earlier and stopped at the given registration step: the session the
     * app saved then (user_details with a token the server knows, login_state), and a fresh start.
     */
    protected Phone startSignedIn(String mobile, int loginState) {
        JsonObject resident = server.society.residentByMobile(mobile);
        JsonObject user = new JsonObject();
        user.add("name", resident.get("name"));
        user.add("mobile_number", resident.get("mobile_number"));
        user.add("apartmentNumber", resident.get("apartmentNumber"));
        user.addProperty("token", server.society.login(resident));
        SessionManager.getInstance().saveUserInfo(context(), new Gson().fromJson(user, UserInfo.class));
        SessionManager.getInstance().saveLoginState(context(), loginState);
        if (loginState >= 2) {
            // the confirm step (state 1) saved the personal info from "me"
            try {
                SessionManager.getInstance().savePersonalInfo(context(),
                        ApiClient.getClient(SessionManager.accessToken).apiService.getMyPersonalInfo().execute().body().getData());
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        SessionManager.instance = null;
        SessionManager.accessToken = null;
        return phone.launch(SplashLaunch.class);
    }
}
