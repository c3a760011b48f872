package com.zenrarex.rehwasi.ui.users.conversion;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenrarex.rehwasi.adapters.ChatWithAdminAdapter;
import com.zenrarex.rehwasi.customs.BaseRecyclerView;
import com.zenrarex.rehwasi.data.models.ChatModel;
import com.zenrarex.rehwasi.data.network.http.QApiCallInterface;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

import d.p.v;

import app.data.repository.UserRepository;
import app.di.AppComponent;
import app.di.ApplicationComponent;
import app.helpers2.ChatNodeHelper;
import app.session.SessionManager;
import app.ui.base.BaseViewModel;
import app.ui.base.MvpFragment;
import app.ui.chat.admin.ChatAdminObserver;
import app.ui.chat.admin.ChatAdminPresenter;
import app.ui.chat.admin.ChatAdminView;
import app.client.main.ui.users.chat.ChatMessagesListener;

import g.f.b.q.j_2;
import g.f.b.q.t.k_2;
import g.f.b.q.t.m_2;
import g.f.b.q.t.q0;
import g.f.b.q.t.r0;
import g.f.b.q.t.v0;
import g.f.b.q.t.y;
import g.f.b.q.t.y0.n_2;
import g.f.b.q.t.y0.o_2;
import g.f.b.q.v.p_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * Chat screen between the user and the admin. It listens to the chat node in the realtime database
 * and writes each new message under a time-ordered push key.
 */
public class ChatWithAdminFragment extends MvpFragment<ChatAdminView> implements ChatAdminView {

    //----------------------------------------------------------------------------------------------
    // Members
    //----------------------------------------------------------------------------------------------

    public Unbinder unbinder;
    public ChatAdminPresenter viewModel;
    public v.a viewModelFactory;
    public ChatWithAdminAdapter adapter;
    public boolean messageSent = false;
    /**
     * The same list is given to the adapter in p1, and its size sets the scroll target in
     * openChat.
     */
    public final ArrayList<ChatModel> messages = new ArrayList<>();

    //----------------------------------------------------------------------------------------------
    // Views
    //----------------------------------------------------------------------------------------------

    @BindView(com.zenrarex.rehwasi.R.id.view_switcher) public ViewSwitcher mSwitcher;
    @BindView(com.zenrarex.rehwasi.R.id.base_recycler) public BaseRecyclerView mBaseRecycler;
    @BindView(com.zenrarex.rehwasi.R.id.edt_chat_box) public EditText mChatBox;
    @BindView(com.zenrarex.rehwasi.R.id.list_empty) public TextView mEmptyView;

    //----------------------------------------------------------------------------------------------
    // Lifecycle
    //----------------------------------------------------------------------------------------------

    @Override
    public BaseViewModel<ChatAdminView> createViewModel(ApplicationComponent appComponent) {
        // The factory is also kept in viewModelFactory. p1 and sendMessage both need viewModel, so
        // this must run before them.
        viewModel = d.h.b.f_2.I(this, viewModelFactory = ((AppComponent)appComponent).viewModelFactory()).a(ChatAdminPresenter.class);
        return viewModel;
    }

