/*
 * Gson model for login and sign-up requests. The builders fill one attributes object, which
 * serialises under "traveler", and build() wraps it in a SessionRequest. Sign-up reuses the login
 * builder with a SignUpAttributes subclass that adds name and confirmation fields and a default
 * country code.
 */
package com.zalsalia.rider.network;

import android.content.Context;

import app.rider.support.AppPreferences;

import com.google.gson.annotations.SerializedName;

/**
 * Represents a login/signup payload.
 * The {@link SignUpRequestBuilder} can be used for the signup
 * and the {@link LoginRequestBuilder} for login.
 */
public class  SessionRequest
{
    /**
     * Builds a login request
     */
    public static class LoginRequestBuilder
    {
        /**
         * Retrieves an instance of the builder
         *
         * @param context used to read the device id from preferences
         *
         * @return an instance of the builder
         */
        public static LoginRequestBuilder newInstance(Context context)
        {
            // The device id is the token returned by getOrCreateGcmToken(), read through the
            // application context.
            return new LoginRequestBuilder().withDeviceId( AppPreferences.getInstance( context.getApplicationContext() ).getOrCreateGcmToken() );
        }

        /**
         * Setters write into this object in place, and build() hands out this same object, so
         * with* calls made after build() also change requests already built.
         */
        public final LoginAttributes m_attributes;

        public LoginRequestBuilder()
        {
            this( new LoginAttributes() );
        }

        public LoginRequestBuilder( LoginAttributes attr )
        {
            this.m_attributes = attr;
        }

        /**
         * Builds the login request
         *
         * @return a new login request object
         */
        public SessionRequest build()
        {
            // transport_connect_cache_id is not set here and stays null.
            final SessionRequest request = new SessionRequest();
            request.attributes = m_attributes;
            return request;
        }

        public LoginRequestBuilder withDeviceId( String deviceId )
        {
            m_attributes.device_id = deviceId;
            return this;
        }

        public LoginRequestBuilder withDeviceType( String deviceType )
        {
            m_attributes.device_type = deviceType;
            return this;
        }

        public LoginRequestBuilder withEmail( String email )
        {
            m_attributes.email = email;
            return this;
        }

        public LoginRequestBuilder withPassword( String password )
        {
            m_attributes.password = password;
            return this;
        }
    }

    /**
     * Builds a sign up request
     */
    public static class SignUpRequestBuilder
    extends LoginRequestBuilder
    {
        /**
         * Retrieves an instance of the builder
         *
         * @param context used to read the device id from preferences
         *
         * @return an instance of the builder
         */
        public static SignUpRequestBuilder newInstance(Context context)
        {
            // Same device-id lookup as the login builder, but it returns the sign-up type so calls
            // can be chained.
            return new SignUpRequestBuilder().withDeviceId( AppPreferences.getInstance( context.getApplicationContext() ).getOrCreateGcmToken() );
        }

        public SignUpRequestBuilder()
        {
            // Passing SignUpAttributes here is what lets getAttributes() cast m_attributes without
            // failing.
            super( new SignUpAttributes() );
        }

        /**
         * These overrides only narrow the return type so sign-up setters can follow the shared
         * ones in a chain. The casts hold because the superclass returns this.
         */
        @Override
        public SignUpRequestBuilder withDeviceId( String deviceId )
        {
            return (SignUpRequestBuilder) super.withDeviceId( deviceId );
        }

        @Override
        public SignUpRequestBuilder withDeviceType( String deviceType )
        {
            return (SignUpRequestBuilder) super.withDeviceType( deviceType );
        }

        @Override
        public SignUpRequestBuilder withEmail( String email )
        {
            return (SignUpRequestBuilder) super.withEmail( email );
        }

        @Override
        public SignUpRequestBuilder withPassword( String password )
        {
            return (SignUpRequestBuilder) super.withPassword( password );
        }

        public SignUpAttributes getAttributes()
        {
            return (SignUpAttributes) super.m_attributes;
        }

        /**
         * Sign-up-only fields go through getAttributes(), because m_attributes is declared as
         * LoginAttributes.
         */
        public SignUpRequestBuilder withFirstName(String firstName)
        {
            getAttributes().first_name = firstName;
            return this;
        }

        public SignUpRequestBuilder withLastName(String lastName)
        {
            getAttributes().last_name = lastName;
            return this;
        }

        public SignUpRequestBuilder withPasswordConfirmation(String passwordConfirmation)
        {
            getAttributes().password_confirmation = passwordConfirmation;
            return this;
        }
    }

    /**
     * Sent under the JSON key opal_connect_cache_id; no builder in this class sets it.
     */
    @SerializedName( "opal_connect_cache_id" )
    public String transport_connect_cache_id;

    @SerializedName( "traveler" )
    public LoginAttributes attributes;

    /**
     * Fields common to login and sign-up, which the builders write directly because they are
     * public.
     */
    public static class LoginAttributes
    {
        @SerializedName( "device_type" )
        public String device_type = "android";

        @SerializedName( "device_id" )
        public String device_id;

        @SerializedName( "email" )
        public String email;

        @SerializedName( "password" )
        public String password;
    }

    public static class SignUpAttributes
    extends LoginAttributes
    {
        @SerializedName( "first_name" )
        public String first_name;

        @SerializedName( "last_name" )
        public String last_name;

        @SerializedName( "password_confirmation" )
        public String password_confirmation;

        /**
         * Defaults to "AU", and no builder method changes it.
         */
        @SerializedName( "country_code" )
        public String country_code = "AU";
    }
}
