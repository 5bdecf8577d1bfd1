/*
 * Gson model of the payment keys in an API reply: each field is filled from its serialized JSON
 * name, and its getter returns it as read, or null when the reply omits it.
 */
package media;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The payment methods the API accepts.
 */
public final class PaymentMethods {

    @Expose
    @SerializedName("paypal_client_id")
    private String paypalClientId;

    @Expose
    @SerializedName("stripe_publishable_key")
    private String stripePublishableKey;

    public String getPaypalClientId() {
        return paypalClientId;
    }

    public String getStripePublishableKey() {
        return stripePublishableKey;
    }

}