    @Override
    public void b1() {
        // Relies on p1 having run, because unbinder is null until then.
        unbinder.unbind();
        R = true;
    }
    @Override
    public void l1() {
        R = true;

        viewModel.view.showMessage(viewModel.chatHelper.getUserId());
        ChatNodeHelper chatHelper = viewModel.chatHelper;

        // Resolve the database instance of the default app
        g.f.b.h_2 firebaseApp = g.f.b.h_2.c();
        firebaseApp.b();
        String databaseUrl = firebaseApp.f.c;
        if (databaseUrl == null) {
            firebaseApp.b();
            if (firebaseApp.f.g_4 == null) {
                throw new g.f.b.q.e_2("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
            }
            StringBuilder builder = new StringBuilder().append("https://");
            firebaseApp.b();
            databaseUrl = builder.append(firebaseApp.f.g_4).append("-default-rtdb.firebaseio.com").toString();
        }
        g.f.b.q.i_2 database;
        synchronized (g.f.b.q.i_2.class) {
            if (TextUtils.isEmpty(databaseUrl)) {
                throw new g.f.b.q.e_2("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
            }
            g.e.d.d.f_2.m(firebaseApp, "Provided FirebaseApp must not be null.");
            firebaseApp.b();
            j_2 databaseComponent = firebaseApp.g_4.a(j_2.class);
            g.e.d.d.f_2.m(databaseComponent, "Firebase Database component is not present.");
            g.f.b.q.t.y0.g_2 parsedUrl = n_2.c(databaseUrl);
            // The URL must name the database root. A URL that carries a path is rejected.
            if (!parsedUrl.b.isEmpty()) {
                throw new g.f.b.q.e_2("Specified Database URL '" + databaseUrl
                        + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                        + parsedUrl.b.toString());
            }
            database = databaseComponent.a(parsedUrl.a);
        }
        String messageKey = chatHelper.context.getString(com.zenrarex.rehwasi.R.string.key_message);
        // The repo is created once per database instance, under its lock, so two threads cannot
        // both create it.
        synchronized (database) {
            if (database.c == null) {
                database.c = y.a(database.b, database.a, database);
            }
        }

        // Point the chat reference at the chat node below the message key
        Objects.requireNonNull(messageKey, "Can't pass null for argument 'pathString' in FirebaseDatabase.getReference()");
        o_2.b(messageKey);
        k_2 messagePath = new k_2(messageKey);
        m_2 repo = database.c;
        g.f.b.q.t.z0.j_2 defaultParams = g.f.b.q.t.z0.j_2.a;
        String chatId = chatHelper.getChatId();
        Objects.requireNonNull(chatId, "Can't pass null for argument 'pathString' in child()");
        // The chat id is checked by a different rule depending on whether the parent path is
        // empty.
        if (messagePath.isEmpty()) {
            o_2.b(chatId);
        } else {
            o_2.a(chatId);
        }
        // The reference ends up at messageKey/chatId, and sendMessage writes below it.
        k_2 chatPath = messagePath.g(new k_2(chatId));
        chatHelper.chatReference = new g.f.b.q.g_2(repo, chatPath);
        // true shows child 0 of the switcher.
        this.viewModel.view.setLoading2(true);

        // Listen for messages of the chat node
        ArrayList chats = new ArrayList<>();
        g.f.b.q.n_2 chatQuery = this.viewModel.chatHelper.chatReference;
        ChatMessagesListener listener = new ChatMessagesListener(this, chats);
        r0 registration = new r0(chatQuery.a_4, listener, new g.f.b.q.t.z0.k_2(chatQuery.b, chatQuery.c));
        v0 registrar = v0.a;
        // The registration is stored under its own query. For a non-default query it is also
        // stored under the default query of the same path, so either lookup finds it.
        synchronized (registrar.b) {
            List<g.f.b.q.t.i_2> registrations = registrar.b.get(registration);
            if (registrations == null) {
                registrations = new ArrayList<>();
                registrar.b.put(registration, registrations);
            }
            registrations.add(registration);
            if (!registration.e().b()) {
                g.f.b.q.t.i_2 defaultRegistration = registration.a(g.f.b.q.t.z0.k_2.a(registration.e().a));
                List<g.f.b.q.t.i_2> defaultRegistrations = registrar.b.get(defaultRegistration);
                if (defaultRegistrations == null) {
                    defaultRegistrations = new ArrayList<>();
                    registrar.b.put(defaultRegistration, defaultRegistrations);
                }
                defaultRegistrations.add(registration);
            }
            // A registration may be attached to only one registrar. Both checks fail if it is
            // already attached.
            registration.c = true;
            n_2.b(!registration.g(), "");
            n_2.b(registration.b == null, "");
            registration.b = registrar;
        }
        chatQuery.a_4.o(new g.f.b.q.m_2(chatQuery, registration));
    }

    @Override
    public void p1(View view, Bundle savedState) {
        unbinder = ButterKnife.bind(this, view);

        adapter = new ChatWithAdminAdapter(V(), messages, viewModel.chatHelper.getUserId());
        mBaseRecycler.setAdapter(adapter);
        V();
        mBaseRecycler.setEmptyMessage(mEmptyView, K0(com.zenrarex.rehwasi.R.string.txt_no_conversion_found));

        adapter.a_4.a();
    }

    @Override
    public View Z0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.zenrarex.rehwasi.R.layout.fragment_chat_with_admin, container, false);
    }

    //----------------------------------------------------------------------------------------------
    // OnClick
    //----------------------------------------------------------------------------------------------

