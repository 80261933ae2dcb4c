package com.facebook;

/** Stand-in for the Facebook SDK's Graph API response (the Graph API is not rebuilt). */
public class Response {
}
