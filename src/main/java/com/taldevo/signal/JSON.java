package com.taldevo.signal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.taldevo.signal.model.HealthcheckDependency;
import com.taldevo.signal.model.HealthcheckResponse;
import com.taldevo.signal.model.IPushSubscription;
import com.taldevo.signal.model.IPushSubscriptionKeys;
import com.taldevo.signal.model.RegisterTrustedClientResponse;
import com.taldevo.signal.model.RemoveDeviceRequest;
import com.taldevo.signal.model.ReplyRequest;
import com.taldevo.signal.model.SendEmailRequest;

import java.lang.reflect.Type;

/**
 * The one Gson of the generated backend client; the models that validate their JSON register
 * their adapter factories here.
 */
public class JSON {
    private static Gson gson = new GsonBuilder()
            .registerTypeAdapterFactory(new HealthcheckDependency.CustomTypeAdapterFactory())
            .registerTypeAdapterFactory(new HealthcheckResponse.CustomTypeAdapterFactory())
            .registerTypeAdapterFactory(new IPushSubscription.CustomTypeAdapterFactory())
            .registerTypeAdapterFactory(new IPushSubscriptionKeys.CustomTypeAdapterFactory())
            .registerTypeAdapterFactory(new RegisterTrustedClientResponse.CustomTypeAdapterFactory())
            .registerTypeAdapterFactory(new RemoveDeviceRequest.CustomTypeAdapterFactory())
            .registerTypeAdapterFactory(new ReplyRequest.CustomTypeAdapterFactory())
            .registerTypeAdapterFactory(new SendEmailRequest.CustomTypeAdapterFactory())
            .create();

    public static Gson getGson() {
        return gson;
    }

    public static void setGson(Gson gson) {
        JSON.gson = gson;
    }

    public static String serialize(Object obj) {
        return gson.toJson(obj);
    }

    public static <T> T deserialize(String body, Type returnType) {
        return gson.fromJson(body, returnType);
    }
}
