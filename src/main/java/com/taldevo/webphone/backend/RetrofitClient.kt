/*
 * Creates a Retrofit client for a base URL that converts JSON bodies with Gson.
 */
package com.taldevo.webphone.backend

import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    fun createRetrofit(url: String, level: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.BODY): Retrofit {

        // Retrofit requires the URL path to end in a slash and rejects it otherwise.
        return Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
