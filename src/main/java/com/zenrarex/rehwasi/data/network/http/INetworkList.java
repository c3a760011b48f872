/*
 * Same callback contract as INetwork, but for requests answered with a
 * QualStandardResponseList<T>.
 */
package com.zenrarex.rehwasi.data.network.http;

import retrofit2.Response;

public interface INetworkList<T> {

    void onStart();

    void onFailure(Throwable error);

    void onResponse(Response<QualStandardResponseList<T>> response);

    void onSuccess(Response<QualStandardResponseList<T>> response);
}