    @OnClick(com.zenrarex.rehwasi.R.id.btn_send)
    public void sendMessage() {
        // Whitespace-only input shows a toast and sends nothing.
        if (TextUtils.isEmpty(mChatBox.getText().toString().trim())) {
            showToast(com.zenrarex.rehwasi.R.string.msg_enter_message);
        } else {
            messageSent = true;
            ChatModel chatModel = new ChatModel();
            chatModel.setMessage(mChatBox.getText().toString().trim());
            chatModel.setTime(g.h.a.f_2.c());
            chatModel.setChatId(viewModel.chatHelper.getChatId());
            chatModel.setReceiverId(viewModel.chatHelper.context.getString(com.zenrarex.rehwasi.R.string.key_admin_id));
            chatModel.setSenderId(viewModel.chatHelper.getUserId());
            g.f.b.q.n_2 chatQuery = viewModel.chatHelper.chatReference;

            // Generate a time ordered push key
            long timestamp = chatQuery.a_4.b.a();
            Random pushRandom = g.f.b.q.t.y0.i_2.a;
            String pushId;
            synchronized (g.f.b.q.t.y0.i_2.class) {
                boolean sameTimestamp = timestamp == g.f.b.q.t.y0.i_2.b;
                g.f.b.q.t.y0.i_2.b = timestamp;
                // The push key is 8 base-64 timestamp characters followed by 12 random ones, 20 in
                // all, so keys sort by time. A timestamp of 65 (1*64+1) gives ------00 for the
                // first 8 characters.
                char[] timestampChars = new char[8];
                StringBuilder builder = new StringBuilder(20);
                for (int index = 7; index >= 0; index--) {
                    timestampChars[index] = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz".charAt((int) (timestamp % 64L));
                    timestamp /= 64L;
                }
                // Any remainder means the timestamp did not fit in 8 base-64 digits.
                n_2.b(timestamp == 0L, "");
                builder.append(timestampChars);
                // In the same millisecond, the previous 12 digits are raised by one as a base-64
                // number, so keys still increase. A last digit of 63 rolls to 0 and carries into
                // the one before it.
                if (sameTimestamp) {
                    for (int index = 11; index >= 0; index--) {
                        int[] randomChars = g.f.b.q.t.y0.i_2.c;
                        if (randomChars[index] != 63) {
                            randomChars[index] = randomChars[index] + 1;
                            break;
                        }
                        randomChars[index] = 0;
                    }
                } else {
                    // A new millisecond gets fresh random digits.
                    for (int index = 0; index < 12; index++) {
                        g.f.b.q.t.y0.i_2.c[index] = g.f.b.q.t.y0.i_2.a.nextInt(64);
                    }
                }
                for (int index = 0; index < 12; index++) {
                    builder.append("-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"
                            .charAt(g.f.b.q.t.y0.i_2.c[index]));
                }
                n_2.b(builder.length() == 20, "");
                pushId = builder.toString();
            }

            // Write the message under the new key
            g.f.b.q.v.b_2 childKey = g.f.b.q.v.b_2.e(pushId);
            m_2 repo = chatQuery.a_4;
            k_2 childPath = chatQuery.b.h(childKey);
            g.f.b.q.g_2 newReference = new g.f.b.q.g_2(repo, childPath);
            g.f.b.q.v.n_2 priority = p_2.b(childPath, null);
            Pattern invalidPathPattern = o_2.a_4;
            g.f.b.q.v.b_2 backKey = childPath.t();
            // Writes to a key starting with "." are rejected.
            if (backKey != null && backKey.q.startsWith(".")) {
                throw new g.f.b.q.e_2("Invalid write location: " + childPath.toString());
            }
            new q0(childPath).e(chatModel);
            Object value = g.f.b.q.t.y0.p.a.f(chatModel);
            o_2.c(value);
            g.f.b.q.v.n_2 node = g.f.a.c.a.b(value, priority);
            char[] utilityChars = n_2.a_4;
            g.f.a.b.k.j_2 completionSource = new g.f.a.b.k.j_2<>();
            g.f.b.q.t.y0.m_2 completionListener = new g.f.b.q.t.y0.m_2(completionSource);
            g.f.b.q.t.y0.f_2 completion = new g.f.b.q.t.y0.f_2<>(completionSource.a, completionListener);
            // The write is only queued. The message is shown locally at once, without waiting for
            // the write to complete.
            repo.o(new g.f.b.q.f_2(newReference, node, completion));
            viewModel.view.openChat(chatModel);

            // Notify the admin about the new message
            j.a.j.a disposables = viewModel.getDisposables();
            UserRepository repository = viewModel.repository;
            QApiCallInterface apiService = repository.apiService;
            // The auth header is the token type and the access token joined by one space, e.g.
            // "Bearer abc".
            j.a.d_2<QualStandardResponseList<String>> request = apiService.getChatNotificationToAdmin(SessionManager.instance.getTokenType() + " "
                    + SessionManager.instance.getAccessToken()).d(j.a.p.a.a_4).a(j.a.i.a.a.a());
            ChatAdminObserver observer = new ChatAdminObserver(viewModel);
            request.b(observer);
            // The observer is kept in the view model's disposables.
            disposables.c(observer);
        }
    }

    //----------------------------------------------------------------------------------------------
    // View Interface
    //----------------------------------------------------------------------------------------------
    @Override
    public void setLoading2(boolean b) {
        // true shows child 0 and false shows child 1.
        mSwitcher.setDisplayedChild(!b ? 1 : 0);
    }

    @Override
    public void showChats(List<ChatModel> conversion) {

        // Add all conversations to adapter
        if (conversion != null && !conversion.isEmpty()) {
            adapter.chatList.clear();
            adapter.chatList.addAll(conversion);
        }
        adapter.a_4.a();
    }

    @Override
    public void openChat(ChatModel model) {
        adapter.chatList.add(model);
        adapter.a_4.a();

        // Scroll to the newest message
        RecyclerView recyclerView = mBaseRecycler;
        // The scroll target is the last index of messages.
        int position = messages.size() - 1;
        if (!recyclerView.Q) {
            RecyclerView.l_2 layoutManager = recyclerView.F;
            // Without a layout manager the scroll is skipped and only logged.
            if (layoutManager == null) {
                Log.e("RecyclerView",
                        "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
            } else {
                layoutManager.W0(recyclerView, recyclerView.x0, position);
            }
        }
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void onChatsLoaded() {
    }

    @Override
    public void showError(String message) {

        // Uses V() as the context for the toast.
        Toast.makeText(V(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Here the empty state only clears the input box.
     */
    @Override
    public void showEmptyState() {

        // Clear field
        mChatBox.setText("");
    }
}
