/*
 * Converts a user account record between JSON and AutoValue_User with a Gson TypeAdapter. The
 * record has twelve fields: ten Strings, a nested User.Features and a nested CreditCard. The
 * constructor fetches one delegate per field from the Gson instance, and the two nested types go
 * to whatever adapters that Gson holds for them. read gathers values from snake_case keys, and
 * write sends them back. write always emits the first seven members, auth_token through
 * referral_code, but emits the last five only when they are non-null, so an absent optional member
 * stays absent after a read and a write.
 */
package com.zalsalia.rider.models;

import com.zalsalia.rider.models.creditCard.CreditCard;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("ALL")
public abstract class $AutoValue_User extends $$AutoValue_User {

  /**
   * Hands all twelve values to the superclass unchanged. Because ten of them are Strings, a
   * swapped pair of arguments at a call site would compile and silently mix up fields.
   */
  public $AutoValue_User(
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
    super(authToken, id, firstName, lastName, email, username, referralCode, stripeCardSha, stripePublishableKey, features, card, message);
  }

  /**
   * Extends the raw TypeAdapter, so read returns Object and write casts its argument to User,
   * throwing ClassCastException for any other type.
   */
  public static final class UserTypeAdapter extends TypeAdapter {
    public final TypeAdapter<String> authTokenAdapter;
    public final TypeAdapter<String> idAdapter;
    public final TypeAdapter<String> firstNameAdapter;
    public final TypeAdapter<String> lastNameAdapter;
    public final TypeAdapter<String> emailAdapter;
    public final TypeAdapter<String> usernameAdapter;
    public final TypeAdapter<String> referralCodeAdapter;
    public final TypeAdapter<String> stripeCardShaAdapter;
    public final TypeAdapter<String> stripePublishableKeyAdapter;
    public final TypeAdapter<User.Features> featuresAdapter;
    public final TypeAdapter<CreditCard> cardAdapter;
    public final TypeAdapter<String> messageAdapter;

    /**
     * Every delegate is resolved once here and reused for each read and write call on this adapter
     * instance.
     */
    public UserTypeAdapter(Gson gson) {
      this.authTokenAdapter = gson.getAdapter(String.class);
      this.idAdapter = gson.getAdapter(String.class);
      this.firstNameAdapter = gson.getAdapter(String.class);
      this.lastNameAdapter = gson.getAdapter(String.class);
      this.emailAdapter = gson.getAdapter(String.class);
      this.usernameAdapter = gson.getAdapter(String.class);
      this.referralCodeAdapter = gson.getAdapter(String.class);
      this.stripeCardShaAdapter = gson.getAdapter(String.class);
      this.stripePublishableKeyAdapter = gson.getAdapter(String.class);
      // The nested features object is parsed by whatever adapter this Gson instance maps to
      // User.Features, not by code in this class.
      this.featuresAdapter = gson.getAdapter(User.Features.class);
      // The card is likewise handled by the Gson adapter for CreditCard, so its JSON shape is
      // defined outside this class.
      this.cardAdapter = gson.getAdapter(CreditCard.class);
      this.messageAdapter = gson.getAdapter(String.class);
    }

    @SuppressWarnings("unchecked")
    @Override public Object read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String authToken = null;
      String id = null;
      String firstName = null;
      String lastName = null;
      String email = null;
      String username = null;
      String referralCode = null;
      String stripeCardSha = null;
      String stripePublishableKey = null;
      User.Features features = null;
      CreditCard card = null;
      String message = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null members are skipped, so {"card": null} leaves card null just as an absent key
        // would.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Keys are matched exactly: a camelCase "authToken" falls to default and is skipped,
        // leaving authToken null.
        switch (_name) {
          case "auth_token": {
            authToken = authTokenAdapter.read(jsonReader);
            continue;
          }
          case "id": {
            id = idAdapter.read(jsonReader);
            continue;
          }
          case "first_name": {
            firstName = firstNameAdapter.read(jsonReader);
            continue;
          }
          case "last_name": {
            lastName = lastNameAdapter.read(jsonReader);
            continue;
          }
          case "email": {
            email = emailAdapter.read(jsonReader);
            continue;
          }
          case "username": {
            username = usernameAdapter.read(jsonReader);
            continue;
          }
          case "referral_code": {
            referralCode = referralCodeAdapter.read(jsonReader);
            continue;
          }
          case "stripe_card_sha": {
            stripeCardSha = stripeCardShaAdapter.read(jsonReader);
            continue;
          }
          case "stripe_publishable_key": {
            stripePublishableKey = stripePublishableKeyAdapter.read(jsonReader);
            continue;
          }
          // The features delegate consumes the whole nested object before this loop moves on to
          // the next outer name.
          case "features": {
            features = featuresAdapter.read(jsonReader);
            continue;
          }
          case "card": {
            card = cardAdapter.read(jsonReader);
            continue;
          }
          case "message": {
            message = messageAdapter.read(jsonReader);
            continue;
          }
          // Unknown members are skipped whole, so extra fields in the input do not affect the
          // result.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The arguments must follow the constructor's parameter order exactly.
      // {"id":"7","email":"a@b"} yields a user with id "7", email "a@b" and the other ten fields
      // null.
      return new AutoValue_User(
          authToken,
          id,
          firstName,
          lastName,
          email,
          username,
          referralCode,
          stripeCardSha,
          stripePublishableKey,
          features,
          card,
          message);
    }

    @Override public void write(JsonWriter jsonWriter, Object o) throws IOException {
      User object = (User) o;
      jsonWriter.beginObject();
      // These seven members are written even when their getters return null; how such a null
      // appears depends on the String adapter and the writer's settings.
      jsonWriter.name("auth_token");
      authTokenAdapter.write(jsonWriter, object.getAuthToken());
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("first_name");
      firstNameAdapter.write(jsonWriter, object.getFirstName());
      jsonWriter.name("last_name");
      lastNameAdapter.write(jsonWriter, object.getLastName());
      jsonWriter.name("email");
      emailAdapter.write(jsonWriter, object.getEmail());
      jsonWriter.name("username");
      usernameAdapter.write(jsonWriter, object.getUsername());
      jsonWriter.name("referral_code");
      referralCodeAdapter.write(jsonWriter, object.getReferralCode());
      // From here on each member is guarded, so a user without a card, features or message
      // serializes without those keys at all.
      if (object.getStripeCardSha() != null) {
        jsonWriter.name("stripe_card_sha");
        stripeCardShaAdapter.write(jsonWriter, object.getStripeCardSha());
      }
      if (object.getStripePublishableKey() != null) {
        jsonWriter.name("stripe_publishable_key");
        stripePublishableKeyAdapter.write(jsonWriter, object.getStripePublishableKey());
      }
      if (object.getFeatures() != null) {
        jsonWriter.name("features");
        featuresAdapter.write(jsonWriter, object.getFeatures());
      }
      if (object.getCard() != null) {
        jsonWriter.name("card");
        cardAdapter.write(jsonWriter, object.getCard());
      }
      if (object.getMessage() != null) {
        jsonWriter.name("message");
        messageAdapter.write(jsonWriter, object.getMessage());
      }
      jsonWriter.endObject();
    }

  }

}
