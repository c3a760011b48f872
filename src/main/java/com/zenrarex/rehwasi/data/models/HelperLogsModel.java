/*
 * Declares an empty model type with no fields or methods.
 */
package com.zenrarex.rehwasi.data.models;

public class HelperLogsModel {
}
