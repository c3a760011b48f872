/*
 * Tests the resident's chat with the admin over the Realtime Database. The screen is opened from
 * drawer row 5 after the conversation node has been wiped. Messages sent from the screen are read
 * back from the database with messages(). A reply written straight into the node must show as
 * received, and a blank message must send nothing. Sending also adds an admin notification on the
 * stub server, which the tests count.
 */
package com.zenrarex.rehwasi.ui.users.conversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.zenrarex.rehwasi.AppTest;
import com.zenrarex.rehwasi.adapters.ChatWithAdminAdapter;
import com.zenrarex.rehwasi.data.models.ChatModel;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The chat with the admin, from the drawer, over the realtime database. */
public class ChatWithAdminTest extends AppTest {

    /** The conversation of resident 1 with the admin: key_message / init_node_for_chat. */
    private final DatabaseReference conversation = FirebaseDatabase.getInstance().getReference("messages").child("1_admin");

    @Before
    public void openTheChat() {
        // Wiping the node first means each test's message counts start from zero.
        conversation.setValue(null); // the database outlives a test
        // Drawer row 5 opens the chat screen.
        startSignedIn("9876543210", 9).tap("drawer_options", 5);
        assertTrue(phone.top() instanceof ChatWithAdminActivity);
    }

    @Test
    public void aSentMessageIsStoredShownAndTheAdminNotified() {
        phone.type("edt_chat_box", "Hello admin").tap("btn_send");

        assertTrue(phone.texts().contains("[chat_message] Hello admin"));
        // After sending, the box is empty again and shows its hint.
        assertTrue(phone.texts().contains("[edt_chat_box] (Type a message)"));
        List<ChatModel> stored = messages();
        assertEquals(1, stored.size());
        // A message sent by the resident is addressed to "admin".
        assertEquals("admin", stored.get(0).getReceiver_id());
        // Each sent message also adds one admin notification on the stub server.
        assertEquals(1, server.society.list("admin_notifications").size());
    }

    @Test
    public void theAdminsReplyShowsAsReceived() {
        ChatModel reply = new ChatModel();
        reply.setMessage("We will look into it");
        reply.setSender_id("admin");
        reply.setReceiver_id("1");
        reply.setTime(1765900000);
        // push adds a child under a generated key, as a new message from the admin side would.
        conversation.push().setValue(reply);
        // Settling lets the database deliver the change to the screen's listener before the texts
        // are read.
        phone.settle();

        assertTrue(phone.texts().contains("[chat_message] We will look into it"));
        RecyclerView list = (RecyclerView) phone.find("base_recycler");
        // A message from the admin is shown in the received layout at row 0.
        assertEquals(ChatWithAdminAdapter.TYPE_RECEIVED, list.getAdapter().getItemViewType(0));
    }

    @Test
    public void anEmptyMessageIsNotSent() {
        // A message of only spaces counts as empty, so neither the database nor the notifications
        // change.
        phone.type("edt_chat_box", "   ").tap("btn_send");
        assertEquals("Please type a message", phone.toast());
        assertTrue(messages().isEmpty());
        assertEquals(0, server.society.list("admin_notifications").size());
    }

    /** The messages stored under the conversation, as the admin side reads them. */
    private List<ChatModel> messages() {
        // The list is filled by the listener callback, not returned by the database call.
        List<ChatModel> messages = new ArrayList<>();
        conversation.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot message : snapshot.getChildren()) {
                    // Each child of the conversation is one message, mapped onto the model class.
                    messages.add(message.getValue(ChatModel.class));
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // The callback runs while the phone settles, so the list is filled only after this call.
        phone.settle();
        return messages;
    }
}
