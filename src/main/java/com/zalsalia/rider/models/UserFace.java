package com.zalsalia.rider.models;

import com.google.gson.annotations.SerializedName;

/**
 * Lists eight face choices. Gson maps the strings person1 to person8 to these constants and reads
 * an unrecognised string as null.
 */
public enum UserFace {
    @SerializedName("person1")
    PERSON1,
    @SerializedName("person2")
    PERSON2,
    @SerializedName("person3")
    PERSON3,
    @SerializedName("person4")
    PERSON4,
    @SerializedName("person5")
    PERSON5,
    @SerializedName("person6")
    PERSON6,
    @SerializedName("person7")
    PERSON7,
    @SerializedName("person8")
    PERSON8
}
