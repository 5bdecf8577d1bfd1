/*
 * Holds one subscription plan parsed by Gson, and is Serializable so a whole instance can go in an
 * Intent extra. price and packDuration arrive as Strings, so arithmetic on them needs parsing
 * first, and that parsing fails on non-numeric text.
 */
package com.quabevia.data.model.plans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A subscription plan the user can buy; passed whole to the payment screen.
 */
public final class Plan implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("price")
    private String price;

    @Expose
    @SerializedName("pack_duration")
    private String packDuration;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getPackDuration() {
        return packDuration;
    }

}
