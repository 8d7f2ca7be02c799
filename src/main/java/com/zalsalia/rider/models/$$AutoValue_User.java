/*
 * Holds a rider's account: the auth token, the id, names and contact details, a referral code, two
 * card-payment strings, a feature set, the card and a message. The getters return fields as they
 * were stored. equals and hashCode cover all twelve fields, so two Users that differ only in
 * message are unequal. The nested Builder collects eleven of the fields through chained setters
 * and passes them to AutoValue_User in this constructor's order.
 */
package com.zalsalia.rider.models;

import com.zalsalia.rider.models.creditCard.CreditCard;

import java.util.Objects;

/**
 * The value layer of User: its fields, their getters, equals, hashCode and toString.
 */
abstract class $$AutoValue_User extends User {

  public final String authToken;
  public final String id;
  public final String firstName;
  public final String lastName;
  public final String email;
  public final String username;
  public final String referralCode;
  public final String stripeCardSha;
  public final String stripePublishableKey;
  /**
   * Compared in equals through the Features type's own equals.
   */
  public final User.Features features;
  /**
   * Only the constructor sets this field, because the Builder has no setter for it.
   */
  public final CreditCard card;
  public final String message;

  /**
   * The arguments are positional and mostly Strings, so swapping a pair such as firstName and
   * lastName still compiles; callers must keep this order.
   */
  $$AutoValue_User(
      String authToken,
      String id,
      String firstName,
      String lastName,
      String email,
      String username,
      String referralCode,
      String stripeCardSha,
      String stripePublishableKey,
      User.Features features,
      CreditCard card,
      String message) {
    this.authToken = authToken;
    this.id = id;
    this.firstName = firstName;
    this.lastName = lastName;
    this.email = email;
    this.username = username;
    this.referralCode = referralCode;
    this.stripeCardSha = stripeCardSha;
    this.stripePublishableKey = stripePublishableKey;
    this.features = features;
    this.card = card;
    this.message = message;
  }

  @Override
  public String getAuthToken() {
    return authToken;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getFirstName() {
    return firstName;
  }

  @Override
  public String getLastName() {
    return lastName;
  }

  @Override
  public String getEmail() {
    return email;
  }

  @Override
  public String getUsername() {
    return username;
  }

  @Override
  public String getReferralCode() {
    return referralCode;
  }

  @Override
  public String getStripeCardSha() {
    return stripeCardSha;
  }

  @Override
  public String getStripePublishableKey() {
    return stripePublishableKey;
  }

  @Override
  public User.Features getFeatures() {
    return features;
  }

  @Override
  public CreditCard getCard() {
    return card;
  }

  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public String toString() {
    // Prints every field in constructor order with its raw value, showing a null as "null".
    return "User{"
        + "authToken=" + authToken + ", "
        + "id=" + id + ", "
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName + ", "
        + "email=" + email + ", "
        + "username=" + username + ", "
        + "referralCode=" + referralCode + ", "
        + "stripeCardSha=" + stripeCardSha + ", "
        + "stripePublishableKey=" + stripePublishableKey + ", "
        + "features=" + features + ", "
        + "card=" + card + ", "
        + "message=" + message
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any User can pass this check, and the other side is read through its getters, so a subclass
    // with equal fields matches.
    if (!(o instanceof User)) {
      return false;
    }
    User that = (User) o;
    // The fields are checked in constructor order and the check stops at the first mismatch; nulls
    // on both sides count as equal.
    return Objects.equals(authToken, that.getAuthToken())
        && Objects.equals(id, that.getId())
        && Objects.equals(firstName, that.getFirstName())
        && Objects.equals(lastName, that.getLastName())
        && Objects.equals(email, that.getEmail())
        && Objects.equals(username, that.getUsername())
        && Objects.equals(referralCode, that.getReferralCode())
        && Objects.equals(stripeCardSha, that.getStripeCardSha())
        && Objects.equals(stripePublishableKey, that.getStripePublishableKey())
        && Objects.equals(features, that.getFeatures())
        && Objects.equals(card, that.getCard())
        && Objects.equals(message, that.getMessage());
  }

  @Override
  public int hashCode() {
    // All twelve fields feed the hash, so two Users that are equal by equals always hash alike.
    return Objects.hash(authToken, id, firstName, lastName, email, username, referralCode, stripeCardSha, stripePublishableKey, features, card, message);
  }

  /** Builds a User; the card is left unset. */
  static final class Builder extends User.UserBuilder {
    /**
     * A field that is never set stays null and build passes it through, so a User built with only
     * setId has null in every other field.
     */
    private String authToken;
    private String stripeCardSha;
    private String stripePublishableKey;
    private String id;
    private String username;
    private String email;
    private String firstName;
    private String lastName;
    private User.Features features;
    private String message;
    private String referralCode;

    /**
     * Each setter returns this so calls can chain, and setting a field twice keeps the last value.
     */
    @Override
    public User.UserBuilder setAuthToken(String authToken) {
      this.authToken = authToken;
      return this;
    }

    @Override
    public User.UserBuilder setStripeCardSha(String stripeCardSha) {
      this.stripeCardSha = stripeCardSha;
      return this;
    }

    @Override
    public User.UserBuilder setStripePublishableKey(String stripePublishableKey) {
      this.stripePublishableKey = stripePublishableKey;
      return this;
    }

    @Override
    public User.UserBuilder setId(String id) {
      this.id = id;
      return this;
    }

    @Override
    public User.UserBuilder setUsername(String username) {
      this.username = username;
      return this;
    }

    @Override
    public User.UserBuilder setEmail(String email) {
      this.email = email;
      return this;
    }

    @Override
    public User.UserBuilder setFirstName(String firstName) {
      this.firstName = firstName;
      return this;
    }

    @Override
    public User.UserBuilder setLastName(String lastName) {
      this.lastName = lastName;
      return this;
    }

    @Override
    public User.UserBuilder setFeatures(User.Features features) {
      this.features = features;
      return this;
    }

    @Override
    public User.UserBuilder setMessage(String message) {
      this.message = message;
      return this;
    }

    @Override
    public User.UserBuilder setReferralCode(String referralCode) {
      this.referralCode = referralCode;
      return this;
    }

    /**
     * Builds a new User on each call, so one Builder can build again after more setters have run.
     */
    @Override
    public User build() {
      // The builder's fields are declared in a different order, so they are listed here in
      // constructor order, with null in the eleventh position.
      return new AutoValue_User(authToken, id, firstName, lastName, email, username, referralCode,
          stripeCardSha, stripePublishableKey, features, null, message);
    }
  }
}
