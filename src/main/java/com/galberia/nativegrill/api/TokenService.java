/*
 * Retrofit interface for the single tokenization POST. The URL is supplied per call through @Url,
 * extra headers through @HeaderMap, and the Gson-serialized body as JSON, with fixed Accept and
 * Content-Type headers.
 */
package com.galberia.nativegrill.api;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface TokenService {

  @Headers({ "Accept: application/json", "Content-Type: application/json" })
  @POST
  Call<JsonObject> postPaymentToken(@Url String url, @HeaderMap Map<String, String> headers, @Body JsonObject paymentJson);
}
