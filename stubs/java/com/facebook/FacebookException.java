package com.facebook;

/** Stand-in for the Facebook SDK's error (the SDK is not rebuilt). */
public class FacebookException extends RuntimeException {
}
