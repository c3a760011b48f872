/*
 * Callback contract for a request answered with one QualStandardResponse<T>, with start, failure,
 * raw response and success hooks.
 */
package com.zenrarex.rehwasi.data.network.http;

import retrofit2.Response;

public interface INetwork<T> {

    void onStart();

    void onFailure(Throwable error);

    void onResponse(Response<QualStandardResponse<T>> response);

    void onSuccess(Response<QualStandardResponse<T>> response);

}
