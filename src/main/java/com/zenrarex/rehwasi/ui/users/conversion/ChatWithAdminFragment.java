/*
 * Shows the user's chat with the admin and sends new messages. createViewModel supplies the view
 * model, which carries chatNodeHelper and chatRepository. onViewCreated binds the views and
 * attaches the adapter. onResume points the helper's chatNode at this chat and adds a Firebase
 * listener, and onPause removes that listener. sendMessage pushes a ChatModel to the node, appends
 * it on screen and calls the admin notification endpoint. The ChatAdminView methods at the end are
 * the screen updates that this class itself reaches through viewModel.view.
 */
package com.zenrarex.rehwasi.ui.users.conversion;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.zenrarex.rehwasi.adapters.ChatWithAdminAdapter;
import com.zenrarex.rehwasi.customs.BaseRecyclerView;
import com.zenrarex.rehwasi.data.models.ChatModel;
import com.zenrarex.rehwasi.data.network.http.QApiCallInterface;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

import app.data.repository.ChatRepository;
import app.di.AppComponent;
import app.di.ApplicationComponent;
import app.helpers.AppUtils;
import app.helpers2.ChatNodeHelper;
import app.session.SessionManager;
import app.ui.base.BaseViewModel;
import app.ui.base.MvpFragment;
import app.ui.chat.admin.ChatAdminObserver;
import app.ui.chat.admin.ChatAdminPresenter;
import app.ui.chat.admin.ChatAdminView;
import app.ui.chat.admin.ChatMessagesListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChatWithAdminFragment extends MvpFragment<ChatAdminView> implements ChatAdminView {

    //----------------------------------------------------------------------------------------------
    // Members
    //----------------------------------------------------------------------------------------------

    public Unbinder unbinder;
    /**
     * Set in createViewModel and null before that call; most methods below read it.
     */
    public ChatAdminPresenter viewModel;
    public ViewModelProvider.Factory viewModelFactory;
    public ChatWithAdminAdapter adapter;
    /**
     * Becomes true on the first non-empty send, and nothing in this class resets it.
     */
    public boolean messageSent = false;
    /** The listener onResume adds to the chat node, removed again in onPause. */
    public ChatMessagesListener chatListener;
    /**
     * The same list is given to the adapter in onViewCreated, and its size sets the scroll target in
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
        // The factory is also kept in viewModelFactory. onViewCreated and sendMessage both need viewModel, so
        // this must run before them.
        viewModel = ViewModelProviders.of(this, viewModelFactory = ((AppComponent)appComponent).getViewModelFactory()).get(ChatAdminPresenter.class);
        return viewModel;
    }

    @Override
    public void onDestroyView() {
        // Relies on onViewCreated having run, because unbinder is null until then.
        unbinder.unbind();
        super.onDestroyView();
    }
    @Override
    public void onResume() {
        super.onResume();

        viewModel.view.showMessage(viewModel.chatNodeHelper.getUserId());
        ChatNodeHelper chatHelper = viewModel.chatNodeHelper;

        // The node path is the key_message string followed by the chat id from getInitMessage.
        // sendMessage writes to this same node.
        String messageKey = chatHelper.context.getString(com.zenrarex.rehwasi.R.string.key_message);
        String chatId = chatHelper.getInitMessage();
        chatHelper.chatNode = FirebaseDatabase.getInstance().getReference(messageKey).child(chatId);
        // setLoading(true) switches the ViewSwitcher to child 0.
        this.viewModel.view.setLoading(true);

        // Listen for messages of the chat node
        ArrayList chats = new ArrayList<>();
        // Each resume creates a new list and a new listener. The listener is kept in chatListener
        // so onPause can remove exactly this one.
        chatHelper.chatNode.addValueEventListener(chatListener = new ChatMessagesListener(this, chats));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Without this removal, every resume would add one more listener to the node.
        viewModel.chatNodeHelper.chatNode.removeEventListener(chatListener);
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        // Binding must come first, because mBaseRecycler and mEmptyView are null until then.
        // onDestroyView needs the returned Unbinder.
        unbinder = ButterKnife.bind(this, view);

        adapter = new ChatWithAdminAdapter(getContext(), messages, viewModel.chatNodeHelper.getUserId());
        mBaseRecycler.setAdapter(adapter);
        mBaseRecycler.setEmptyMessage(mEmptyView, getString(com.zenrarex.rehwasi.R.string.txt_no_conversion_found));

        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.zenrarex.rehwasi.R.layout.fragment_chat_with_admin, container, false);
    }

    //----------------------------------------------------------------------------------------------
    // OnClick
    //----------------------------------------------------------------------------------------------

    @OnClick(com.zenrarex.rehwasi.R.id.btn_send)
    public void sendMessage() {
        // The text is trimmed before the check, so input such as "   " counts as empty and only
        // shows a toast.
        if (TextUtils.isEmpty(mChatBox.getText().toString().trim())) {
            showToastRes(com.zenrarex.rehwasi.R.string.msg_enter_message);
        } else {
            messageSent = true;
            ChatModel chatModel = new ChatModel();
            chatModel.setMessage(mChatBox.getText().toString().trim());
            chatModel.setTime(AppUtils.currentTimeSeconds());
            // The message id is the same chat id that the node path in onResume uses.
            chatModel.setId(viewModel.chatNodeHelper.getInitMessage());
            // The receiver is the admin id from resources, and the sender is the current user.
            chatModel.setReceiver_id(viewModel.chatNodeHelper.context.getString(com.zenrarex.rehwasi.R.string.key_admin_id));
            chatModel.setSender_id(viewModel.chatNodeHelper.getUserId());
            // chatNode is assigned in onResume, so sending relies on the fragment having resumed.
            DatabaseReference chatQuery = viewModel.chatNodeHelper.chatNode;

            // Write the message under a new time-ordered push key. The message is shown locally at
            // once, without waiting for the write to complete.
            chatQuery.push().setValue(chatModel);
            viewModel.view.openChat(chatModel);

            // Notify the admin about the new message
            CompositeDisposable disposables = viewModel.getDisposables();
            ChatRepository repository = viewModel.chatRepository;
            QApiCallInterface apiService = repository.api;
            // The header value is the token type, a space, then the token: type "Bearer" and token
            // "abc" give "Bearer abc". The request runs on the IO scheduler and its result is
            // delivered on the Android main thread.
            Observable<QualStandardResponseList<String>> request = apiService.getChatNotificationToAdmin(SessionManager.accessToken.getType() + " "
                    + SessionManager.accessToken.getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            ChatAdminObserver observer = new ChatAdminObserver(viewModel);
            request.subscribe(observer);
            // The observer is kept with the view model's other subscriptions, so it can be
            // disposed together with them.
            disposables.add(observer);
        }
    }

    //----------------------------------------------------------------------------------------------
    // View Interface
    //----------------------------------------------------------------------------------------------
    @Override
    public void setLoading(boolean loading) {
        // loading true shows child 0, and false shows child 1.
        mSwitcher.setDisplayedChild(!loading ? 1 : 0);
    }

    @Override
    public void showChats(List<ChatModel> conversion) {

        // Add all conversations to adapter
        if (conversion != null && !conversion.isEmpty()) {
            adapter.chatList.clear();
            adapter.chatList.addAll(conversion);
        }
        // A null or empty list keeps the messages already shown, but the adapter is still
        // refreshed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void openChat(ChatModel model) {
        adapter.chatList.add(model);
        adapter.notifyDataSetChanged();

        // Scroll to the newest message
        RecyclerView recyclerView = mBaseRecycler;
        // The scroll target is the last index of messages. With 3 messages after the append, it
        // scrolls to position 2.
        int position = messages.size() - 1;
        recyclerView.smoothScrollToPosition(position);
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void onChatsLoaded() {
    }

    @Override
    public void showError(String message) {

        // Uses getContext() as the context for the toast.
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Here this only empties the input box; the chat list is left unchanged.
     */
    @Override
    public void showEmptyState() {

        // Clear field
        mChatBox.setText("");
    }
}
