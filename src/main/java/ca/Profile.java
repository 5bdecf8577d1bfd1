/*
 * Holds the signed-in user's profile as Gson parses it. Each field takes one JSON key through
 * @SerializedName and is marked @Expose, so a Gson built to skip unexposed fields still reads all
 * of them. With no setters, values come only from parsing, and any key missing from the JSON
 * leaves its getter returning null.
 */
package ca;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's profile (api.getProfile()): account, subscription and payment method.
 */
public final class Profile {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("avatar")
    private String avatar;

    @Expose
    @SerializedName("payment_method")
    private String paymentMethod;

    @Expose
    @SerializedName("subscription_status")
    private Integer subscriptionStatus;

    /**
     * Typed Integer, so the JSON value must be a number or null; a date string here would make
     * Gson fail to parse the profile.
     */
    @Expose
    @SerializedName("email_verified_at")
    private Integer emailVerifiedAt;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getToken() {
        return token;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public Integer getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public Integer getEmailVerifiedAt() {
        return emailVerifiedAt;
    }

}
