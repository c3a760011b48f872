/*
 * Holds one chat message with sender and receiver ids, text, an id and a long time, built in code
 * through setters.
 */
package com.zenrarex.rehwasi.data.models;

public class ChatModel {
    /**
     * Initializers make every new instance start with type 1 and read_status 0; these two fields
     * have no setters, so the values stay unless reflection writes them.
     */
    private int type=1;
    private int read_status=0;

    private String message;
    private String sender_id;
    private String receiver_id;
    private String id;
    private long time;

    /**
     * Public no-arg constructor, which reflection-based mappers need to create an instance before
     * filling its fields.
     */
    public ChatModel() {

    }

    public String getMessage() {
        return message;
    }

    public String getReceiver_id() {
        return receiver_id;
    }


    public long getTime() {
        return time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReceiver_id(String receiver_id) {
        this.receiver_id = receiver_id;
    }

    public void setSender_id(String sender_id) {
        this.sender_id = sender_id;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
