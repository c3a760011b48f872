/*
 * Declares an int id with news and description strings, without accessors.
 */
package com.zenrarex.rehwasi.data.models;

public class NewsModel {
    private int id;
    private String news, description;


}
