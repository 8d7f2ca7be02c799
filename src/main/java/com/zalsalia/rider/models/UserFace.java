package com.zalsalia.rider.models;

import json.JsonName;

/**
 * Each constant maps to its lowercase JSON name through JsonName.
 */
public enum UserFace {
    @JsonName("person1")
    PERSON1,
    @JsonName("person2")
    PERSON2,
    @JsonName("person3")
    PERSON3,
    @JsonName("person4")
    PERSON4,
    @JsonName("person5")
    PERSON5,
    @JsonName("person6")
    PERSON6,
    @JsonName("person7")
    PERSON7,
    @JsonName("person8")
    PERSON8
}
